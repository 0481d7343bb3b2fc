// Stand-in for the ads SDK (not rebuilt here): reports 5G NSA (10) when the display's override
// network type is an NR one, else LTE (5).
package l3;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class ro0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final sp0 observer;

    public ro0(sp0 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        sp0.e(nr ? 10 : 5, observer);
    }
}
