// Stand-in for AndroidX's local broadcast registry: each receiver with its filter.
package c1;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;

public class e_2 {
    public final HashMap<BroadcastReceiver, IntentFilter> d = new HashMap<>();
}
