// Stand-in for AndroidX fragment internals: an operation on a fragment's view, done when its
// last signal is removed.
package androidx.fragment.app;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import f0.b_2;

public class f1_2 {
    /** The fragment the operation works on. */
    public static class Target {
        public View E;
    }

    /** The final state (a2.a_2.c's values). */
    public int a;
    public final Target c = new Target();
    public final Set<b_2> e = new HashSet<>();
    public boolean completed;

    /** Completes the operation. */
    public void b() {
        completed = true;
    }
}
