// Stand-in for the Mobile Ads SDK's banner AdView: see ads.BannerAdBase.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.BannerAdBase;

public final class AdView extends BannerAdBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
