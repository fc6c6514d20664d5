/*
 * Connects the address form's layout to AddAddressActivity: it looks up each view by id, stores it
 * in the matching activity field, and routes clicks on the address, default toggle and submit
 * views to the activity's onClick. unbind reverses this by clearing the fields and click
 * listeners.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View etAddressView;

  private View ivSetChoiceView;

  private View tvSubmitView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // This constructor searches the whole window by using its decor view as the root for the
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type; the description text appears in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Clickable views are kept in their own fields so that unbind can remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClick'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_set_choice, "field 'ivSetChoice' and method 'onClick'");
    target.ivSetChoice = Utils.castView(view, R.id.iv_set_choice, "field 'ivSetChoice'", ImageView.class);
    ivSetChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etDetails = null;
    target.ivSetChoice = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    ivSetChoiceView.setOnClickListener(null);
    ivSetChoiceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
