/*
 * Fills an InviteAdapter row holder's round head image and name fields from the source, and nulls
 * both on unbind.
 */
package com.lanritor.freeride.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteAdapter$MyHolder_ViewBinding<T extends InviteAdapter.MyHolder> implements Unbinder {
  protected T target;

  public InviteAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The head view must be a CircleImageView, not just any image view, or the lookup throws.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;

    this.target = null;
  }
}
