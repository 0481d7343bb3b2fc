// Stand-in for AppCompat's window delegate: its context, window features and feature panels.
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Window;

public class h0_2 {
    public final Context k;
    public final Window window;
    public final SparseArray<FeaturePanelState> panels = new SparseArray<>();

    public h0_2(Context context, Window window) {
        this.k = context;
        this.window = window;
    }

    /** Requests a window feature. */
    public boolean j(int featureId) {
        return window.requestFeature(featureId);
    }

    /** A back key closes an open panel and is handled; other keys are not. */
    public boolean v(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        for (int index = 0; index < panels.size(); index++) {
            FeaturePanelState panel = panels.valueAt(index);
            if (panel.isOpen) {
                t(panel, true);
                return true;
            }
        }
        return false;
    }

    /** The panel state of a feature, made on first use. */
    public FeaturePanelState B(int featureId) {
        FeaturePanelState panel = panels.get(featureId);
        if (panel == null) {
            panel = new FeaturePanelState(featureId);
            panels.put(featureId, panel);
        }
        return panel;
    }

    /** Closes the panel. */
    public void t(FeaturePanelState panel, boolean doneWithMenu) {
        panel.isOpen = false;
        panel.isPrepared = false;
        panel.isHandled = false;
        panel.shownPanelView = null;
    }
}
