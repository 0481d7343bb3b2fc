/*
 * Tests the dialog helpers that AlertController uses under Robolectric: building the controller
 * from a j_2 dialog, the scroll indicators, stub inflation, item-click dispatch, the root layout's
 * key and touch handling, and the key adapter. setUp builds a fresh activity, dialog and
 * controller for every test, so no state carries from one test to the next.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.w0_2;
import androidx.core.widget.NestedScrollView;

import com.weldevan.mediaplayer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogPartsTest {
    private AppCompatActivity activity;
    private j_2 dialog;
    private AlertController controller;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it can host a dialog
        // window.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new j_2(activity);
        // Checked before the controller is built, so the NO_TITLE assertion in the first test
        // shows that building the controller turned the feature on.
        assertFalse(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        controller = new AlertController(activity, dialog, dialog.getWindow());
    }

    /**
     * Measures with exact specs and lays out at the origin, so the view is 100 px wide and exactly
     * as tall as asked, whatever its content.
     */
    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, height);
    }

    @Test
    public void controllerTakesItsLayoutsFromTheThemeAndHidesTheTitle() {
        assertEquals(androidx.appcompat.R.layout.abc_alert_dialog_material, controller.layoutId);
        // The controller keeps its own showTitle flag true while the window's title feature is
        // switched off.
        assertTrue(controller.showTitle);
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    }

    @Test
    public void scrollIndicatorsShowWhereContentCanStillScroll() {
        View up = new View(activity);
        View down = new View(activity);
        controller.scrollView = new NestedScrollView(activity);
        View content = new View(activity);
        // 1000 px of content in a 100 px viewport gives a scroll range of 900.
        content.setMinimumHeight(1000);
        controller.scrollView.addView(content);
        layOut(controller.scrollView, 100);
        // At scroll 0 nothing lies above, so only the down indicator shows.
        new ScrollIndicatorTask(controller, up, down, 0).run();
        assertEquals(View.INVISIBLE, up.getVisibility());
        assertEquals(View.VISIBLE, down.getVisibility());
        // 900 is the bottom (1000 - 100), so the indicators swap.
        controller.scrollView.scrollTo(0, 900);
        new ScrollIndicatorTask(controller, up, down, 0).run();
        assertEquals(View.VISIBLE, up.getVisibility());
        assertEquals(View.INVISIBLE, down.getVisibility());

        controller.listView = new ListView(activity);
        controller.listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(3, "row")));
        // Three single-line rows fit in 1000 px, so the list cannot scroll either way and both
        // indicators are hidden. The final argument here is 1, paired with listView.
        layOut(controller.listView, 1000);
        new ScrollIndicatorTask(controller, up, down, 1).run();
        assertEquals(View.INVISIBLE, up.getVisibility());
        assertEquals(View.INVISIBLE, down.getVisibility());
    }

    @Test
    public void inflateIfStubPrefersTheCustomView() {
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout alternative = new FrameLayout(activity);
        parent.addView(alternative);
        FrameLayout custom = new FrameLayout(activity);
        // When a custom view is given, it is returned as is, and the alternative is taken out of
        // its parent.
        assertSame(custom, AlertController.inflateIfStub(custom, alternative));
        assertNull(alternative.getParent());

        ViewStub stub = new ViewStub(activity, R.layout.activity_loading);
        parent.addView(stub);
        // With no custom view, the stub inflates in its place, and the inflated layout takes its
        // slot in the same parent.
        ViewGroup inflated = AlertController.inflateIfStub(null, stub);
        assertTrue(inflated instanceof FrameLayout);
        assertSame(parent, inflated.getParent());

        // With both views null, the result is null.
        assertNull(AlertController.inflateIfStub(null, null));
    }

    @Test
    public void itemClicksReachTheDialogOrThePopup() {
        List<Integer> clicks = new ArrayList<>();
        g_2 params = new g_2();
        // The lambda records the index each forwarded click carries.
        params.h = (clicked, which) -> clicks.add(which);
        dialog.show();
        // With params.i set, the click is forwarded and the dialog stays open.
        params.i = true;
        new ItemClickDispatcher(params, 0, controller).onItemClick(null, null, 2, 2);
        assertTrue(dialog.isShowing());
        params.i = false;
        // With params.i cleared, the click is still forwarded, and then the dialog is dismissed.
        new ItemClickDispatcher(params, 0, controller).onItemClick(null, null, 4, 4);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(2, 4), clicks);

        w0_2 popup = new w0_2(activity);
        ListView list = new ListView(activity);
        popup.E = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(5, "row"));
        list.setAdapter(popup.E);
        popup.H = list;
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        // Built with 1 and no controller, the dispatcher dismisses the popup. The list has no
        // click listener yet, so nothing is recorded.
        new ItemClickDispatcher(popup, 1, null).onItemClick(list, null, 1, 1);
        assertFalse(popup.isShowing());
        list.setOnItemClickListener((parent, view, position, id) -> clicks.add(position + 10));
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        // With a listener on the list, position 3 is forwarded and recorded as 13, and the popup
        // is still dismissed.
        new ItemClickDispatcher(popup, 1, null).onItemClick(list, null, 3, 3);
        assertFalse(popup.isShowing());
        assertEquals(List.of(2, 4, 13), clicks);
    }

    @Test
    public void rootLayoutLetsTheHostSeeKeysAndOutsideTouches() {
        // The root layout takes its host from the dialog, so both see the same panel state.
        h0_2 host = dialog.k();
        DialogRootLayout root = new DialogRootLayout(host, new androidx.appcompat.view.ContextThemeWrapper(activity, R.style.AppTheme));
        List<Integer> keys = new ArrayList<>();
        root.setOnKeyListener((view, keyCode, event) -> keys.add(keyCode));
        layOut(root, 300);
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        host.B(0).isOpen = true;
        // Back with panel 0 open closes the panel and consumes the key before the view's key
        // listener sees it.
        assertTrue(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(host.B(0).isOpen);
        assertTrue(keys.isEmpty());
        // Other keys pass through to the view's own key listener.
        assertTrue(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(List.of(KeyEvent.KEYCODE_A), keys);

        host.B(0).isOpen = true;
        // The root is 100 px wide. A touch at x 105 is not intercepted and leaves the panel open.
        assertFalse(root.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 105, 10, 0)));
        assertTrue(host.B(0).isOpen);
        // At x 106 the touch is intercepted and closes the panel.
        assertTrue(root.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 106, 10, 0)));
        assertFalse(host.B(0).isOpen);

        root.setBackgroundResource(R.drawable.image396);
        assertEquals(R.drawable.image396, shadowOf(root.getBackground()).getCreatedFromResId());
    }

    @Test
    public void keyAdapterReturnsTheDialogsAnswer() {
        dialog.show();
        dialog.setOnKeyListener((clicked, keyCode, event) -> keyCode == KeyEvent.KEYCODE_ENTER);
        KeyDispatchAdapter adapter = new KeyDispatchAdapter(dialog);
        // The adapter returns whatever the dialog's OnKeyListener answers: true for Enter, false
        // for other keys.
        assertTrue(adapter.superDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertFalse(adapter.superDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
