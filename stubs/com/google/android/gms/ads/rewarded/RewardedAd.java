// Stand-in for the Google Mobile Ads SDK's rewarded ad: not an ad service.
// A load delivers an ad on the main thread; showing it reports it shown, grants the reward, then
// reports it dismissed. Only a test's own call makes the next load fail or the next show end early.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static int nextLoadError = -1;
    private static boolean nextShowEndsEarly;
    private FullScreenContentCallback contentCallback;

    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    public static void endNextShowBeforeReward() {
        nextShowEndsEarly = true;
    }

    /** Loads an ad for the unit and hands it, or the load error, to the callback. */
    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
        // Context, unit id and request are ignored, and no ad service is asked. The ad arrives on
        // the next main-thread turn unless failNextLoad set a code.
        final int errorCode = nextLoadError;
        nextLoadError = -1;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorCode < 0) {
                    callback.onAdLoaded(new RewardedAd());
                }
                else {
                    callback.onAdFailedToLoad(new LoadAdError(errorCode));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final boolean endsEarly = nextShowEndsEarly;
        nextShowEndsEarly = false;
        // All callbacks fire synchronously inside show, unlike the SDK.
        contentCallback.onAdShowedFullScreenContent();
        if (!endsEarly) {
            rewardListener.onUserEarnedReward(new RewardItem());
        }
        contentCallback.onAdDismissedFullScreenContent();
    }
}
