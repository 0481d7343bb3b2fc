// Stand-in for the ads SDK (not rebuilt here): owns a handler, and keeps the last event run on it.
package l3;

import android.os.Handler;

public class sg1 {
    public final Handler b;
    public int event;

    public sg1(Handler handler) {
        this.b = handler;
    }
}
