// Stand-in for the ad SDK's rewarded ad load callback, under the name the app's code uses.
package u4;

import c4.k_2;

public abstract class d_2 {
    /** The load failed. */
    public void a(k_2 loadError) {
    }

    /** The ad is loaded. */
    public void b(Object ad) {
    }
}
