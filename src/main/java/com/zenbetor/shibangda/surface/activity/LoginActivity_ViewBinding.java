/*
 * Connects LoginActivity's annotated fields and its click handler to the inflated views. The
 * constructor looks up each id in the source view and casts it into the matching field. For each
 * clickable id it also attaches a DebouncingOnClickListener that forwards to target.onClick, and
 * it keeps that view in a private field. unbind reverses this by nulling the activity's fields and
 * detaching every listener, and it can succeed only once per binding.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.zenbetor.shibangda.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null after unbind, and that null is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Each view that got a click listener is held in its own field like this one, so unbind can
   * detach it even after the activity's fields are cleared.
   */
  private View viewTvCode;

  private View viewTvWwp;

  private View viewTvTab;

  private View viewTvLogin;

  private View viewTvRegister;

  private View viewIvWx;

  private View viewIvCheck;

  private View viewTvReadAndAgree;

  private View viewTvUserAgreement;

  private View viewTvPrivacyPolicy;

  private View viewIvEye;

  /**
   * Uses the activity's decor view as the search root, so every bound id must exist somewhere in
   * the activity's window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvNh = Utils.findRequiredViewAsType(source, R.id.tv_nh, "field 'tvNh'", TextView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    target.tvPw = Utils.findRequiredViewAsType(source, R.id.tv_pw, "field 'tvPw'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Clickable views are first found as a plain View and then cast into the field, so one object
    // fills the field, gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // Every listener forwards to the single onClick, which tells the views apart by id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wwp, "field 'tvWwp' and method 'onClick'");
    target.tvWwp = Utils.castView(view, R.id.tv_wwp, "field 'tvWwp'", TextView.class);
    viewTvWwp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab, "field 'tvTab' and method 'onClick'");
    target.tvTab = Utils.castView(view, R.id.tv_tab, "field 'tvTab'", TextView.class);
    viewTvTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", RoundTextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onClick'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    viewIvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    viewIvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_and_agree, "field 'tvReadAndAgree' and method 'onClick'");
    target.tvReadAndAgree = Utils.castView(view, R.id.tv_read_and_agree, "field 'tvReadAndAgree'", TextView.class);
    viewTvReadAndAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_and has no click handler, so it is only looked up and cast.
    target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    viewTvPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    // iv_eye is bound only for clicks: the activity has no field for it, so it appears in unbind
    // only as a listener to detach.
    view = Utils.findRequiredView(source, R.id.iv_eye, "method 'onClick'");
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running again on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the loop-free teardown below, so a failure partway still marks
    // the binding as used.
    this.target = null;

    // Drops the activity's view references so they no longer point at the views after unbinding.
    target.tvNh = null;
    target.rlGroup = null;
    target.tvName = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvPassword = null;
    target.tvPw = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvWwp = null;
    target.tvTab = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.ivWx = null;
    target.ivCheck = null;
    target.tvReadAndAgree = null;
    target.tvUserAgreement = null;
    target.tvAnd = null;
    target.tvPrivacyPolicy = null;
    target.rlCheck = null;
    target.rlPhone = null;
    target.llPassword = null;
    target.rlCode = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvWwp.setOnClickListener(null);
    viewTvWwp = null;
    viewTvTab.setOnClickListener(null);
    viewTvTab = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvWx.setOnClickListener(null);
    viewIvWx = null;
    viewIvCheck.setOnClickListener(null);
    viewIvCheck = null;
    viewTvReadAndAgree.setOnClickListener(null);
    viewTvReadAndAgree = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvPrivacyPolicy.setOnClickListener(null);
    viewTvPrivacyPolicy = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
  }
}
