/*
 * Connects MainActivity's layout to the activity: the constructor looks up every required view by
 * resource id, stores each in a field of the target activity, and for 17 of them installs a click
 * listener that forwards to the activity's single click(View) method. The views that get listeners
 * are also kept in private fields here so that unbind() can detach those listeners later. The
 * constructor must run once, after the activity's layout exists, and unbind() must run at most
 * once afterward. Between those calls the activity's view fields are non-null, and after unbind()
 * they are all null.
 */
package com.lanritor.freeride.ui.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.lanritor.freeride.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound lets the same binding serve MainActivity or a subclass of it; the fields it
 * writes must be at least package-visible on the target.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind() clears it; a null value is how unbind() detects a
   * second call.
   */
  protected T target;

  /**
   * Each private View field below keeps the raw view that received a click listener, one per
   * click-bound view, so unbind() can remove the listener without going back through the target's
   * fields.
   */
  private View headLeftView;

  private View tvHeadRightView;

  private View etStartAddressView;

  private View etEndAddressView;

  private View tvPublishView;

  private View iconView;

  private View tvFlagView;

  private View layoutRouteView;

  private View layoutWalletView;

  private View layoutSettingView;

  private View tvExitView;

  private View layoutLocateView;

  private View layoutStartStarView;

  private View layoutEndStarView;

  private View layoutHelpView;

  private View layoutMsgView;

  private View layoutInviteView;

  /**
   * The finder decides how ids are resolved against source, for example an Activity or a root
   * View. Any missing id or wrong view type makes the Finder throw, leaving the binding only
   * partly applied and never returned to the caller.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Views that need no listener are fetched and cast in one call; the description string is only
    // used in the error message if the id is absent or the type does not match.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Reused scratch variable for each click-bound view, so its raw View can be stored before
    // casting.
    View view;
    // Click-bound views are looked up first as plain Views. The description mentions both the
    // field and the method so a failure reports both uses.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    // The cast is a separate step so the same lookup result can serve both the typed field on the
    // activity and the untyped listener holder below.
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    // Kept here because unbind() clears listeners through these private fields, after the
    // activity's fields are already null.
    headLeftView = view;
    // ButterKnife's debouncing listener discards rapid repeat clicks before calling doClick, so a
    // double tap does not reach click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor routes to the same click(View) method. The activity
        // is expected to tell the sources apart by the clicked view, for example by its id.
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'click'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivRightDot = finder.findRequiredViewAsType(source, R.id.iv_right_dot, "field 'ivRightDot'", ImageView.class);
    target.headRight = finder.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    // The start and end address views are bound as TextView, so the activity sees them only
    // through TextView methods.
    view = finder.findRequiredView(source, R.id.et_start_address, "field 'etStartAddress' and method 'click'");
    target.etStartAddress = finder.castView(view, R.id.et_start_address, "field 'etStartAddress'", TextView.class);
    etStartAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.layoutStart = finder.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.et_end_address, "field 'etEndAddress' and method 'click'");
    target.etEndAddress = finder.castView(view, R.id.et_end_address, "field 'etEndAddress'", TextView.class);
    etEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.layoutEnd = finder.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'click'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The container is bound without a listener, so touches on it only reach click() through child
    // views that have their own listener.
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.icon, "field 'icon' and method 'click'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'", CircleImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tvFlag' and method 'click'");
    target.tvFlag = finder.castView(view, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    tvFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_route, "field 'layoutRoute' and method 'click'");
    target.layoutRoute = finder.castView(view, R.id.layout_route, "field 'layoutRoute'", LinearLayout.class);
    layoutRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet' and method 'click'");
    target.layoutWallet = finder.castView(view, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    layoutWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'click'");
    target.layoutSetting = finder.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'click'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The navigation view and the drawer layout are both bound here, so the activity can open or
    // close the drawer and read its panel.
    target.navView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", RelativeLayout.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The map view is the mapping library's MapView type. A layout that uses a different view
    // class under this id makes the cast throw.
    target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mapText = finder.findRequiredViewAsType(source, R.id.map_text, "field 'mapText'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_locate, "field 'layoutLocate' and method 'click'");
    target.layoutLocate = finder.castView(view, R.id.layout_locate, "field 'layoutLocate'", RelativeLayout.class);
    layoutLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_start_star, "field 'layoutStartStar' and method 'click'");
    target.layoutStartStar = finder.castView(view, R.id.layout_start_star, "field 'layoutStartStar'", RelativeLayout.class);
    layoutStartStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_end_star, "field 'layoutEndStar' and method 'click'");
    target.layoutEndStar = finder.castView(view, R.id.layout_end_star, "field 'layoutEndStar'", RelativeLayout.class);
    layoutEndStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_help, "field 'layoutHelp' and method 'click'");
    target.layoutHelp = finder.castView(view, R.id.layout_help, "field 'layoutHelp'", LinearLayout.class);
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLayviTitlebar = finder.findRequiredViewAsType(source, R.id.layvi_titlebar, "field 'mLayviTitlebar'", LinearLayout.class);
    // This one is bound as a plain View with no cast, so any view type under this id is accepted.
    target.mLine1 = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    // The field name differs from the id name; the description string carries the field name so
    // error messages match the activity's code.
    view = finder.findRequiredView(source, R.id.layout_msg, "field 'mLayoutMsg' and method 'click'");
    target.mLayoutMsg = finder.castView(view, R.id.layout_msg, "field 'mLayoutMsg'", LinearLayout.class);
    layoutMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite, "field 'mLayoutInvite' and method 'click'");
    target.mLayoutInvite = finder.castView(view, R.id.layout_invite, "field 'mLayoutInvite'", LinearLayout.class);
    layoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Reverses the constructor's work in three stages: it clears the activity's view fields,
   * detaches the listeners through the saved raw views, then drops the target, which makes any
   * later call fail.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The check makes a second unbind() fail instead of dereferencing the listener fields, which
    // are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 31 view fields on the activity are nulled (14 bound without a listener plus 17 bound
    // with one), so the activity holds no reference to the view tree after unbinding.
    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.ivRightDot = null;
    target.headRight = null;
    target.etStartAddress = null;
    target.layoutStart = null;
    target.etEndAddress = null;
    target.layoutEnd = null;
    target.tvPublish = null;
    target.container = null;
    target.icon = null;
    target.tvName = null;
    target.tvFlag = null;
    target.layoutRoute = null;
    target.layoutWallet = null;
    target.layoutSetting = null;
    target.tvExit = null;
    target.navView = null;
    target.drawerLayout = null;
    target.mapView = null;
    target.mapText = null;
    target.layoutLocate = null;
    target.layoutStartStar = null;
    target.layoutEndStar = null;
    target.layoutHelp = null;
    target.mLayviTitlebar = null;
    target.mLine1 = null;
    target.mLayoutMsg = null;
    target.mLayoutInvite = null;

    // Setting each listener to null breaks the listener's reference back to the target activity.
    // The order matters: each listener is removed before its holder field is cleared, because
    // afterward the view would no longer be reachable from here.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    etStartAddressView.setOnClickListener(null);
    etStartAddressView = null;
    etEndAddressView.setOnClickListener(null);
    etEndAddressView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    tvFlagView.setOnClickListener(null);
    tvFlagView = null;
    layoutRouteView.setOnClickListener(null);
    layoutRouteView = null;
    layoutWalletView.setOnClickListener(null);
    layoutWalletView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    layoutLocateView.setOnClickListener(null);
    layoutLocateView = null;
    layoutStartStarView.setOnClickListener(null);
    layoutStartStarView = null;
    layoutEndStarView.setOnClickListener(null);
    layoutEndStarView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    layoutMsgView.setOnClickListener(null);
    layoutMsgView = null;
    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;

    // Cleared last so the guard at the top of unbind() only trips after the bindings have been
    // fully released.
    this.target = null;
  }
}
