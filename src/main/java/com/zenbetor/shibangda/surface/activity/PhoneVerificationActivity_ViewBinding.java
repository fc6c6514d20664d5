/*
 * Connects a PhoneVerificationActivity to its layout. Five required views are looked up in the
 * source view and stored in the activity's fields. Clicks on tv_submit and tv_send are both
 * routed, debounced, to its onClick. unbind clears the fields, detaches the two listeners and may
 * run only once.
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

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  private PhoneVerificationActivity target;

  private View view7f0902ef;

  private View view7f0902de;

  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    // The decor view is a valid source only once the activity's layout is in place. Any required
    // view that is absent makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    // tv_submit and tv_send are fetched with findRequiredView and then cast. Each one serves both
    // as a field and as a click source that unbind needs to keep.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVerificationActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here rather than acting on nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvSubmit = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSend = null;

    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
  }
}
