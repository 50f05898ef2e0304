/*
 * Thin pass-through to android.util.Log for debug and error messages, optionally with a
 * throwable's stack trace.
 */
package biz.obroza.globalserver.library.utils;

/**
 * 日志输出
 */
public class Log {

    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }
}
