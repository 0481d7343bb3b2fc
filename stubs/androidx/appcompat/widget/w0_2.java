// Stand-in for AppCompat's dropdown popup: the list it serves (H) and its adapter (E).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public class w0_2 extends PopupWindow {
    public AdapterView<?> H;
    public ListAdapter E;

    public w0_2(Context context) {
        super(context);
    }
}
