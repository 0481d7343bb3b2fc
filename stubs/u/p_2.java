// Stand-in for AppCompat's resource helpers: hands on to AppCompatResources.
package u;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class p_2 {
    public static Drawable y(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
