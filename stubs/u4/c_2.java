// Stand-in for the ad SDK's rewarded ad, under the names the app's code uses: not an ad service.
// A load delivers an ad on the main thread; showing it reports it shown, grants the reward, then
// reports it dismissed. Only a test's own call makes the next load fail or the next show end early.
package u4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c4.f_2;
import c4.j_2;
import c4.k_2;
import c4.n_2;

public class c_2 {
    private static int nextLoadError = -1;
    private static boolean nextShowEndsEarly;
    private j_2 contentCallback;

    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    public static void endNextShowBeforeReward() {
        nextShowEndsEarly = true;
    }

    /** Loads an ad for the unit and hands it, or the load error, to the callback. */
    public static void b(Context context, String adUnitId, f_2 request, final d_2 callback) {
        final int errorCode = nextLoadError;
        nextLoadError = -1;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorCode < 0) {
                    callback.b(new c_2());
                }
                else {
                    callback.a(new k_2(errorCode));
                }
            }
        });
    }

    public void c(j_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    /** Shows the ad. */
    public void d(Activity activity, n_2 rewardListener) {
        final boolean endsEarly = nextShowEndsEarly;
        nextShowEndsEarly = false;
        contentCallback.e();
        if (!endsEarly) {
            rewardListener.a(new b_2());
        }
        contentCallback.b();
    }
}
