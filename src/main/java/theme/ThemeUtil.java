/*
 * Reads the device-wide configuration, not an activity's, so an app's own night mode setting is
 * not seen here.
 */
package theme;

import android.content.res.Configuration;
import android.content.res.Resources;

public class ThemeUtil {

    /** Dark while the system's night mode is on. */
    public static boolean isDarkTheme() {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
