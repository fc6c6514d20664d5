/*
 * Connects the order-confirmation screen's views to fields on a ConfirmOrderActivity and sends
 * clicks on eight of those views to its single onClick method. The constructor looks up every view
 * by id under a root view, stores each one in the activity's field and attaches a debouncing click
 * listener where a click handler is wanted. It also keeps its own references to the clickable
 * views, because unbind later has to remove their listeners. Bind once, then unbind once: a second
 * unbind throws.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

/**
 * Holds the binding state for one activity: which activity it fills, plus the eight views whose
 * listeners it must later remove.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind sets it back to null, and that null is
   * how a repeated unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of these eight fields keeps a clicked view after its activity field is cleared, so unbind
   * can still reach it. The rl_address view has no activity field, so this is its only reference.
   */
  private View shopDiscountClickView;

  private View fullClickView;

  private View redClickView;

  private View wxClickView;

  private View zfbClickView;

  private View settlementClickView;

  private View useSignRedClickView;

  private View addressClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this is called, or the lookups find nothing and throw.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing under source, and
   * castView throws if the view is of the wrong class. The quoted text names the field or method
   * in that error message, so a binding failure stops construction at the first missing view.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the same object can be
    // cast, remembered and given a listener.
    View view;
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.tvAddressDate = Utils.findRequiredViewAsType(source, R.id.tv_address_date, "field 'tvAddressDate'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    // The description names both the field and onClick, so the error points to both uses if this
    // id is absent.
    view = Utils.findRequiredView(source, R.id.iv_shop_discount, "field 'ivShopDiscount' and method 'onClick'");
    target.ivShopDiscount = Utils.castView(view, R.id.iv_shop_discount, "field 'ivShopDiscount'", TextView.class);
    shopDiscountClickView = view;
    // The debouncing listener drops a second click that comes before the previous one has been
    // reset, so a fast double tap reaches onClick only once. The clicked view is passed on
    // unchanged, so onClick has to tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'onClick'");
    target.ivFull = Utils.castView(view, R.id.iv_full, "field 'ivFull'", TextView.class);
    fullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red, "field 'tvRed' and method 'onClick'");
    target.tvRed = Utils.castView(view, R.id.tv_red, "field 'tvRed'", TextView.class);
    redClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as an EditText rather than a TextView, so the activity can read what the user typed.
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // These icons only get fields; the clicks are taken on their RelativeLayout rows just below
    // (rl_wx, rl_zfb).
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onClick'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row gets a field but no click listener, unlike the two rows above it.
    target.ivWxHy = Utils.findRequiredViewAsType(source, R.id.iv_wx_hy, "field 'ivWxHy'", ImageView.class);
    target.rlWxHy = Utils.findRequiredViewAsType(source, R.id.rl_wx_hy, "field 'rlWxHy'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvLlTotal = Utils.findRequiredViewAsType(source, R.id.tv_ll_total, "field 'tvLlTotal'", TextView.class);
    target.tvLlMoney = Utils.findRequiredViewAsType(source, R.id.tv_ll_money, "field 'tvLlMoney'", TextView.class);
    target.tvLlDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_ll_discount_money, "field 'tvLlDiscountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onClick'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    settlementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'llSettlement'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The only clickable view here that is cast to ImageView; the others are TextView or
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.iv_use_sign_red, "field 'ivUseSignRed' and method 'onClick'");
    target.ivUseSignRed = Utils.castView(view, R.id.iv_use_sign_red, "field 'ivUseSignRed'", ImageView.class);
    useSignRedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only: the activity has no field for it, so addressClickView is the sole
    // reference.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and then the listeners, so that neither the activity nor the
   * views keep each other reachable after the screen is gone.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call finds target already null and fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy is used for the rest of the method.
    this.target = null;

    target.rcvData = null;
    target.actionBar = null;
    target.ivImg = null;
    target.tvAddress = null;
    target.tvName = null;
    target.ivRightArrow = null;
    target.tvAddressDate = null;
    target.tvDistribution = null;
    target.ivShopDiscount = null;
    target.ivFull = null;
    target.tvRed = null;
    target.tvRemarks = null;
    target.tvTotal = null;
    target.tvTotalMoney = null;
    target.ivWx = null;
    target.rlWx = null;
    target.ivZfb = null;
    target.rlZfb = null;
    target.ivWxHy = null;
    target.rlWxHy = null;
    target.scrollView = null;
    target.tvLlTotal = null;
    target.tvLlMoney = null;
    target.tvLlDiscountMoney = null;
    target.tvSettlement = null;
    target.llSettlement = null;
    target.tvMessage = null;
    target.ivUseSignRed = null;

    // Removing the listener drops the anonymous listener, which captured target, so the view no
    // longer references the activity.
    shopDiscountClickView.setOnClickListener(null);
    shopDiscountClickView = null;
    fullClickView.setOnClickListener(null);
    fullClickView = null;
    redClickView.setOnClickListener(null);
    redClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    settlementClickView.setOnClickListener(null);
    settlementClickView = null;
    useSignRedClickView.setOnClickListener(null);
    useSignRedClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
  }
}
