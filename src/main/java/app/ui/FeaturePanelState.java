package app.ui;

import android.os.Bundle;
import android.view.View;

import k.o_2;
import k.k_2;
import j.e_2;

public final class FeaturePanelState {
  public int background;
  public Bundle frozenMenuState;
  public int featureId;
  public int gravity;
  public e_2 menuContext;
  public boolean isExpanded;
  public k_2 menuPresenter;
  public o_2 menu;
  public View shownPanelView;
  public DialogRootLayout decorView;
  public View iconPanelView;
  public boolean isHandled;
  public int windowAnimations;
  public boolean isOpen;
  public boolean isPrepared;
  public boolean isRefreshing;

  /**
   * isExpanded starts false. Every other field keeps its Java default until set.
   */
  public FeaturePanelState(int id) {
    this.featureId = id;
    isExpanded = false;
  }
}
