// Stand-in for the media library's display-info callback: an LTE network that the display shows as
// 5G (override types NR_NSA, NR_NSA_MMWAVE, NR_ADVANCED) reports 10, else 5 (4G).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class wn0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final hp0 observer;

    public wn0(hp0 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        hp0.e(override == 3 || override == 4 || override == 5 ? 10 : 5, observer);
    }
}
