/*
 * Formats epoch milliseconds as date and time text in the device's default time zone, and names
 * the last two days in words.
 */
package biz.obroza.globalserver.library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class TimeUtil {

    private static String format(String pattern, long millis) {
        // Building a formatter per call means no SimpleDateFormat instance, which is not
        // thread-safe, is shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String formatTime(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * @param daysAgo 0 今天，1 昨天，其余为日期
     */
    public static String getDayText(int daysAgo) {
        if (daysAgo == 0) {
            return "今天";
        }
        if (daysAgo == 1) {
            return "昨天";
        }
        Calendar day = Calendar.getInstance();
        // Counts back whole calendar days from now and keeps only the date part. Negative values
        // give future dates.
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return formatDate(day.getTimeInMillis());
    }
}
