// Stand-in for AppCompat's resource tables: g is its AlertDialog styleable.
package app.state;

public final class f {
    public static final int[] g = androidx.appcompat.R.styleable.AlertDialog;
}
