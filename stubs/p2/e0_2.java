// Stand-in for the ads SDK (not rebuilt here): its error log.
package p2;

import android.util.Log;

public class e0_2 {
    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
