/*
 * Holds the mutable state of one window feature panel: its menu and presenter, the views shown,
 * the theme context, layout values, and the open, prepared, handled and refreshing flags. Every
 * field is public for other code to set, and the constructor sets only the feature id and
 * isExpanded.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;

public final class FeaturePanelState {
  public int background;
  public Bundle frozenMenuState;
  public int featureId;
  public int gravity;
  public ContextThemeWrapper menuContext;
  public boolean isExpanded;
  public ListMenuPresenter menuPresenter;
  public MenuBuilder menu;
  public View shownPanelView;
  public DialogRootLayout decorView;
  public View iconPanelView;
  public boolean isHandled;
  public int windowAnimations;
  public boolean isOpen;
  public boolean isPrepared;
  public boolean isRefreshing;

  public FeaturePanelState(int id) {
    this.featureId = id;
    isExpanded = false;
  }
}
