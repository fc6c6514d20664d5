/*
 * Connects UpDataPasswordActivity's action bar, submit button, three password fields, code field
 * and send button to views under a root view, and forwards tv_submit clicks to the activity's
 * onClick through a debouncing listener. Only tv_submit gets a listener here; tv_send is bound as
 * a field with no click handling. unbind clears the fields, removes the listener and refuses a
 * second call.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class UpDataPasswordActivity_ViewBinding implements Unbinder {
  private UpDataPasswordActivity target;

  /**
   * Holds the submit view itself so unbind can clear its listener after the activity's field has
   * been nulled.
   */
  private View view2131297007;

  public UpDataPasswordActivity_ViewBinding(UpDataPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpDataPasswordActivity_ViewBinding(final UpDataPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297007 = view;
    // The debouncing listener drops a quick second tap, so a double tap sends at most one reset
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etPw1 = Utils.findRequiredViewAsType(source, R.id.et_pw1, "field 'etPw1'", EditText.class);
    target.etPw2 = Utils.findRequiredViewAsType(source, R.id.et_pw2, "field 'etPw2'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    UpDataPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvSubmit = null;
    target.etPw = null;
    target.etPw1 = null;
    target.etPw2 = null;
    target.etCode = null;
    target.tvSend = null;

    view2131297007.setOnClickListener(null);
    view2131297007 = null;
  }
}
