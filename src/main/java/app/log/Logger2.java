/*
 * Static logging front that formats messages with String.format and forwards them to a swappable
 * LoggingDelegate, which the static initializer sets to the logcat singleton. The warn methods
 * check isLoggable(WARN) before formatting, so no formatting is done when that level is filtered
 * out.
 */
package app.log;

import android.util.Log;

import com.facebook.common.logging.LoggingDelegate;

import java.util.Locale;

public abstract class Logger2 {
    private static LoggingDelegate delegate;

    private static String format(String format, Object... args) {
        // A null Locale makes String.format apply no localization to numbers.
        return String.format((Locale) null, format, args);
    }

    private static String tagOf(Class taggedClass) {
        // The simple name has no package, so a class com.x.Foo logs under the tag "Foo".
        return taggedClass.getSimpleName();
    }

    public static void warnWithClass(Class taggedClass, String format, Object... args) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.w(tagOf(taggedClass), format(format, args));
        }
    }

    public static void warn(String tag, String format, Object... args) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.w(tag, format(format, args));
        }
    }

    public static int getMinimumLoggingLevel() {
        return delegate.getMinimumLoggingLevel();
    }

    public static void setLoggingDelegate(LoggingDelegate newDelegate) {
        // Rejecting null keeps delegate non-null, which every static method relies on because each
        // dereferences it without a check.
        if (newDelegate == null) {
            throw new IllegalArgumentException();
        } else {
            delegate = newDelegate;
        }
    }

    public static void setMinimumLoggingLevel(int level) {
        delegate.setMinimumLoggingLevel(level);
    }

    static {
        delegate = LogcatDelegate.getInstance();
    }
}
