/*
 * Butter Knife view binding for OrderActivity: it looks up four required views under a root view
 * by resource id and stores them in the activity's fields, and it routes clicks on the back view
 * to the activity's onClick. unbind reverses this and can run only once per binding.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbetor.shibangda.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * The back view has no field on the activity, so this reference is kept only so unbind can
   * remove its click listener.
   */
  private View ivBackView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.my_vp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'my_vp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SlidingTabLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // findRequiredView throws if no view has this id; the description string names the missing
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_vp = null;
    target.tabLayout = null;
    target.etInput = null;
    target.ivSearch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
