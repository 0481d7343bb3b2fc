// Stand-in for AppCompat's dialog internals: holds the dialog.
package android.support.v4.media.session;

public class l_2 {
    public final app.ui.j_2 dialog;

    public l_2(app.ui.j_2 dialog) {
        this.dialog = dialog;
    }
}
