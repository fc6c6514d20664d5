/*
 * Connects PointsMallExchangeActivity to its layout. The constructor looks up each bound view in
 * the given root, casts it to the field's type and stores it, then attaches click listeners to the
 * submit button and the address row that forward to the activity's onClick. The two clickable
 * views are kept in fields so that unbind can detach their listeners. unbind sets every field it
 * filled back to null and may run only once per binding.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class PointsMallExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PointsMallExchangeActivity target;

  private View view7f0902ef;

  private View view7f0901b9;

  public PointsMallExchangeActivity_ViewBinding(PointsMallExchangeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallExchangeActivity_ViewBinding(final PointsMallExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type. The quoted string names the field in that message, and the first
    // failure stops binding the rest.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_points_num = Utils.findRequiredViewAsType(source, R.id.tv_points_num, "field 'tv_points_num'", TextView.class);
    target.tv_points2 = Utils.findRequiredViewAsType(source, R.id.tv_points2, "field 'tv_points2'", TextView.class);
    target.tv_sname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tv_sname'", TextView.class);
    target.tv_sp_str = Utils.findRequiredViewAsType(source, R.id.tv_sp_str, "field 'tv_sp_str'", TextView.class);
    target.tv_points1 = Utils.findRequiredViewAsType(source, R.id.tv_points1, "field 'tv_points1'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0902ef = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a
    // fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsMallExchangeActivity target = this.target;
    // Stops a second unbind, which would otherwise run with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivImg = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tv_send = null;
    target.tv_fee = null;
    target.tv_points = null;
    target.tv_points_num = null;
    target.tv_points2 = null;
    target.tv_sname = null;
    target.tv_sp_str = null;
    target.tv_points1 = null;
    target.tv_num = null;

    // Removing the listeners also drops the anonymous listeners' references to the activity, along
    // with this binding's references to the views.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
