/*
 * Both settings fall back to their defaults when the property is unset; any value other than
 * "true", with case ignored, turns ad watching off.
 */
package ads;

/**
 * Ad settings, read from system properties so that a run can change them.
 */
public class AdConfig {

    public static boolean isAdWatchEnabled() {
        return Boolean.parseBoolean(System.getProperty("ads.watch", "true"));
    }

    public static String getRewardedAdUnitId() {
        return System.getProperty("ads.rewarded.unit", "rewarded-option");
    }
}
