// Stand-in for the ad SDK's full screen content callback, under the name the app's code uses.
package c4;

public class j_2 {
    /** Clicked. */
    public void a() {
    }

    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(a_2 adError) {
    }

    /** Impression. */
    public void d() {
    }

    /** Shown. */
    public void e() {
    }
}
