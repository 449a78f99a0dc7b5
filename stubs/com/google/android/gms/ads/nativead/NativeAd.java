// Stand-in for Google Mobile Ads' NativeAd, which no registry here serves: the app uses it as a
// field type only.
package com.google.android.gms.ads.nativead;

/**
 * Declares no members, unlike the real class, which has getHeadline and destroy.
 */
public abstract class NativeAd {
}
