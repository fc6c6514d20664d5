/*
 * Connects the goods detail page's fields to views in its layout and sends its clickable views to
 * one handler. The constructor looks up each id in the source view, casts it and writes it into
 * the activity. Clickable views are also kept here so unbind can later remove their listeners.
 * unbind clears every field and listener and may run only once, after which the activity holds no
 * views from this binding.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.youth.banner.Banner;
import com.zenbetor.shibangda.R;

/**
 * Binds every annotated field of GoodsDetailsActivity and routes its nine clickable views to
 * onClick. Each required lookup throws when the id is missing from the layout or the view has a
 * different type.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * Click views are held apart from the target's fields because unbind nulls those fields before
   * it removes the listeners.
   */
  private View ivBackClickView;

  private View ivGroupCollectionClickView;

  private View ivGroupShopClickView;

  private View ivGroupShoppingClickView;

  private View tvShopClickView;

  private View tvCouponClickView;

  private View tvPurchaseClickView;

  private View tvShareClickView;

  private View tvAddShoppingClickView;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // An activity binds against its decor view, so ids are searched through the whole window,
    // including anything added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Only its last value stays here, and the others are
    // saved in the click fields.
    View view;
    // Finds the id under source and casts it in one call. The quoted text names the field in the
    // error thrown when the view is absent or of another type.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", Banner.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
    // Clickable views are first looked up as plain View and cast afterwards, so the uncast view
    // can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener drops clicks that follow an earlier debounced click too
    // closely, so a fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view is passed through as is, so the single handler on the activity must
        // tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    // Same wiring as the back button. The listener captures the final target, which is why unbind
    // has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onClick'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", RoundTextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_group_collection, "field 'ivGroupCollection' and method 'onClick'");
    // castView checks the class, so the layout must hold a TextView, or a subclass of it, at this
    // id.
    target.ivGroupCollection = Utils.castView(view, R.id.iv_group_collection, "field 'ivGroupCollection'", TextView.class);
    ivGroupCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_group_shop, "field 'ivGroupShop' and method 'onClick'");
    target.ivGroupShop = Utils.castView(view, R.id.iv_group_shop, "field 'ivGroupShop'", TextView.class);
    ivGroupShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_shopping, "field 'ivGroupShopping' and method 'onClick'");
    target.ivGroupShopping = Utils.castView(view, R.id.iv_group_shopping, "field 'ivGroupShopping'", TextView.class);
    ivGroupShoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookups run in source order. The first missing or mistyped view throws, leaving the
    // fields after it unset.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_home_tab4_num = Utils.findRequiredViewAsType(source, R.id.tv_home_tab4_num, "field 'tv_home_tab4_num'", RoundTextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.tvMinusCoupon = Utils.findRequiredViewAsType(source, R.id.tv_minus_coupon, "field 'tvMinusCoupon'", RoundTextView.class);
    target.tvOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tvOriginalCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onClick'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    tvPurchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shopping, "field 'tvAddShopping' and method 'onClick'");
    target.tvAddShopping = Utils.castView(view, R.id.tv_add_shopping, "field 'tvAddShopping'", TextView.class);
    tvAddShoppingClickView = view;
    // This is the last clickable view, so once the constructor returns every click field is
    // non-null. unbind relies on this and calls them without null checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reached through the Unbinder that ButterKnife.bind returned, which BaseActivity.onDestroy
   * calls before the page goes away.
   */
  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call throws, so callers keep the Unbinder only until they unbind it, as
    // BaseActivity does by nulling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so this binding no longer points to
    // the activity either.
    this.target = null;

    // Fields are nulled so a destroyed activity does not keep its view tree reachable through
    // them.
    target.rcvData = null;
    target.ivBanner = null;
    target.tvNum = null;
    target.wvWeb = null;
    target.ivBack = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.tvIntegral = null;
    target.tvIntroduce = null;
    target.tvShare = null;
    target.tvExplain = null;
    target.tvCoupon = null;
    target.tvShop = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.ivGroupCollection = null;
    target.llGroup = null;
    target.ivGroupShop = null;
    target.ivGroupShopping = null;
    target.scrollView = null;
    target.tvEmpty = null;
    target.tv_home_tab4_num = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvPromotion = null;
    target.tvNum1 = null;
    target.tvMinusCoupon = null;
    target.tvOriginalCost = null;
    target.tvPurchase = null;
    target.tvPurchaseNum = null;
    target.tvAddShopping = null;

    // Each listener closes over the activity. Removing it from its view and dropping the view
    // reference leaves the views with no path back to the page.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivGroupCollectionClickView.setOnClickListener(null);
    ivGroupCollectionClickView = null;
    ivGroupShopClickView.setOnClickListener(null);
    ivGroupShopClickView = null;
    ivGroupShoppingClickView.setOnClickListener(null);
    ivGroupShoppingClickView = null;
    tvShopClickView.setOnClickListener(null);
    tvShopClickView = null;
    tvCouponClickView.setOnClickListener(null);
    tvCouponClickView = null;
    tvPurchaseClickView.setOnClickListener(null);
    tvPurchaseClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvAddShoppingClickView.setOnClickListener(null);
    // Once this last reference is dropped the binding holds no views and no target.
    tvAddShoppingClickView = null;
  }
}
