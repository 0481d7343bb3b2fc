// Stand-in for a library helper: a view's state.
package a2;

import android.view.View;

public class a_2 {
    /** 2 visible, 3 gone, 4 invisible. */
    public static int c(View view) {
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return 2;
            case View.GONE:
                return 3;
            default:
                return 4;
        }
    }
}
