// Stand-in for library helpers: a view's state, and string joining.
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

    public static String i(String text, int value) {
        return text + value;
    }
}
