// Stand-in for AppCompat's dialog internals: the handler of the dialog's buttons.
package app.ui;

public final class c_2 {
    public final int kind;
    public final Object owner;

    public c_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
