/*
 * Assigns InviteGiftActivity's title, QR image and two button fields, and sends clicks on the two
 * buttons and the header's left view to click(View). The views that get listeners are also held
 * here so that unbind can detach their listeners and clear every field, which works once only.
 */
package com.lanritor.freeride.ui.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class InviteGiftActivity_ViewBinding<T extends InviteGiftActivity> implements Unbinder {
  protected T target;

  private View btnMyInviteView;

  private View btnMyShareView;

  private View headLeftView;

  public InviteGiftActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEcode = finder.findRequiredViewAsType(source, R.id.iv_ecode, "field 'ivEcode'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_my_invite, "field 'btnMyInvite' and method 'click'");
    // The same found view becomes the Button field and also gets the listener. If the id refers to
    // a view that is not a Button, castView throws.
    target.btnMyInvite = finder.castView(view, R.id.btn_my_invite, "field 'btnMyInvite'", Button.class);
    btnMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_share, "field 'btnMyShare' and method 'click'");
    target.btnMyShare = finder.castView(view, R.id.btn_my_share, "field 'btnMyShare'", Button.class);
    btnMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Each listener passes the tapped view itself, so click() can tell the three sources apart
        // by id.
        target.click(p0);
      }
    });
    // The header's left view has no field, only a listener. It is kept here solely so unbind can
    // remove that listener.
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivEcode = null;
    target.btnMyInvite = null;
    target.btnMyShare = null;

    // Removing the anonymous listeners drops their reference to the activity, which they captured
    // as target.
    btnMyInviteView.setOnClickListener(null);
    btnMyInviteView = null;
    btnMyShareView.setOnClickListener(null);
    btnMyShareView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
