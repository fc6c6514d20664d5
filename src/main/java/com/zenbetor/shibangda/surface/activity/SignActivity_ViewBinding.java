/*
 * Wires SignActivity's view fields to the views found under a root view through ButterKnife's
 * Utils lookups, and routes clicks on tv_rule and tv_sign to the activity's onClick through
 * debouncing listeners. The constructor must finish before the activity touches any bound field.
 * unbind clears every field, detaches both listeners and may run only once per binding.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view2131296983;

  private View view2131297000;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    // The raw view is kept in a field so unbind can remove its listener later; a required lookup
    // throws if the id is absent, and its message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", RoundTextView.class);
    view2131296983 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the rule button
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRedPrice = Utils.findRequiredViewAsType(source, R.id.tv_red_price, "field 'tvRedPrice'", TextView.class);
    target.llRed = Utils.findRequiredViewAsType(source, R.id.ll_red, "field 'llRed'", LinearLayout.class);
    target.rcv_data_sign = Utils.findRequiredViewAsType(source, R.id.rcv_data_sign, "field 'rcv_data_sign'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
    target.llJf = Utils.findRequiredViewAsType(source, R.id.ll_jf, "field 'llJf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A null target marks a binding that is already unbound, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.actionBar = null;
    target.tvJf = null;
    target.tvRule = null;
    target.tvRedPrice = null;
    target.llRed = null;
    target.rcv_data_sign = null;
    target.tvSign = null;
    target.tvSignNum = null;
    target.llJf = null;

    // The saved raw views still hold the click targets after the activity's fields are nulled,
    // which is why the listeners can be detached here.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
  }
}
