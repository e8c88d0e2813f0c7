// Stand-in for the Google Mobile Ads SDK's ad error.
package com.google.android.gms.ads;

/**
 * An empty class here, unlike the SDK's AdError, which carries a code, message and domain.
 */
public class AdError {
}
