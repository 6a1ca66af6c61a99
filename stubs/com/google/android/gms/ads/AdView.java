package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view, which the build does not take in. The adapters only test
 * whether a row's view is one; no layout here uses it.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }
}
