/*
 * Binds the shopping fragment's layout to its fields and its clicks. The constructor finds six
 * views into target's fields and puts debounced listeners on three of them, each forwarding to
 * target.onClick. It keeps the target and the three clickable views so that unbind() can null the
 * fields and remove the listeners. unbind() works once per binding; a second call throws.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenbetor.shibangda.R;

/**
 * Wires ShoppingFragment's views and its three click targets (all-select, delete, settle), and
 * undoes both in unbind().
 */
public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that null is how a repeated unbind is detected.
   */
  private ShoppingFragment target;

  /**
   * These three views are kept so unbind() can detach their listeners; the target has no field for
   * the all-select row or the delete button.
   */
  private View llAllView;
  private View tvDeleteView;
  private View tvSettlementView;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The description text goes into the exception if the view is missing from the layout. The
    // view is found once and then used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onClick'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    // All three listeners pass the clicked view to the same target.onClick, so that method tells
    // them apart by the view. The debouncing base drops a repeat click that comes before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // target is cleared on the first call, so a second unbind stops here instead of touching views
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rcvData = null;
    target.tvEmpty = null;
    target.ivAll = null;
    target.tvTotalMoney = null;
    target.tvSettlement = null;

    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
