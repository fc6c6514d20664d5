/*
 * Connects a PhoneActivity to its layout. The constructor looks up four required views in the
 * given source view and stores them in the activity's fields. Clicks on tv_submit and tv_check
 * both go to the activity's single onClick, which must tell them apart by view id. unbind undoes
 * all of this and may run only once. The two click views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View view7f0902ef;

  private View view7f09025a;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set. A
   * required view that is missing makes the lookup throw.
   */
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0902ef = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", RoundTextView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running again
    // against views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvPhone = null;
    target.tvSubmit = null;
    target.tvCheck = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // keep it reachable.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
