// Stand-in for WorkManager's internals: the network state tracker (connected or not).
package u1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class f {
    public static final String j = "NetworkStateTracker";

    public final Context context;
    public boolean state;

    public f(Context context) {
        this.context = context;
    }

    /** Reads whether the active network is connected. */
    public boolean e() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Keeps the state. */
    public void b(boolean state) {
        this.state = state;
    }
}
