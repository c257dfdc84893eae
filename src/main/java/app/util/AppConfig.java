package app.util;

/**
 * Mutable process-wide values. userToken starts empty and is sent as the "app" request parameter,
 * so it must be set before the first request.
 */
public class AppConfig {
    public static int maxRetries = 3;
    public static int connectTimeoutSeconds = 5;
    public static int cacheSizeMb = 8;
    public static int pageSize = 2;
    public static int sessionTimeoutSeconds = 30;
    public static int maxUploadSizeKb = 50;
    public static int minSupportedVersion = 1;
    public static int maxConcurrentRequests = 3;
    public static boolean debugEnabled = false;
    public static String userToken = "";
    public static String sessionId = "";
    public static String statisticsBaseUrl = "http://stats.example/";




}
