/*
 * Binds the second registration screen's views to RegisterNextActivity fields: the header, avatar
 * image, name field, register button and sex radio controls. Clicks on the header, the avatar and
 * the register button go to the activity's click method through debouncing listeners. The three
 * clickable views are kept in private fields for unbind. unbind clears each bound field, detaches
 * the listeners and drops the target, so a second call throws.
 */
package com.lanritor.freeride.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterNextActivity_ViewBinding<T extends RegisterNextActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on it.
   */
  protected T target;

  private View view2131558810;

  private View view2131558674;

  private View view2131558675;

  public RegisterNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The avatar is cast to CircleImageView, so the layout view must be of that type or the lookup
    // fails with the quoted description.
    view = finder.findRequiredView(source, R.id.register_icon, "field 'registerIcon' and method 'click'");
    target.registerIcon = finder.castView(view, R.id.register_icon, "field 'registerIcon'", CircleImageView.class);
    view2131558674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The name field gets no listener and is bound as a field only.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'click'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131558675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both radio buttons and their group are bound as fields only, with no listener attached here.
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.registerIcon = null;
    target.etName = null;
    target.btnRegister = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // listener classes.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558674.setOnClickListener(null);
    view2131558674 = null;
    view2131558675.setOnClickListener(null);
    view2131558675 = null;

    this.target = null;
  }
}
