/*
 * Static date helpers: formatting a Date by pattern, parsing a string, and turning a "yyyy-MM-dd
 * HH:mm:ss" string into a short relative label in Chinese. formatRelativeTime parses through
 * parseDate, then compares calendar fields of now and of the record from year down to minute and
 * picks the first that differs. formatRelativeTimeFromDate formats a Date to that pattern and
 * feeds the text back into formatRelativeTime. formatDate and formatDateSafely return an empty
 * string for a null date or a failed format instead of throwing.
 */
package com.torbeto.vfrtr.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Reassigned on each formatDate call, so the shared field holds whichever pattern was used
     * last. formatDate formats with its own instance, not with this field.
     */
    public static DateFormat formatter;
    private final static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    private static final String[] zodiacNames = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马",
            "羊"};
    private static final String[] constellationNames = {"水瓶座", "双鱼座", "白羊座", "金牛座",
            "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
    private static final int[] constellationDays = {20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23,
            22};
    private static final DateFormat defaultFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * A bad pattern makes SimpleDateFormat throw; the exception is swallowed here, so the result
     * is "".
     */
    public static String formatDate(Date date, String pattern) {
        String time = "";
        if (date != null)
            try {
                DateFormat own = new SimpleDateFormat(pattern);
                formatter = own;
                time = own.format(date);
            } catch (Exception e) {
            }
        return time;
    }

    /**
     * 每次调用单独创建 SimpleDateFormat，不共用静态实例
     */
    public static String formatDateSafely(Date date, String pattern) {
        String time = "";
        if (date != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                time = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * Returns null when the text does not match the pattern, after logging the ParseException.
     */
    public static Date parseDate(String str, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(str);
        } catch (ParseException e) {
            LogUtils.logException(e);
            return null;
        }
    }

    public static String formatRelativeTime(String strTime) {
        // Text that does not parse gives null here, and the record calendar then falls back to the
        // current time.
        Date recordTime = parseDate(strTime, dateTimePattern);

        String str = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int yearNew = calendar.get(Calendar.YEAR);
        int monthNew = calendar.get(Calendar.MONTH);
        // WEEK_OF_MONTH and DAY_OF_WEEK, not the day of the month, drive the comparisons below;
        // both depend on the default locale's first day of the week.
        int weekNew = calendar.get(Calendar.WEEK_OF_MONTH);
        int dayNew = calendar.get(Calendar.DAY_OF_WEEK);
        int hourNew = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteNew = calendar.get(Calendar.MINUTE);

        Calendar recordCalendar = Calendar.getInstance();
        if (recordTime != null)
            recordCalendar.setTime(recordTime);
        else
            recordCalendar.setTime(new Date());
        int yearLast = recordCalendar.get(Calendar.YEAR);
        int monthLast = recordCalendar.get(Calendar.MONTH);
        int weekLast = recordCalendar.get(Calendar.WEEK_OF_MONTH);
        int dayLast = recordCalendar.get(Calendar.DAY_OF_WEEK);
        int hourLast = recordCalendar.get(Calendar.HOUR_OF_DAY);
        int minuteLast = recordCalendar.get(Calendar.MINUTE);

        // Checks run from coarsest to finest: a different year gives yyyy-MM-dd, a different month
        // or week gives M月dd日, and within one week a DAY_OF_WEEK gap of 1 gives 昨天 and of 2 gives
        // 前天, each followed by HH:mm. For example, a record from Wednesday (4) at 14:30 read on
        // Friday (6) shows 前天14:30, but a Saturday record read on Monday, in a week starting
        // Sunday, shows the date.
        if (yearLast != yearNew)
            str = new SimpleDateFormat("yyyy-MM-dd").format(recordTime);
        else if (monthLast != monthNew)
            str = new SimpleDateFormat("M月dd日").format(recordTime);
        else if (weekLast != weekNew)
            str = new SimpleDateFormat("M月dd日").format(recordTime);
        else if (dayLast != dayNew) if (dayLast + 1 == dayNew)
            str = "昨天" + formatDateSafely(recordTime, "HH:mm");
        else if (dayLast + 2 == dayNew)
            str = "前天" + formatDateSafely(recordTime, "HH:mm");
        else
            str = new SimpleDateFormat("M月dd日").format(recordTime);
        else {
            // Minutes elapsed on the same day, and the whole hours in them, so 10:58 read at 11:01
            // is 3 minutes. A future time an hour or more ahead gives a negative hour and falls to
            // "今天 HH:mm".
            int minute = (hourNew - hourLast) * 60 + minuteNew - minuteLast;
            // Integer division: 125 minutes gives hour 2 and the label 2小时前, while 13 or more
            // hours earlier the same day falls to 今天 HH:mm.
            int hour = minute / 60;
            if (hour == 0) {
                // A gap under one minute, including a future time less than an hour ahead, shows
                // "刚刚". A gap of 5 shows "5分钟前".
                if (minute < 1)
                    str = "刚刚";
                else
                    str = minute + "分钟前";
            } else if (hour >= 1 && hour <= 12)
                str = hour + "小时前";
            else
                str = new SimpleDateFormat("今天 HH:mm").format(recordTime);
        }
        return str;
    }

    public static String formatRelativeTimeFromDate(Date time) {
        // A null time becomes "", which fails to parse, so the record falls back to now, every
        // field matches and the result is 刚刚.
        return formatRelativeTime(formatDate(time, dateTimePattern));
    }
}
