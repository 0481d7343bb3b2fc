/*
 * Handles list item clicks for two owners chosen by kind. Kind 0 passes the position and the alert
 * dialog to the g_2 owner's h listener, then calls dialog.f() unless the owner's i flag is set.
 * Any other kind selects the position in the popup's H list, performs H's item click with the id
 * from E when H has a listener, and always dismisses the popup.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.ui.g_2;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
  public final int kind;
  public final Object owner;
  public final Object target;

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    switch (kind) {
      case 0:
        ((g_2)this.owner).h.onClick(((AlertController)this.target).dialog, position);
        if (!((g_2)this.owner).i) {
          ((AlertController)this.target).dialog.f();
        }
        return;
      default:
        ((androidx.appcompat.widget.w0_2)this.owner).H.setSelection(position);
        if (((androidx.appcompat.widget.w0_2)this.owner).H.getOnItemClickListener() != null) {
          androidx.appcompat.widget.w0_2 popup = ((androidx.appcompat.widget.w0_2)this.owner);
          popup.H.performItemClick(view, position, popup.E.getItemId(position));
        }
        ((androidx.appcompat.widget.w0_2)this.owner).dismiss();
    }
  }

  public ItemClickDispatcher(Object owner, int kind, Object target) {
    this.kind = kind;
    this.owner = owner;
    this.target = target;
  }
}
