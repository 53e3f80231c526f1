/*
 * Writes multi-line debug messages to the Android log under the tag "DYAgent", but only while
 * AnalyticsController.debugMode is on. Every call reuses one shared static buffer, and the method
 * is synchronized so that concurrent callers cannot mix their text in it. Each message gets a date
 * header, one line per argument and an end marker.
 */
package agent.telemetry;

import android.util.Log;

import app.analytics2.AnalyticsController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DebugLog {
    static StringBuffer buffer = new StringBuffer();

    public static synchronized void log( String...txt ) {
        if ( AnalyticsController.debugMode ) {
            // Clearing up to the capacity empties the buffer completely, because delete stops at
            // the current length, which the capacity is never below.
            buffer.delete(0, buffer.capacity());
            buffer.append("================= " + new Date());
            for ( String s: txt ) {
                buffer.append("\r\n");
                buffer.append( s );
            }
            buffer.append("\r\n---------------------- end");

            Calendar c = Calendar.getInstance();
            c.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd hh:mm:ss");

            // Logcat truncates long entries, so the rest is logged by a further call
            if ( buffer.length() > 4000 ) {
                Log.d("DYAgent", buffer.substring( 0, 4000 ) );
                // The substring is taken before the recursive call clears the buffer. The
                // remainder is then logged as a new message with its own header and end line, with
                // "DYAgent" as its first text line. It is split again if it is still longer than
                // 4000 characters.
                log("DYAgent", buffer.substring( 4000) );
            }
            else {
                Log.d("DYAgent", buffer.toString() );
            }
        }
    }

}
