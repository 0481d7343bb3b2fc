// Stand-in for AppCompat's dialog internals: the parameters of a dialog's list.
package app.ui;

import android.content.DialogInterface;

public class g_2 {
    /** Told of a click on a row. */
    public DialogInterface.OnClickListener h;
    /** True when a click leaves the dialog open (single choice). */
    public boolean i;
}
