/*
 * Binds SetUpActivity's views for ButterKnife: each required view is looked up under a root view
 * and stored into the activity's fields. Every clickable view also gets a debouncing listener that
 * forwards to SetUpActivity.onClick. The binding keeps its own reference to each clickable view so
 * that unbind can remove those listeners. Two of them, rl_version and rl_icp, get a listener but
 * no activity field. unbind must be called at most once, and after it the activity's bound fields
 * are null.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

/**
 * Holds the target and the clickable views from construction until unbind.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SetUpActivity target;

  private View rlPhoneView;

  private View rlUpPwView;

  private View ivSetChoicesView;

  private View rlSetUpCleanView;

  private View rlServiceView;

  private View rlPrivacyView;

  private View rlCancellationView;

  private View rlVersionView;

  private View rlIcpView;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup eagerly; a missing id or wrong view type throws at once, and the quoted
   * description names the field or method in that error.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Clickable fields are found and cast in two steps because the same view object also needs the
    // listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    // The debouncing listener drops rapid repeat taps before it calls target.onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_up_pw, "field 'rlUpPw' and method 'onClick'");
    target.rlUpPw = Utils.castView(view, R.id.rl_up_pw, "field 'rlUpPw'", RelativeLayout.class);
    rlUpPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_choices, "field 'ivSetChoices' and method 'onClick'");
    target.ivSetChoices = Utils.castView(view, R.id.iv_set_choices, "field 'ivSetChoices'", ImageView.class);
    ivSetChoicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_up_clean, "field 'rlSetUpClean' and method 'onClick'");
    target.rlSetUpClean = Utils.castView(view, R.id.rl_set_up_clean, "field 'rlSetUpClean'", RelativeLayout.class);
    rlSetUpCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_version is display-only, so it is bound without a listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClick'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "field 'rlCancellation' and method 'onClick'");
    target.rlCancellation = Utils.castView(view, R.id.rl_cancellation, "field 'rlCancellation'", RelativeLayout.class);
    rlCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_version has no field in the activity; only its listener is bound, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_icp is bound the same way as rl_version: a listener and no field.
    view = Utils.findRequiredView(source, R.id.rl_icp, "method 'onClick'");
    rlIcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind fails fast even if clearing is
    // interrupted.
    this.target = null;

    // Every bound field on the activity is set back to null; using any of them after unbind gives
    // null.
    target.actionBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.rlUpPw = null;
    target.ivSetChoices = null;
    target.rlSetUpClean = null;
    target.tvVersion = null;
    target.rlService = null;
    target.rlPrivacy = null;
    target.rlCancellation = null;

    // Listeners are removed so the views no longer hold anonymous listeners that refer back to the
    // activity.
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlUpPwView.setOnClickListener(null);
    rlUpPwView = null;
    ivSetChoicesView.setOnClickListener(null);
    ivSetChoicesView = null;
    rlSetUpCleanView.setOnClickListener(null);
    rlSetUpCleanView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlCancellationView.setOnClickListener(null);
    rlCancellationView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlIcpView.setOnClickListener(null);
    rlIcpView = null;
  }
}
