/*
 * Shows the details of one order, identified by the "id" extra given to startSelf. initView reads
 * that id and sets up a goods list and a two-column grid, and loadData asks the presenter for the
 * order details and for the pay status. When the details arrive, getGroupDetailsSuccess stores
 * them in data, fills the text views, and uses the step, pay, pay type and dispatch ids to pick a
 * status label and which of the two bottom buttons to show and with what text. onClick then acts
 * on the stored data and on the right button's current text. A successful step change reloads the
 * details, and a successful delete closes the screen.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.dialog.TipDialog;
import com.dm.lib.core.listener.SimpleCallback;
import com.dm.lib.utils.CopyUtils;
import com.dm.lib.utils.IntentUtils;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.adapter.OrderGoodsAdapter;
import com.zenbetor.shibangda.surface.dialog.CancelOrderDialog;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.presenter.GroupDetailsPresenter;
import com.zenbetor.shibangda.surface.mvp.view.GroupDetailsView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<GroupDetailsPresenter> implements GroupDetailsView {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.rcv_like)
    RecyclerView rcvLike;
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.tv_commodity_amount)
    TextView tvCommodityAmount;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_full_minus)
    TextView tvFullMinus;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_payment1)
    TextView tvPayment1;
    @BindView(R.id.tv_payment_state)
    TextView tvPaymentState;
    @BindView(R.id.tv_obtainable)
    TextView tvObtainable;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_but_l)
    TextView tv_but_l;
    @BindView(R.id.tv_but_r)
    TextView tv_but_r;
    @BindView(R.id.tv_sname)
    TextView tv_sname;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;


    /**
     * Goods list adapter; its data is replaced each time a details response arrives.
     */
    OrderGoodsAdapter adapter;
    private String id;
    /**
     * Stays null until the first details response, and onClick ignores every click until then.
     */
    OrderDetailsBean data;
    /**
     * Defaults to "1" until getPayStatusSuccess replaces it, and is passed unchanged to the
     * payment screen.
     */
    private String payStatus = "1";

    /**
     * The order id travels as the "id" extra, which initView reads back.
     */
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected GroupDetailsPresenter initPresenter() {
        return new GroupDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        // Kept so loadData can request the details and getOrderDetailsStepSuccess can reload them
        // later.
        id = getIntent().getStringExtra("id");
        StatusBarCompat.setIconMode(this, true);

        adapter = new OrderGoodsAdapter();
        rcvData.setHasFixedSize(true);
        // Turning off nested scrolling keeps this list from taking part in nested scrolling with a
        // scrolling parent.
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);

        HomeDataAdapter adapterLike = new HomeDataAdapter();
        // Two spans, laid out vertically in a staggered grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvLike.setLayoutManager(staggeredGridLayoutManager);
        rcvLike.setHasFixedSize(true);
        rcvLike.setNestedScrollingEnabled(false);
        rcvLike.setAdapter(adapterLike);
    }

    @Override
    protected void loadData() {
        // These are two separate requests. payStatus keeps its default of "1" until the pay status
        // callback runs, even if the details have already arrived.
        presenter.getOrderDetails(id);
        presenter.getPayStatus();
    }

    @Override
    @OnClick({R.id.tv_copy, R.id.tv_call,R.id.tv_but_l,R.id.tv_but_r})
    public void onClick(View view) {
        // The base class handles the click first; the checks below apply only after that.
        super.onClick(view);
        if (data==null){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the order code that getGroupDetailsSuccess put into tvOrderNum.
                CopyUtils.copyText(tvOrderNum);
                ToastMaker.showShort("复制成功");
                break;
            case R.id.tv_call:
                // The dialog shows the number in tvPhone, which holds the shop's scontact_tel, and
                // the yes action dials that same text.
                TipDialog.with(getContext())
                        .title("拨打电话")
                        .message(tvPhone.getText().toString())
                        .yesText("拨打")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void data) {
                                IntentUtils.dialingPhone(getActivity(), tvPhone.getText().toString());
                            }
                        })
                        .show();
                break;
            case R.id.tv_but_l:
                // When the step call succeeds, the details are reloaded, and step "4" then shows
                // the label 已取消 with both buttons hidden.
                CancelOrderDialog.with(getActivity(), new CancelOrderDialog.CancelOrderListener() {
                    @Override
                    public void onClick(String reason) {
                        // Step "4" is sent with the cancel reason the dialog hands back as remark.
                        presenter.getOrderDetailsStep(data.getId(),"4",reason);
                    }
                }).show();
                break;
            case R.id.tv_but_r:
                // The action depends on the text that getGroupDetailsSuccess last gave this
                // button. "去支付" opens the payment screen with rmb_price, the id, "1", payStatus
                // and idstr. "确认收货" sends step "2", so after the reload the label reads 已完成. Any
                // other text does nothing.
                if (tv_but_r.getText().toString().equals("去支付")){
                    OnlinePaymentActivity.startSelf(getContext(), data.getRmb_price(), data.getId(),"1",payStatus,data.getIdstr());
                }else if (tv_but_r.getText().toString().equals("确认收货")){
                    presenter.getOrderDetailsStep(data.getId(),"2","");
                }
                break;
        }
    }

    @Override
    public void getGroupDetailsSuccess(int code, OrderDetailsBean orderDetails) {
        // Stored so that onClick can use the order's id, price and idstr.
        data=orderDetails;
        //订单信息
        tvAddress.setText(orderDetails.getAddress());
        // The shop name and contact phone are joined by four spaces.
        tvName.setText(orderDetails.getShop_name() + "    " + orderDetails.getContact_tel());
        // getPay_type, getSend_type, getPay, getStep and getDispatch are dereferenced without
        // checks, so a null sub-object here or below throws a NullPointerException.
        tvPayment.setText(orderDetails.getPay_type().getName());
        tvDistribution.setText(orderDetails.getSend_type().getName());
        // The fee and discount values get a "￥" prefix; the commodity amount and the total are
        // shown exactly as received.
        tvDistributionFee.setText("￥" + orderDetails.getSend_price());
        tvCommodityAmount.setText(orderDetails.getPrice());
        tvCoupon.setText("￥" + orderDetails.getCoupon_price());
        tvFullMinus.setText("￥" + orderDetails.getReduction_price());
        tvRed.setText("￥" + orderDetails.getSignred());
        tvPrice.setText(orderDetails.getRmb_price());
        //其他信息
        tvOrderNum.setText(orderDetails.getCode());
        tvPayment1.setText(orderDetails.getPay_type().getName());
        tvPaymentState.setText(orderDetails.getPay().getName());
        tvObtainable.setText(orderDetails.getPoints());
        tvShopName.setText(orderDetails.getSname());
        tvOrderDate.setText(orderDetails.getAdd_time());
        tvPhone.setText(orderDetails.getScontact_tel());
        tvRemarks.setText(orderDetails.getInfo());
        //按钮部分
        tv_but_r.setVisibility(View.GONE);
        tv_but_l.setVisibility(View.GONE);
        tv_sname.setText(orderDetails.getSname());
        String name = "";
        // The status label starts as "", and some step "1" paths leave it empty. Example: step
        // "1", pay "1", pay type "2", dispatch "3" sets the right button to 确认收货 and the label to
        // 待收货.
        switch (orderDetails.getStep().getId()) {
            case "1":
                // For step "1", a paid order with pay type 1, 2, 6 or 8 is labelled by dispatch.
                // Any other pay type gets an empty label.
                if (orderDetails.getPay().getId().equals("1")) {
                    switch (orderDetails.getPay_type().getId()){
                        case "1":
                        case "2":
                        case "6":
                        case "8":
                            if (orderDetails.getDispatch().getId().equals("0")){
                                name = "商家处理中";
                            }else {
                                tv_but_r.setText("确认收货");
                                tv_but_r.setVisibility(View.VISIBLE);
                                name = "待收货";
                            }
                            break;
                        default:
                            name = "";
                            break;
                    }
                } else if (orderDetails.getPay().getId().equals("0") && orderDetails.getPay_type().getId().equals("4")) {
                    if (orderDetails.getDispatch().getId().equals("0")){
                        name = "商家处理中";
                    }else {
                        name = "待收货";
                    }
                    tv_but_r.setText("去支付");
                    tv_but_r.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                name="已完成";
                break;
            case "3":
                name="商家取消";
                break;
            case "4":
                name="已取消";
                break;
            case "0":
                // For step "0", pay id "1" allows cancelling and waits for the shop to accept. Any
                // other non-"0" pay id only reads 待发货.
                if (!orderDetails.getPay().getId().equals("0")) {
                    if (orderDetails.getPay().getId().equals("1")) {
                        tv_but_l.setText("取消订单");
                        tv_but_l.setVisibility(View.VISIBLE);
                        name="待商家接单";
                    } else {
                        name="待发货";
                    }
                } else {
                    // For an unpaid step "0" order, pay type "4" shows no buttons. Pay type "6"
                    // shows both buttons with 待商家接单, and every other type shows both buttons with
                    // 待付款.
                    if (orderDetails.getPay_type().getId().equals("4")){
                        name = "待付款";
                    }else {
                        if (orderDetails.getPay_type().getId().equals("6")){
                            tv_but_r.setText("去支付");
                            tv_but_r.setVisibility(View.VISIBLE);
                            tv_but_l.setText("取消订单");
                            tv_but_l.setVisibility(View.VISIBLE);
                            name = "待商家接单";
                        }else {
                            tv_but_r.setText("去支付");
                            tv_but_r.setVisibility(View.VISIBLE);
                            tv_but_l.setText("取消订单");
                            tv_but_l.setVisibility(View.VISIBLE);
                            name = "待付款";
                        }
                    }
                }
                break;
            default:
                // Any step id not listed above, such as "5", is labelled 交易关闭.
                name="交易关闭";
                break;
        }
        tv_type.setText(name);
        // The goods list is replaced with this order's goods.
        adapter.setData(orderDetails.getGoodlist());

    }

    @Override
    public void getOrderDetailsDelSuccess(int code, Object data) {
        // Closes the screen once the presenter reports a successful delete.
        finish();
    }

    @Override
    public void getOrderDetailsStepSuccess(int code, Object data) {
        // Reloads the details so the label and buttons are recomputed from the new step.
        presenter.getOrderDetails(id);
    }

    @Override
    public void getPayStatusSuccess(int code, PayStatusBean data) {
        // Overwrites the default "1" with the pay_type from the response; the tv_but_r 去支付 path
        // uses this value.
        payStatus = data.getPay_type();
    }
}
