/*
 * Shows the order-confirmation screen for goods identified by the supplier and sup_goods strings.
 * The user picks an address, a payment row, a coupon and the is_use_signred flag. loadData asks
 * the presenter for the default address and the pay status. The address callback then requests the
 * order summary, and getConfirmOrderSuccess fills the totals and the coupon list. Settlement sends
 * a one-entry JSON list built from the first order group, and on success it opens
 * OnlinePaymentActivity. Event-bus events replace the address or close the screen.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.utils.ResUtils;
import com.dm.lib.utils.ToastMaker;
import com.google.gson.Gson;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.AddressEvent;
import com.zenbetor.shibangda.eventbas.OrderPayEvent;
import com.zenbetor.shibangda.surface.adapter.ConfirmOrderAdapter;
import com.zenbetor.shibangda.surface.dialog.ShopDiscountDialog;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ChooseCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderSubmitBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingSubmitBean;
import com.zenbetor.shibangda.surface.mvp.presenter.ConfirmOrderPresenter;
import com.zenbetor.shibangda.surface.mvp.view.ConfirmOrderView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderView {
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_remarks)
    EditText tvRemarks;
    @BindView(R.id.iv_shop_discount)
    TextView ivShopDiscount;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.iv_wx_hy)
    ImageView ivWxHy;
    @BindView(R.id.rl_wx_hy)
    RelativeLayout rlWxHy;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.ll_settlement)
    LinearLayout llSettlement;
    @BindView(R.id.iv_use_sign_red)
    ImageView ivUseSignRed;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.tv_address_date)
    TextView tvAddressDate;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_ll_total)
    TextView tvLlTotal;
    @BindView(R.id.tv_ll_money)
    TextView tvLlMoney;
    @BindView(R.id.tv_ll_discount_money)
    TextView tvLlDiscountMoney;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.iv_full)
    TextView ivFull;

    private ConfirmOrderAdapter adapter;
    private String supplier;
    private String sup_goods;
    /**
     * Order summary from the last getConfirmOrderSuccess. It is null until then, and both
     * settlement and the coupon dialog depend on it.
     */
    ConfirmOrderBean data;
    String is_cart;
    /**
     * "1" or "2", set by the two payment rows; it is sent with settlement and passed on to the
     * payment screen.
     */
    String pay_type = "1";
    /**
     * "1" or "0", toggled by iv_use_sign_red and sent with settlement; it starts as "1".
     */
    String is_use_signred = "1";
    /**
     * An empty string means no coupon; otherwise it holds the chosen coupon's id, and the first
     * available one is preselected.
     */
    public String coupon_id = "";//优惠券
    /**
     * Null until order data arrives; the coupon dialog opens only when this value is non-null and
     * non-zero.
     */
    private Integer available_num;
    /**
     * Stays null until a default address with text arrives or an AddressEvent is received, and
     * settlement refuses to proceed while it is empty.
     */
    private String address_id;
    /**
     * Coupons of the first order group, each given a display name, followed by a trailing "不使用优惠券"
     * entry whose empty id clears the coupon.
     */
    private List<ChooseCouponBean.AvailableBean> available;
    /**
     * Forwarded to OnlinePaymentActivity; it stays "1" until getPayStatusSuccess replaces it.
     */
    private String payStatus = "1";


    /**
     * Entry point for a direct purchase, with is_cart set to "0".
     */
    public static void startSelf(Context context, String supplier, String sup_goods) {
        startSelf(context, supplier, sup_goods, "0");
    }

    public static void startSelf(Context context, String supplier, String sup_goods, String is_cart) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("supplier", supplier);
        intent.putExtra("sup_goods", sup_goods);
        intent.putExtra("is_cart", is_cart);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        tvAddress.setText(event.getAddressListBean().getAddress() + event.getAddressListBean().getDetailed_address());
        tvName.setText(event.getAddressListBean().getName() + "    " + event.getAddressListBean().getMobi());
        address_id = event.getAddressListBean().getId();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ConfirmOrderPresenter initPresenter() {
        return new ConfirmOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        supplier = getIntent().getStringExtra("supplier");
        sup_goods = getIntent().getStringExtra("sup_goods");
        is_cart = getIntent().getStringExtra("is_cart");
        StatusBarCompat.setIconMode(this, true);
        adapter = new ConfirmOrderAdapter();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setHasFixedSize(true);
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The two requests are independent. The order summary is requested later, from
        // getAddressDefaultSuccess, because it needs the address id.
        presenter.getAddressDefault();
        presenter.getPayStatus();
    }

    @Override
    @OnClick({R.id.iv_shop_discount, R.id.iv_full, R.id.tv_red, R.id.rl_wx, R.id.rl_zfb, R.id.tv_settlement,
            R.id.rl_address, R.id.iv_use_sign_red})
    public void onClick(View view) {
        super.onClick(view);
        Drawable drawable = null;
        switch (view.getId()) {
            case R.id.rl_address:
                AddressActivity.startSelf(getContext(), true);
                break;
            case R.id.rl_wx:
                pay_type = "1";
                ivWx.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
                ivZfb.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
                break;
            case R.id.rl_zfb:
                pay_type = "2";
                ivZfb.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
                ivWx.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
                break;
            case R.id.tv_settlement:
                // Order data can be loaded while the address is still unset, so this check comes
                // before anything is built.
                if (TextUtils.isEmpty(address_id)) {
                    ToastMaker.make("请选择地址").show();
                    return;
                }
                // Only the first order group is submitted: one ShoppingSubmitBean with its id, pay
                // type, remark text and coupon id, which Gson turns into a one-element JSON array.
                // If data has not arrived yet, the tap does nothing.
                List<ShoppingSubmitBean> goods = new ArrayList<>();
                ShoppingSubmitBean goodsBean = new ShoppingSubmitBean();
                if (data != null) {
                    goodsBean.setId(data.getOrder_data().get(0).getId());
                    goodsBean.setPay_type(pay_type);
                    goodsBean.setInfo(tvRemarks.getText().toString());
                    goodsBean.setCoupon_id(coupon_id);
                    goods.add(goodsBean);
                    presenter.getConfirmOrderSubmit(address_id, is_cart, is_use_signred, new Gson().toJson(goods), sup_goods);
                }
                break;
            case R.id.iv_shop_discount:
                // 订单数据未加载或无可用优惠券时不弹窗
                if (available_num == null || available_num == 0) {
                    return;
                }
                // The dialog receives the current coupon_id and the shared available list, whose
                // last entry is the "no coupon" option.
                ShopDiscountDialog.with(getActivity(), coupon_id, available, new ShopDiscountDialog.ShopDiscountListener() {
                    @Override
                    public void onClick(ChooseCouponBean.AvailableBean bean) {
                        coupon_id = bean.getCoupon_id();
                        ivShopDiscount.setText(bean.getName());
                        // An empty id means the "no coupon" entry was chosen, so both totals fall
                        // back to the order cost and the discount shows zero.
                        if (TextUtils.isEmpty(coupon_id)) {
                            //不使用优惠券
                            tvTotalMoney.setText(data.getCost());
                            tvLlMoney.setText(data.getCost());
                            tvLlDiscountMoney.setText("优惠￥0");
                        } else {
                            //使用优惠券
                            Double numDouble = Double.parseDouble(data.getCost()) - Double.parseDouble(bean.getMoney());
                            tvTotalMoney.setText(getStringNumber(numDouble, 2));
                            tvLlMoney.setText(getStringNumber(numDouble, 2));
                            Double discount = Double.parseDouble(data.getCost()) - numDouble;
                            tvLlDiscountMoney.setText("优惠￥" + getStringNumber(discount, 2));
                        }
                    }
                }).show();
                break;
            case R.id.iv_use_sign_red:
                // Toggle rule: "0" becomes "1" with iv_set_choices, and any other value becomes
                // "0" with iv_set_choice.
                if (is_use_signred.equals("0")) {
                    is_use_signred = "1";
                    drawable = getResources().getDrawable(R.mipmap.iv_set_choices);
                } else {
                    is_use_signred = "0";
                    drawable = getResources().getDrawable(R.mipmap.iv_set_choice);
                }
                ivUseSignRed.setImageDrawable(drawable);
                break;
        }
    }

    @Override
    public void getAddressDefaultSuccess(int code, AddressListBean address) {
        //获取地址
        presenter.getConfirmOrder(address.getId(), supplier, sup_goods);
        presenter.getChooseCoupon(sup_goods);
        if (TextUtils.isEmpty(address.getAddress())) {
            return;
        }
        tvAddress.setText(address.getAddress() + address.getDetailed_address());
        tvName.setText(address.getName() + "    " + address.getMobi());
        address_id = address.getId();
    }

    @Override
    public void getConfirmOrderSuccess(int code, ConfirmOrderBean confirmOrder) {
        // Stored first so that the settlement and coupon-dialog handlers can use it.
        data = confirmOrder;

        adapter.setData(data.getOrder_data());
        tvLlTotal.setText("共" + data.getSum_nums() + "件");
        tvTotal.setText("共" + data.getSum_nums() + "件");
        tvLlMoney.setText(data.getSum_price());
        tvTotalMoney.setText(data.getSum_price());
        // The shown discount is cost minus sum_price; for example, cost "120" and sum_price "100"
        // give 20.0, shown as "优惠￥20.00".
        Double value = Double.parseDouble(data.getCost()) - Double.parseDouble(data.getSum_price());
        tvLlDiscountMoney.setText("优惠￥" + getStringNumber(value, 2));
        // tvMessage is hidden when send_price_str is empty and shown otherwise; its text is set
        // just below in either case.
        if (TextUtils.isEmpty(data.getSend_price_str())) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
        }
        ivFull.setText("-￥" + data.getReduction_price());
        tvMessage.setText(data.getSend_price_str());
        // The delivery fee, delivery time and coupon count all come from the first order group
        // only.
        tvDistribution.setText("￥" + data.getOrder_data().get(0).getSend_price());
        available_num = data.getOrder_data().get(0).getCoupon_data().getAvailable_num();
        tvAddressDate.setText("预计配送时间：" + data.getOrder_data().get(0).getSend_str());
        tvAddressDate.setVisibility(View.VISIBLE);
        // With no coupons, only the label changes and the dialog stays closed. Otherwise each
        // coupon is named from use_min_amount and money, for example "满100元减10元", and the first
        // one is preselected into coupon_id and the label.
        if (available_num == 0) {
            ivShopDiscount.setText("暂无可用优惠券");
        } else {
            available = data.getOrder_data().get(0).getCoupon_data().getAvailable();
            for (int i = 0; i < available.size(); i++) {
                available.get(i).setName("满" + available.get(i).getUse_min_amount() + "元减" + available.get(i).getMoney() + "元");
                if (i == 0) {
                    coupon_id = available.get(i).getCoupon_id();
                    ivShopDiscount.setText(available.get(i).getName());
                }
            }

            // The "no coupon" option is appended last, which keeps the real coupons at the front
            // so index 0 stays the preselected one.
            ChooseCouponBean.AvailableBean bean = new ChooseCouponBean.AvailableBean();
            bean.setName("不使用优惠券");
            bean.setCoupon_id("");
            available.add(bean);
        }
    }

    @Override
    public void getConfirmOrderSubmitSuccess(int code, ConfirmOrderSubmitBean data) {
        // Passes the server-returned price, order id and idstr to the payment screen, together
        // with the chosen pay_type and payStatus.
        OnlinePaymentActivity.startSelf(getContext(), data.getPrice(), data.getId(), pay_type, payStatus, data.getIdstr());
    }

    @Override
    public void getChooseCouponSuccess(int code, ChooseCouponBean data) {

    }

    @Override
    public void getPayStatusSuccess(int code, PayStatusBean data) {
        payStatus = data.getPay_type();
    }

    /**
     * 保留指定位数的小数（多余位数直接舍去），位数不足时在后面补0
     */
    public static String getStringNumber(double value, int digits) {
        NumberFormat nf = getNumberFormat(digits);
        // Replaces the HALF_UP mode set by getNumberFormat, so extra digits are cut instead of
        // rounded: 12.349 gives "12.34", not "12.35".
        nf.setRoundingMode(RoundingMode.DOWN);
        return nf.format(value);
    }

    private static NumberFormat getNumberFormat(int digits) {
        // Locale.CHINA makes '.' the decimal separator whatever the device locale is.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.CHINA);
        nf.setMinimumFractionDigits(digits);// 设置保留多少位小数
        nf.setMaximumFractionDigits(digits);// 设置保留多少位小数
        nf.setGroupingUsed(false);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf;
    }

}
