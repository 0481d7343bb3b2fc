// Stand-in for the ads SDK (not rebuilt here): the interstitial ad and its loading.
package q2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class a_2 {
    /** Answers the callback on the main thread: an ad, or an error when the unit id is empty. */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 callback) {
        // Answers without any network load, whereas the SDK fetches the ad before calling back.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.F(new g2.k_2("Invalid ad unit id"));
            } else {
                callback.G(new l3.ak());
            }
        });
    }
}
