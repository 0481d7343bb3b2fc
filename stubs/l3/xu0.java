// Stand-in for the ads SDK (not rebuilt here): the SDK level.
package l3;

import android.os.Build;

public class xu0 {
    public static final int a = Build.VERSION.SDK_INT;
}
