/*
 * Static helpers for the premium offer: whether a promotion runs and its title, the premium app's
 * icon and name, and the store link.
 */
package premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import nan.mathstudio.step.R;

/**
 * The premium version is a separate app: its store page is opened, nothing is bought here. A
 * promotion is active while its title is set in the system property "promotion.title".
 */
public class PremiumHelper {

    public static boolean isPromotionActive() {
        // Any set value counts; only an unset property means no promotion.
        return getPromotionTitle() != null;
    }

    public static String getPromotionTitle() {
        return System.getProperty("promotion.title");
    }

    public static int getAppIcon() {
        return R.drawable.premium_app;
    }

    public static String getAppName(Context context) {
        // An app name of "Task Solver" gives "Task Solver Premium", the text PurchaseTest expects.
        return context.getString(R.string.app_name) + " Premium";
    }

    public static void openPurchase(Activity activity) {
        // The premium package is this package plus ".premium", so for nan.mathstudio.step the link
        // ends in id=nan.mathstudio.step.premium. startActivity throws if no app handles market
        // links.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName() + ".premium")));
    }
}
