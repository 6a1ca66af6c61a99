package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial and video ad, which no registry serves. There is no ad
 * network here, so once a rewarded video was asked for and a video listener is set, the video
 * counts as watched to the end: onVideoCompleted is posted to the main thread.
 */
public class StartAppAd {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean rewardedVideoRequested;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode adMode) {
        rewardedVideoRequested = adMode == AdMode.REWARDED_VIDEO;
        playRewardedVideo();
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
        playRewardedVideo();
    }

    private void playRewardedVideo() {
        final VideoListener listener = videoListener;
        if (rewardedVideoRequested && listener != null) {
            rewardedVideoRequested = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoCompleted();
                }
            });
        }
    }
}
