/*
 * Serves as the content root of a dialog panel. Every key event goes to host.v first and reaches
 * normal dispatch only when that returns false. A press that lands clearly outside the layout's
 * bounds is passed to the host and consumed.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

import app.ui.h0_2;

public final class DialogRootLayout extends ContentFrameLayout {
  public final h0_2 host;

  public DialogRootLayout(h0_2 host, ContextThemeWrapper context) {
    super(context, null);
    this.host = host;
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    return host.v(event) || super.dispatchKeyEvent(event);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      int x = (int)event.getX();
      int y = (int)event.getY();
      // A 5-pixel margin is tolerated: with a width of 300, x = 305 falls through to normal
      // handling, while x = 306 goes to host.t and is consumed.
      if(x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
        this.host.t(this.host.B(0), true);
        return true;
      }
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public final void setBackgroundResource(int resId) {
    this.setBackgroundDrawable(AppCompatResources.getDrawable(this.getContext(), resId));
  }
}
