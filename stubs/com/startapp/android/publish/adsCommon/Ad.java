package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the ad SDK's ad, which no registry serves: what an AdEventListener is told about.
 */
public class Ad {
}
