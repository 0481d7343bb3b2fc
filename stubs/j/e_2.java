// Stand-in for AppCompat's themed context.
package j;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class e_2 extends ContextThemeWrapper {
    public e_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
