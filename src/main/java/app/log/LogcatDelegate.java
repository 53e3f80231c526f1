/*
 * Routes logging calls of the LoggingDelegate interface to Android logcat through one shared
 * instance. Each level method passes its level to printLog, which prefixes the tag with the
 * application tag and calls Log.println. The overloads that take a Throwable first append the
 * stack trace text to the message. The stored minimum level is read only by isLoggable, and the
 * print methods write regardless of it, so callers filter by asking isLoggable first.
 */
package app.log;

import android.util.Log;

import com.facebook.common.logging.LoggingDelegate;

public class LogcatDelegate implements LoggingDelegate {
    /**
     * Prefix for every tag. Setting it to null makes prefixTag pass tags through unchanged.
     */
    private String applicationTag = "unknown";
    /**
     * Because Log level constants rise with severity, the WARN default lets WARN and ERROR pass
     * isLoggable, while VERBOSE, DEBUG and INFO are rejected.
     */
    private int minLevel = Log.WARN;
    public static final LogcatDelegate INSTANCE = new LogcatDelegate();

    private String prefixTag(String tag) {
        // With applicationTag "myapp" and tag "Net", logcat receives the tag "myapp:Net".
        return this.applicationTag != null ? this.applicationTag + ":" + tag : tag;
    }

    private void printLog(int level, String tag, String message) {
        Log.println(level, this.prefixTag(tag), message);
    }

    private LogcatDelegate() {
    }

    public static LogcatDelegate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isLoggable(int level) {
        return this.minLevel <= level;
    }

    @Override
    public void w(String tag, String message) {
        this.printLog(Log.WARN, tag, message);
    }

    @Override
    public void w(String tag, String message, Throwable t) {
        this.printLog(Log.WARN, tag, withStack(message, t));
    }

    @Override
    public void v(String tag, String message) {
        this.printLog(Log.VERBOSE, tag, message);
    }

    @Override
    public void v(String tag, String message, Throwable t) {
        this.printLog(Log.VERBOSE, tag, withStack(message, t));
    }

    @Override
    public void d(String tag, String message) {
        this.printLog(Log.DEBUG, tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable t) {
        this.printLog(Log.DEBUG, tag, withStack(message, t));
    }

    @Override
    public void i(String tag, String message) {
        this.printLog(Log.INFO, tag, message);
    }

    @Override
    public void i(String tag, String message, Throwable t) {
        this.printLog(Log.INFO, tag, withStack(message, t));
    }

    @Override
    public void e(String tag, String message) {
        this.printLog(Log.ERROR, tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable t) {
        this.printLog(Log.ERROR, tag, withStack(message, t));
    }

    @Override
    public void wtf(String tag, String message) {
        // wtf is written as an ordinary ERROR line and is not passed to Log.wtf.
        this.printLog(Log.ERROR, tag, message);
    }

    @Override
    public void wtf(String tag, String message, Throwable t) {
        this.printLog(Log.ERROR, tag, withStack(message, t));
    }

    @Override
    public void log(int level, String tag, String message) {
        // The level goes to Log.println unchecked, so a value outside the Log constants is not
        // filtered here.
        this.printLog(level, tag, message);
    }

    private static String withStack(String message, Throwable t) {
        // One newline separates the message from the trace text that Log.getStackTraceString
        // returns.
        return message + '\n' + Log.getStackTraceString(t);
    }

    @Override
    public void setMinimumLoggingLevel(int level) {
        this.minLevel = level;
    }

    public void setApplicationTag(String applicationTag) {
        this.applicationTag = applicationTag;
    }

    @Override
    public int getMinimumLoggingLevel() {
        return this.minLevel;
    }
}
