/*
 * Refreshes the up and down scroll indicators of an alert: kind 0 measures
 * alertController.scrollView, and any other kind measures its listView. The view is read when the
 * task runs, not when it is built, so it must be set by then.
 */
package app.ui;

import android.view.View;

public final class ScrollIndicatorTask implements Runnable {
  public final int kind;
  public final AlertController alertController;
  public final View indicatorUp;
  public final View indicatorDown;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        AlertController.updateScrollIndicators(alertController.scrollView, indicatorUp, indicatorDown);
        return;
      default:
        AlertController.updateScrollIndicators(alertController.listView, indicatorUp, indicatorDown);
    }
  }

  public ScrollIndicatorTask(AlertController alertController, View indicatorUp, View indicatorDown, int kind) {
    this.kind = kind;
    this.alertController = alertController;
    this.indicatorUp = indicatorUp;
    this.indicatorDown = indicatorDown;
  }
}
