// Stand-in for Play Services availability: answers available (ConnectionResult.SUCCESS) unless a
// test's own call sets another result.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();
    private static int availability = ConnectionResult.SUCCESS;

    public static void setAvailability(int result) {
        availability = result;
    }

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /**
     * The context is ignored and the set result is returned, where Play Services checks the
     * device.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }
}
