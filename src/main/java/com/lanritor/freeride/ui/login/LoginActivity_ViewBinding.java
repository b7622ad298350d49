/*
 * Binds the login screen's views to fields of a LoginActivity and sends clicks on the register
 * link, the forgot-password link and the login button to the activity's click method. The
 * constructor looks up each view through the Finder. It keeps the three clickable views in private
 * fields so unbind can later detach their listeners. unbind clears every activity field, removes
 * the listeners and drops the target. The constructor must run before any of these fields are
 * read, and unbind may be called only once per binding.
 */
package com.lanritor.freeride.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled last in unbind; a null value is what marks the binding as
   * already cleared.
   */
  protected T target;

  private View view2131558602;

  private View view2131558603;

  private View view2131558604;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is absent or is not an EditText, and the quoted
    // description names the field in that error.
    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Each clickable view is fetched once as a plain View, then cast for the field and reused for
    // the listener, so the field and the listener share one instance.
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'click'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131558602 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // forwarding to click, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'click'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view2131558603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three ImageView social icons are bound as fields only, with no listener attached here.
    target.qqLogin = finder.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    target.wechatLogin = finder.findRequiredViewAsType(source, R.id.wechat_login, "field 'wechatLogin'", ImageView.class);
    target.weiboLogin = finder.findRequiredViewAsType(source, R.id.weibo_login, "field 'weiboLogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccount = null;
    target.etPwd = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.qqLogin = null;
    target.wechatLogin = null;
    target.weiboLogin = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // listener classes.
    view2131558602.setOnClickListener(null);
    view2131558602 = null;
    view2131558603.setOnClickListener(null);
    view2131558603 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;

    this.target = null;
  }
}
