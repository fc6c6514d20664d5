/*
 * Renders an order list in a RecyclerView, one card per OrderListBean, and sends button taps to
 * one listener. Each bind hides both action buttons, then fills the shop name and price lines. It
 * hands the order's goods to a nested OrderGoodsAdapter, which in turn nests an
 * OrderGoodsTypeAdapter for each item's attributes. It then walks the step, pay, pay_type and
 * dispatch ids to pick the status text and which buttons show. The right button's label alone
 * decides which listener method a tap calls.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderListBean;

/**
 * 订单
 */
public class OrderAdapter extends BaseStateAdapter<OrderListBean, OrderAdapter.OrderHolder> {
    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still gets
     * clicks; while it is null, taps do nothing.
     */
    private OnOrderAdapterListener listener;

    public void setListener(OnOrderAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected OrderHolder getViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(inflate(parent, R.layout.rv_item_order));
    }

    class OrderHolder extends BaseHolder<OrderListBean> {
        TextView tv_type = getView(R.id.tv_type);
        TextView tv_name = getView(R.id.tv_name);
        RecyclerView rcv_data = getView(R.id.rcv_data);
        TextView tv_total_price = getView(R.id.tv_total_price);
        TextView tv_discount = getView(R.id.tv_discount);
        TextView tv_paid_in = getView(R.id.tv_paid_in);

        // 左右按钮
        TextView tv_but_l = getView(R.id.tv_but_l);
        TextView tv_but_r = getView(R.id.tv_but_r);

        OrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(OrderListBean data) {
            // Both buttons start hidden on every bind because holders are recycled; each status
            // branch below shows only the buttons it needs, so a branch that shows none leaves the
            // card with no actions.
            tv_but_r.setVisibility(View.GONE);
            tv_but_l.setVisibility(View.GONE);

            // A new layout manager and adapter are made on every bind, so the nested list holds
            // only this order's goods; with nested scrolling off, the inner list does not take
            // part in the outer list's scrolling.
            rcv_data.setLayoutManager(new LinearLayoutManager(rcv_data.getContext()));
            rcv_data.setHasFixedSize(true);
            rcv_data.setNestedScrollingEnabled(false);
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter();
            rcv_data.setAdapter(orderGoodsAdapter);

            // Stays empty when no branch sets it, for example step "1" with pay "1" and pay_type
            // "3", and the status label is then blank.
            String status = "";

            tv_name.setText(data.getSname());
            tv_total_price.setText("总价 ￥" + data.getPrice());
            tv_paid_in.setText("实付 ￥" + data.getRmb_price());

            orderGoodsAdapter.setData(data.getGoodlist());

            // send_price is parsed as a double, so it must be numeric text: "8" gives "运费 ￥8",
            // while "0" or a negative value shows free shipping.
            if (Double.valueOf(data.getSend_price()) > 0) {
                tv_discount.setText("运费 ￥" + data.getSend_price());
            } else {
                tv_discount.setText("运费  免邮");
            }

            // 按订单状态设置状态文字和左右按钮
            switch (data.getStep().getId()) {
                // Step "0" splits on the pay id: unpaid ("0"), paid ("1"), and any other value,
                // which shows "待发货" with no buttons.
                case "0":
                    if (data.getPay().getId().equals("0")) {
                        // Among unpaid orders, pay_type "4" shows "待付款" with no pay button,
                        // pay_type "6" shows "待商家接单" with "去支付", and every other pay_type shows
                        // "待付款" with "去支付"; all three get "跟踪订单".
                        if (data.getPay_type().getId().equals("4")) {
                            status = "待付款";

                        } else if (data.getPay_type().getId().equals("6")) {
                            status = "待商家接单";
                            tv_but_r.setText("去支付");
                            tv_but_r.setVisibility(View.VISIBLE);

                        } else {
                            status = "待付款";
                            tv_but_r.setText("去支付");
                            tv_but_r.setVisibility(View.VISIBLE);
                        }
                        tv_but_l.setVisibility(View.VISIBLE);
                        tv_but_l.setText("跟踪订单");
                    } else if (data.getPay().getId().equals("1")) {// 待商家接单--跟踪订单
                        tv_but_l.setText("跟踪订单");
                        tv_but_l.setVisibility(View.VISIBLE);
                        status = "待商家接单";
                    } else { // 待发货
                        status = "待发货";
                    }

                    break;
                // Step "1": paid orders get a status only for pay_type 1, 2, 6 or 8, and unpaid
                // ones only for pay_type "4". Example: pay "1", pay_type "2", dispatch "3" gives
                // "待收货" with both buttons, and a right tap then calls onConfirm.
                case "1":
                    if (data.getPay().getId().equals("1")) {
                        switch (data.getPay_type().getId()) {  // 其他支付方式不显示状态
                            case "1":
                            case "2":
                            case "6":
                            case "8":
                                if (data.getDispatch().getId().equals("0")) { // 按配送状态区分
                                    status = "商家处理中";
                                    tv_but_l.setText("跟踪订单");
                                    tv_but_l.setVisibility(View.VISIBLE);
                                } else { // 待收货
                                    status = "待收货";
                                    tv_but_l.setText("跟踪订单");
                                    tv_but_l.setVisibility(View.VISIBLE);
                                    tv_but_r.setText("确认收货");
                                    tv_but_r.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    } else if (data.getPay().getId().equals("0")) {
                        if (data.getPay_type().getId().equals("4")) {
                            if (data.getDispatch().getId().equals("0")) { // 按配送状态区分
                                status = "商家处理中";
                            } else { // 待收货
                                status = "待收货";
                            }
                            tv_but_r.setText("去支付");
                            tv_but_r.setVisibility(View.VISIBLE);
                            tv_but_l.setText("跟踪订单");
                            tv_but_l.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case "2":// 已完成--删除订单--跟踪订单
                    status = "已完成";
                    tv_but_r.setText("删除订单");
                    tv_but_r.setVisibility(View.VISIBLE);
                    tv_but_l.setText("跟踪订单");
                    tv_but_l.setVisibility(View.VISIBLE);
                    break;
                case "3": // 商家取消--删除订单--跟踪订单
                    status = "商家取消";
                    tv_but_r.setText("删除订单");
                    tv_but_r.setVisibility(View.VISIBLE);
                    tv_but_l.setText("跟踪订单");
                    tv_but_l.setVisibility(View.VISIBLE);
                    break;
                case "4": // 已取消--删除订单--跟踪订单
                    status = "已取消";
                    tv_but_r.setText("删除订单");
                    tv_but_r.setVisibility(View.VISIBLE);
                    tv_but_l.setText("跟踪订单");
                    tv_but_l.setVisibility(View.VISIBLE);
                    break;
                // Any step id other than "0" to "4" lands here and is shown as closed, with delete
                // and track.
                default: // 交易关闭--删除订单--跟踪订单
                    status = "交易关闭";
                    tv_but_r.setText("删除订单");
                    tv_but_r.setVisibility(View.VISIBLE);
                    tv_but_l.setText("跟踪订单");
                    tv_but_l.setVisibility(View.VISIBLE);
                    break;
            }

            // Set once after the switch so that every path, blank ones included, replaces the text
            // left by the holder's previous order.
            tv_type.setText(status);

            // Both handlers are replaced on each bind and capture this bind's data, so a tap
            // reports the order now shown; the left button always means track.
            tv_but_l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTrack(data);
                    }
                }
            });

            tv_but_r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tap is routed by comparing the button's current text with the labels
                        // set above; renaming a label in the switch without changing it here makes
                        // that tap do nothing.
                        if (tv_but_r.getText().toString().equals("去支付")) {
                            listener.onPay(data);
                        } else if (tv_but_r.getText().toString().equals("删除订单")) {
                            listener.onDelete(data);
                        } else if (tv_but_r.getText().toString().equals("确认收货")) {
                            listener.onConfirm(data);
                        }
                    }
                }
            });
        }
    }

    /**
     * Callbacks for the card buttons; each one gets the bean of the tapped card.
     */
    public interface OnOrderAdapterListener {
        void onTrack(OrderListBean data);

        void onPay(OrderListBean data);

        void onConfirm(OrderListBean data);

        void onDelete(OrderListBean data);
    }
}
