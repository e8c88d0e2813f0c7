// Stand-in for the ad SDK's ad request and its builder, under the names the app's code uses.
package c4;

public class f_2 {

    public static class a_2 {
        /** Builds the request. */
        public f_2 c() {
            return new f_2();
        }
    }
}
