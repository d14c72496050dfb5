/*
 * Holds one splash ad in a static field, shared by whichever screens load and show it.
 */
package com.zenratro.apk.utils;

import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashAd {
    public static KsSplashScreenAd ksSplashScreenAd;
}
