/*
 * Wires `OrderPaySuccessActivity` to its layout. The constructor looks up each required view by id
 * under a root view, stores it in the matching activity field, and routes taps on `tv_order` and
 * `tv_pay` to the activity's `onClick`. The two clickable views are also kept here so `unbind` can
 * detach their listeners after nulling the activity's fields. `unbind` can succeed only once,
 * because it clears `target` and a second call throws.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  private View tvOrderView;

  private View tvPayView;

  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing or has the wrong type, and the quoted field
    // name goes into that error message.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", Banner.class);
    target.iv_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    View view;
    // The view is fetched untyped first because the same instance is cast for the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClick'");
    target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
    tvOrderView = view;
    // The debouncing listener drops a tap that arrives too soon after another, which limits
    // repeated launches of the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // Clearing `target` first makes a second `unbind` fail loudly instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.actionBar = null;
    target.ivBanner = null;
    target.iv_pay = null;
    target.tv_type = null;
    target.tv_order = null;
    target.tv_pay = null;

    // Removes the listeners so they no longer reach the unbound activity.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
