/*
 * Connects a PointsMallDetailsActivity to its layout. Five required views are looked up in the
 * source view and stored in the activity's fields. Clicks on tv_submit are routed, debounced, to
 * its onClick. unbind nulls the fields, detaches the listener and throws if called twice.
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

public class PointsMallDetailsActivity_ViewBinding implements Unbinder {
  private PointsMallDetailsActivity target;

  private View view7f0902ef;

  public PointsMallDetailsActivity_ViewBinding(PointsMallDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallDetailsActivity_ViewBinding(final PointsMallDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_kg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tv_kg'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // tv_submit has no field in the activity, so view7f0902ef keeps the only reference needed to
    // remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsMallDetailsActivity target = this.target;
    // Because target is nulled right after this check, a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tv_name = null;
    target.tv_kg = null;
    target.tv_points = null;
    target.iv_img = null;

    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
