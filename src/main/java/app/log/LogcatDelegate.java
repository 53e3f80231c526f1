package app.log;

import android.util.Log;

import com.facebook.common.logging.LoggingDelegate;

public class LogcatDelegate implements LoggingDelegate {
    private String applicationTag = "unknown";
    private int minLevel = 5;
    public static final LogcatDelegate INSTANCE = new LogcatDelegate();

    private String prefixTag(String tag) {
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
        this.printLog(5, tag, message);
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
