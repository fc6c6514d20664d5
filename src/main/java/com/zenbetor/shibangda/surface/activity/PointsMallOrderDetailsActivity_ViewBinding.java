/*
 * Connects PointsMallOrderDetailsActivity's thirteen bound views to its fields by looking each one
 * up in the given root and casting it to the field's type. On unbind it sets the same thirteen
 * fields back to null. No click listeners are attached here, so tv_submit is only held as a
 * reference.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class PointsMallOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private PointsMallOrderDetailsActivity target;

  public PointsMallOrderDetailsActivity_ViewBinding(PointsMallOrderDetailsActivity target) {
    // The decor view is the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallOrderDetailsActivity_ViewBinding(PointsMallOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from source or the view has
    // another type, naming the field from the quoted string. The first failure stops binding the
    // rest.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_sname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tv_sname'", TextView.class);
    target.tv_sp_str = Utils.findRequiredViewAsType(source, R.id.tv_sp_str, "field 'tv_sp_str'", TextView.class);
    target.tv_points1 = Utils.findRequiredViewAsType(source, R.id.tv_points1, "field 'tv_points1'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_points2 = Utils.findRequiredViewAsType(source, R.id.tv_points2, "field 'tv_points2'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsMallOrderDetailsActivity target = this.target;
    // A second unbind throws here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.iv_logo = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tv_points = null;
    target.tv_sname = null;
    target.tv_sp_str = null;
    target.tv_points1 = null;
    target.tv_num = null;
    target.tv_points2 = null;
    target.tv_code = null;
    target.tv_date = null;
    target.tv_submit = null;
  }
}
