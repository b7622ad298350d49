/*
 * Sets the holder's ivCarImg from the row view when constructed, and sets it back to null on
 * unbind, which may run only once.
 */
package com.lanritor.freeride.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class CarImgAdapter$MyHolder_ViewBinding<T extends CarImgAdapter.MyHolder> implements Unbinder {
  protected T target;

  public CarImgAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the source has no view with this id, or if that view is not an ImageView.
    target.ivCarImg = finder.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCarImg = null;

    // Dropping target marks the binding as spent, so a second unbind throws.
    this.target = null;
  }
}
