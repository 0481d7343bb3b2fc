package app.ui;

import android.view.KeyEvent;

import app.ui.j_2;
import j0.l_2;

public final class KeyDispatchAdapter implements l_2 {
  public final j_2 host;

  public KeyDispatchAdapter(j_2 dialog) {
    host = dialog;
  }

  @Override
  public final boolean b(KeyEvent event) {
    // Returns host.v's result unchanged.
    return host.v(event);
  }
}
