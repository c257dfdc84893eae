package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * One shared pattern, used both to format and to parse, so the text round trip in
     * fromUnixSeconds matches. SimpleDateFormat is not thread-safe, so the methods that use it
     * are synchronized.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 获得指定hours小时前的时间
     */
    public static Date getDateHoursAgo(int hours) {
        Calendar calendar = Calendar.getInstance();
        // A negative hours value moves the time forward instead.
        calendar.add(Calendar.HOUR_OF_DAY, -hours);
        return calendar.getTime();
    }

    /**
     * 把秒级时间戳转换为Date类型
     */
    public static synchronized Date fromUnixSeconds(int timestamp) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Multiplying by 1000L widens to long first. Negative seconds give dates before 1970.
        calendar.setTimeInMillis(timestamp * 1000L);
        // Formatting and reparsing keeps only whole seconds in the default time zone.
        String time = dateFormat.format(calendar.getTime());
        return parseDateTime(time);

    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static synchronized Date parseDateTime(String text) {
        Date date = null;
        try {
            date = dateFormat.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
