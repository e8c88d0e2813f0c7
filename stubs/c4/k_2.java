// Stand-in for the ad SDK's load error, under the name the app's code uses.
package c4;

public class k_2 {
    private final int code;

    public k_2(int code) {
        this.code = code;
    }

    /** The error code. */
    public int a() {
        return code;
    }
}
