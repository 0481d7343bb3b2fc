/*
 * Holds the parts of an alert dialog. The constructor reads layout resource ids and the title flag
 * from the theme's alert dialog style. The public fields keep the views, buttons, adapter and icon
 * that other code fills in. Two static helpers serve the layout: one shows or hides scroll
 * indicators from a view's current scroll position, and one picks between a custom view and a
 * fallback, inflating whichever is a ViewStub.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.weldevan.mediaplayer.R;

import app.ui.c_2;
import app.ui.j_2;

public final class AlertController {
  public final Context context;
  public final j_2 dialog;
  public final Window window;
  public android.support.v4.media.session.l_2 dialogToken;
  public CharSequence title;
  public View customView;
  public ListView listView;
  public NestedScrollView scrollView;
  public Button positiveButton;
  public Button negativeButton;
  public Button neutralButton;
  public ListAdapter adapter;
  public int iconId;
  public int selectedIndex;
  public Drawable icon;
  public TextView titleView;
  public TextView messageView;
  public ImageView iconView;
  public int layoutId;
  public int buttonPanelSideLayoutId;
  public int listLayoutId;
  public int singleChoiceItemLayoutId;
  public int listItemLayoutId;
  public boolean showTitle;
  public final c_2 handler;

  public AlertController(Context context, j_2 dialog, Window window) {
    this.iconId = 0;
    // Starts at -1, which no list position can equal.
    this.selectedIndex = -1;
    this.handler = new c_2(0, this);
    this.context = context;
    this.dialog = dialog;
    this.window = window;
    this.dialogToken = new android.support.v4.media.session.l_2(dialog);
    // No AttributeSet is passed, so every value comes from the style named by alertDialogStyle in
    // the theme. An attribute the style lacks gives 0 for the resource ids and true for showTitle.
    TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
    this.layoutId = attributes.getResourceId(R.styleable.AlertDialog_android_layout, 0);
    this.buttonPanelSideLayoutId = attributes.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
    this.listLayoutId = attributes.getResourceId(R.styleable.AlertDialog_listLayout, 0);
    attributes.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
    this.singleChoiceItemLayoutId = attributes.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
    this.listItemLayoutId = attributes.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
    this.showTitle = attributes.getBoolean(R.styleable.AlertDialog_showTitle, true);
    attributes.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
    // A TypedArray must not be read after recycle, so every value needed is copied into a field
    // first.
    attributes.recycle();
    dialog.k().j(Window.FEATURE_NO_TITLE);
  }

  public static void updateScrollIndicators(View contentView, View topIndicator, View bottomIndicator) {
    int visibility;
    if(topIndicator != null) {
      // INVISIBLE keeps the indicator's layout space, so the
      // content does not shift. An indicator is shown only if the content can scroll further in
      // that direction.
      topIndicator.setVisibility(contentView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
    }
    if(bottomIndicator != null) {
      if(contentView.canScrollVertically(1)) {
        visibility = View.VISIBLE;
      }
      else {
        visibility = View.INVISIBLE;
      }
      bottomIndicator.setVisibility(visibility);
    }
  }

  /**
   * With no custom view, returns the alternative, inflated if it is a ViewStub. With a custom
   * view, the alternative is first detached from its parent so the two never sit in the layout
   * together, and the custom view is returned, inflated if it is a stub. If both are null the
   * result is null. A view that is neither a stub nor a ViewGroup throws ClassCastException.
   */
  public static ViewGroup inflateIfStub(View customViewToInflate, View alternativeView) {
    ViewGroup group;
    if(customViewToInflate == null) {
      group = alternativeView instanceof ViewStub ? (ViewGroup)((ViewStub)alternativeView).inflate() : (ViewGroup)alternativeView;
    }
    else {
      if(alternativeView != null) {
        ViewParent parent = alternativeView.getParent();
        if(parent instanceof ViewGroup) {
          ((ViewGroup)parent).removeView(alternativeView);
        }
      }
      return customViewToInflate instanceof ViewStub ? (ViewGroup)((ViewStub)customViewToInflate).inflate() : (ViewGroup)customViewToInflate;
    }
    return group;
  }
}
