// Stand-in for WorkManager's internals: its logger.
package n1;

import android.util.Log;

public class o_2 {
    private static final o_2 INSTANCE = new o_2();

    public static o_2 g() {
        return INSTANCE;
    }

    public void e(String tag, String message) {
        Log.d(tag, message);
    }
}
