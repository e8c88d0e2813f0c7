/*
 * Each event becomes one info line under the tag "Analytics", written as the category, a colon and
 * the event.
 */
package analytics;

import android.util.Log;

/**
 * Writes analytics events to the log; the analytics service itself is not part of this app.
 */
public class Analytics {

    public static void logEvent(String category, String event) {
        Log.i("Analytics", category + ": " + event);
    }
}
