// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: the app uses it
// as a field type only.
package com.google.android.gms.ads.interstitial;

/**
 * Declares no members, unlike the real class, which has load and show.
 */
public abstract class InterstitialAd {
}
