// Stand-in for AndroidX core internals: a key event dispatcher.
package j0;

import android.view.KeyEvent;

public interface l_2 {
    boolean b(KeyEvent event);
}
