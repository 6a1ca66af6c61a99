package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the ad SDK's interstitial and video ad, which no registry serves. There is no ad
 * network here, so a requested ad is received at once (the AdEventListener hears it on the main
 * thread), and a shown rewarded video counts as watched to the end: onVideoCompleted is posted to
 * the main thread.
 */
public class StartAppAd extends Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdMode loadedAd;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdMode adMode, final AdEventListener adEventListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadedAd = adMode;
                adEventListener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Shows the ad last received, once; with none received it shows nothing.
     */
    public void showAd() {
        final VideoListener listener = videoListener;
        if (loadedAd == AdMode.REWARDED_VIDEO && listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoCompleted();
                }
            });
        }
        loadedAd = null;
    }
}
