/*
 * Connects the views of an inflated layout to the fields of a MyFragment and sends their clicks to
 * its onClick method, then undoes that wiring on request. The constructor looks each view up by id
 * under the given root and casts it to the type the field expects. It stores the view on the
 * target and, for clickable views, keeps its own reference and attaches a debounced listener.
 * unbind reverses both halves: it nulls the target's view fields, then detaches every listener it
 * attached and drops its own references. The constructor runs once per inflated view, and unbind
 * may run at most once after it.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetor.shibangda.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set in the constructor and cleared by unbind, which treats a
   * null value as proof of a second call.
   */
  private MyFragment target;

  /**
   * Each *View field below holds a clickable view only so that unbind can remove the listener from
   * it. The fragment's own field for that view may be typed differently or may not exist, as with
   * rlPhoneView.
   */
  private View ivMyServiceView;

  private View ivSetingView;

  private View ivHeadView;

  private View tvPhoneView;

  private View rlOrderAllView;

  private View rlMyShippedView;

  private View rlMyReceivedView;

  private View rlMyCompleteView;

  private View rlCollectionView;

  private View rlCouponView;

  private View rlIntegralView;

  private View rlAddressView;

  private View ivMySignIn1View;

  private View ivMySignIn2View;

  private View rlPhoneView;

  /**
   * source is the root view to search. Each lookup throws an IllegalStateException naming the
   * field or method when the id is missing, and castView throws when the view is not of the
   * expected class. So a layout change that drops or retypes one of these ids breaks binding at
   * once rather than later.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately here, unlike findRequiredViewAsType,
    // because the untyped view is also needed as the click source and as the reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_my_service, "field 'ivMyService' and method 'onClick'");
    target.ivMyService = Utils.castView(view, R.id.iv_my_service, "field 'ivMyService'", ImageView.class);
    ivMyServiceView = view;
    // The debounced listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap on any of these views reaches target.onClick once. Every clickable view
    // shares the same onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seting, "field 'ivSeting' and method 'onClick'");
    target.ivSeting = Utils.castView(view, R.id.iv_seting, "field 'ivSeting'", ImageView.class);
    ivSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // needs to null their fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", RoundTextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all, "field 'rlOrderAll' and method 'onClick'");
    target.rlOrderAll = Utils.castView(view, R.id.rl_order_all, "field 'rlOrderAll'", RelativeLayout.class);
    rlOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_shipped, "field 'rlMyShipped' and method 'onClick'");
    target.rlMyShipped = Utils.castView(view, R.id.rl_my_shipped, "field 'rlMyShipped'", RelativeLayout.class);
    rlMyShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_received, "field 'rlMyReceived' and method 'onClick'");
    target.rlMyReceived = Utils.castView(view, R.id.rl_my_received, "field 'rlMyReceived'", RelativeLayout.class);
    rlMyReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_complete, "field 'rlMyComplete' and method 'onClick'");
    target.rlMyComplete = Utils.castView(view, R.id.rl_my_complete, "field 'rlMyComplete'", RelativeLayout.class);
    rlMyCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RoundLinearLayout.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onClick'");
    target.rlCollection = Utils.castView(view, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.tv_receive_coupon, "field 'tvReceiveCoupon'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onClick'");
    target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    rlIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFunction = Utils.findRequiredViewAsType(source, R.id.rl_function, "field 'rlFunction'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_my_sign_in1, "field 'ivMySignIn1' and method 'onClick'");
    target.ivMySignIn1 = Utils.castView(view, R.id.iv_my_sign_in1, "field 'ivMySignIn1'", ImageView.class);
    ivMySignIn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_sign_in2, "field 'ivMySignIn2' and method 'onClick'");
    target.ivMySignIn2 = Utils.castView(view, R.id.iv_my_sign_in2, "field 'ivMySignIn2'", ImageView.class);
    ivMySignIn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // swipeRefresh is bound here as the androidx SwipeRefreshLayout, while the other fragments in
    // this package bind the same id as a SmartRefreshLayout. The field type declared in MyFragment
    // must match this class.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvMyShippedNum = Utils.findRequiredViewAsType(source, R.id.tv_my_shipped_num, "field 'tvMyShippedNum'", TextView.class);
    target.tvMyReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_my_received_num, "field 'tvMyReceivedNum'", TextView.class);
    // rl_phone is only a click source: the fragment has no field for it, so nothing is cast or
    // assigned, and unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears the target before anything else, so a second call finds null and throws
    // instead of touching the views twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected once the fragment's view is
    // destroyed, even while the fragment itself lives on.
    target.ivMyService = null;
    target.ivSeting = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlOrderAll = null;
    target.rlMyShipped = null;
    target.rlMyReceived = null;
    target.rlMyComplete = null;
    target.rlTab = null;
    target.tvCollection = null;
    target.rlCollection = null;
    target.tvCoupon = null;
    target.tvReceiveCoupon = null;
    target.tvCouponNum = null;
    target.rlCoupon = null;
    target.tvIntegral = null;
    target.rlIntegral = null;
    target.rlAddress = null;
    target.rlFunction = null;
    target.ivMySignIn1 = null;
    target.ivMySignIn2 = null;
    target.swipeRefresh = null;
    target.tvMyShippedNum = null;
    target.tvMyReceivedNum = null;

    // The listeners capture the constructor's target parameter, not this.target, so they still
    // reach the fragment after the field is cleared. Removing them from the views is what breaks
    // that link and stops clicks from landing in an unbound fragment.
    ivMyServiceView.setOnClickListener(null);
    ivMyServiceView = null;
    ivSetingView.setOnClickListener(null);
    ivSetingView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    rlOrderAllView.setOnClickListener(null);
    rlOrderAllView = null;
    rlMyShippedView.setOnClickListener(null);
    rlMyShippedView = null;
    rlMyReceivedView.setOnClickListener(null);
    rlMyReceivedView = null;
    rlMyCompleteView.setOnClickListener(null);
    rlMyCompleteView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    ivMySignIn1View.setOnClickListener(null);
    ivMySignIn1View = null;
    ivMySignIn2View.setOnClickListener(null);
    ivMySignIn2View = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
