// Stand-in for Play Services availability, under the name the app's code uses: answers available
// (0) unless a test's own call sets another result.
package com.google.android.gms.common;

import android.content.Context;

public class b_2 {
    private static final b_2 instance = new b_2();
    private static int availability;

    public static void setAvailability(int result) {
        availability = result;
    }

    /** The instance. */
    public static b_2 f() {
        return instance;
    }

    /** 0 when Play Services are available. */
    public int g(Context context) {
        return availability;
    }
}
