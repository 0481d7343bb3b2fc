// Stand-in for AppCompat's dialog internals: the dialog, with its window delegate.
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

public class j_2 extends Dialog {
    public final h0_2 delegate;

    public j_2(Context context) {
        super(context);
        delegate = new h0_2(context, getWindow());
    }

    /** The window delegate. */
    public h0_2 k() {
        return delegate;
    }

    /** Dismisses the dialog. */
    public void f() {
        dismiss();
    }

    /** Dispatches the key to the dialog itself. */
    public boolean v(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
