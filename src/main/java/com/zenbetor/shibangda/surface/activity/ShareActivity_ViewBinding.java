/*
 * Binds ShareActivity's views for ButterKnife: each required view under a root view is looked up
 * and stored into the activity's fields. Only iv_share is clickable, and its debouncing listener
 * forwards to ShareActivity.onClick. The binding keeps that view so unbind can detach the listener
 * after setting every field to null. unbind may be called only once.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View ivShareView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted text names the field in
    // the error.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.rcvShare = Utils.findRequiredViewAsType(source, R.id.rcv_share, "field 'rcvShare'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvShare1 = Utils.findRequiredViewAsType(source, R.id.tv_share1, "field 'tvShare1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Found and cast separately because the same view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    // Cast to TextView to match the activity field's declared type.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", TextView.class);
    ivShareView = view;
    // The debouncing listener drops rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.rcvShare = null;
    target.actionBar = null;
    target.tvShare = null;
    target.tvShare1 = null;
    target.tvContent = null;
    target.ivShare = null;
    target.tvCouponPrice = null;

    // Removing the listener stops the view from keeping the anonymous listener that refers back to
    // the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
