package app.util;

/**
 * Mutable process-wide values. userToken starts empty and is sent as the "app" request parameter,
 * so it must be set before the first request.
 */
public class AppConfig {
    // The eight ad-click protection limits, filled in this order from the ad config's puni list.
    public static int positionClicksPerHourForNotice = 3;
    public static int clicksPerHourForNotice = 5;
    public static int clicksPerDayForWarn = 8;
    public static int noticesPerDayForWarn = 2;
    public static int clicksPerWeekForWarn = 30;
    public static int clicksPerTwoWeeksForWarn = 50;
    public static int noticeHours = 1;
    public static int repeatClickWarnLevel = 3;
    public static boolean paidIsNull = false;
    public static String userToken = "";
    public static String sessionId = "";
    public static String statisticsBaseUrl = "http://stats.example/";




}
