package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the ad SDK's video callback, which no registry serves: only the member the app
 * calls.
 */
public interface VideoListener {
    void onVideoCompleted();
}
