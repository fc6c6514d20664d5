/*
 * Butter Knife view binding for OrderDetailsActivity: it finds each bound field's view by id under
 * a root view and assigns it to the activity. Four views (copy, call, and the left and right
 * buttons) also get debounced click listeners, which all forward to the activity's single onClick;
 * that method switches on the view id. unbind clears every field and listener and throws if called
 * a second time.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * The four clickable views are kept in this class so unbind can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View tvCopyView;

  private View tvCallView;

  private View tvButLView;

  private View tvButRView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // With no root given, the window's decor view is used, so every id below is searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has a different type.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like, "field 'rcvLike'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
    target.tvCommodityAmount = Utils.findRequiredViewAsType(source, R.id.tv_commodity_amount, "field 'tvCommodityAmount'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvFullMinus = Utils.findRequiredViewAsType(source, R.id.tv_full_minus, "field 'tvFullMinus'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field; the same object is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The activity's onClick is marked @OnClick for these four ids and tells them apart with
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayment1 = Utils.findRequiredViewAsType(source, R.id.tv_payment1, "field 'tvPayment1'", TextView.class);
    target.tvPaymentState = Utils.findRequiredViewAsType(source, R.id.tv_payment_state, "field 'tvPaymentState'", TextView.class);
    target.tvObtainable = Utils.findRequiredViewAsType(source, R.id.tv_obtainable, "field 'tvObtainable'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The call view is bound the same way: one lookup feeds the field, the saved reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The left and right buttons are wired the same way; their visibility and text are set by the
    // activity when a details response arrives.
    view = Utils.findRequiredView(source, R.id.tv_but_l, "field 'tv_but_l' and method 'onClick'");
    target.tv_but_l = Utils.castView(view, R.id.tv_but_l, "field 'tv_but_l'", TextView.class);
    tvButLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_but_r, "field 'tv_but_r' and method 'onClick'");
    target.tv_but_r = Utils.castView(view, R.id.tv_but_r, "field 'tv_but_r'", TextView.class);
    tvButRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tv_sname'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // The guard runs before anything is cleared, so a repeated call throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 fields are cleared so the activity no longer holds its views after unbind.
    target.rcvData = null;
    target.rcvLike = null;
    target.actionBar = null;
    target.ivImg = null;
    target.tvAddress = null;
    target.tvName = null;
    target.ivRightArrow = null;
    target.tvPayment = null;
    target.tvDistribution = null;
    target.tvDistributionFee = null;
    target.tvCommodityAmount = null;
    target.tvCoupon = null;
    target.tvFullMinus = null;
    target.tvRed = null;
    target.tvPrice = null;
    target.tvOrderNum = null;
    target.tvCopy = null;
    target.tvPayment1 = null;
    target.tvPaymentState = null;
    target.tvObtainable = null;
    target.tvShopName = null;
    target.tvOrderDate = null;
    target.tvPhone = null;
    target.tvCall = null;
    target.tvRemarks = null;
    target.scrollView = null;
    target.tv_but_l = null;
    target.tv_but_r = null;
    target.tv_sname = null;
    target.tv_type = null;
    target.rlBottom = null;

    // Listeners are removed through the saved references, since the matching activity fields are
    // already null at this point.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvButLView.setOnClickListener(null);
    tvButLView = null;
    tvButRView.setOnClickListener(null);
    tvButRView = null;
  }
}
