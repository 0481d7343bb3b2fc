/*
 * Lets the dialog act as a KeyEventDispatcher.Component: superDispatchKeyEvent returns whatever
 * host.v reports for the event.
 */
package app.ui;

import android.view.KeyEvent;

import app.ui.j_2;
import androidx.core.view.KeyEventDispatcher;

public final class KeyDispatchAdapter implements KeyEventDispatcher.Component {
  public final j_2 host;

  public KeyDispatchAdapter(j_2 dialog) {
    host = dialog;
  }

  @Override
  public final boolean superDispatchKeyEvent(KeyEvent event) {
    return host.v(event);
  }
}
