package com.startapp.android.publish.ads.nativead;

import android.content.Context;

/**
 * Stand-in for the ad SDK's native ad, which no registry serves. The app only builds one.
 */
public class StartAppNativeAd {

    public StartAppNativeAd(Context context) {
    }
}
