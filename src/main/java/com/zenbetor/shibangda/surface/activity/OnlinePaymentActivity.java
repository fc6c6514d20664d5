/*
 * Lets the user choose how to pay for an order and starts the matching payment flow. startSelf
 * passes price, order id, an initial pay_type, payStatus and idStr as extras, which initView reads
 * back. The method rows only change pay_type, and the submit button branches first on payStatus
 * and then on pay_type to call a presenter request or open a WeChat mini program. Presenter
 * success callbacks pass the returned parameters to the WeChat SDK, to an Alipay PayTask on a
 * worker thread, to a WeChat share, or to more presenter calls. Alipay results are posted as
 * OrderPayEvent, and onEvent turns any such event into the result screen and closes this one.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dm.lib.utils.ResUtils;
import com.dm.lib.utils.ToastMaker;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.OrderPayEvent;
import com.zenbetor.shibangda.eventbas.ShoppingEvent;
import com.zenbetor.shibangda.surface.mvp.model.bean.AnotherPayBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentUMS;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentZFBBean;
import com.zenbetor.shibangda.surface.mvp.presenter.OnlinePaymentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.OnlinePaymentView;
import com.zenbetor.shibangda.utils.PayResult;
import com.zenbetor.shibangda.utils.WxShareUtils;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

public class OnlinePaymentActivity extends BaseActivity<OnlinePaymentPresenter> implements OnlinePaymentView {

    /**
     * Set when payStatus is "2" and the payment leaves this screen (mini program launch or the
     * "22" request); once set, onResume asks the presenter for the order's payment state each time
     * the activity comes back.
     */
    boolean isWX_XCX_Pay;
    String idStr;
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
    String price;
    String id;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;

    /**
     * Starts as the extra and is overwritten by the row taps: "1" WeChat, "2" Alipay, "3" friend
     * pays. Submit calls equals on it, so either the extra or a row tap must have set it, and any
     * value other than "1" or "2" takes the friend-pay branch.
     */
    String pay_type;


    /**
     * All five values travel as string extras; initView reads them back under the same keys.
     */
    public static void startSelf(Context context, String price, String id,String pay_type,String payStatus,String idStr) {
        Intent intent = new Intent(context, OnlinePaymentActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("id", id);
        intent.putExtra("pay_type", pay_type);
        intent.putExtra("payStatus", payStatus);
        intent.putExtra("idStr", idStr);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event) {
        // 200 is what the Alipay handler posts for status "9000"; every other type opens the
        // result screen in its failure form.
        if (event.getType() == 200) {
            OrderPaySuccessActivity.startSelf(getContext(), price, id, true,idStr);
        } else {
            OrderPaySuccessActivity.startSelf(getContext(), price, id, false,idStr);
        }
        // Finishing means going back from the result screen does not return to this payment page.
        finish();
    }

    /**
     * Submit acts only on "1" or "2"; any other non-null value makes the button do nothing.
     */
    String payStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_payment;
    }

    @Override
    protected OnlinePaymentPresenter initPresenter() {
        return new OnlinePaymentPresenter();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this,true);
        price = getIntent().getStringExtra("price");
        id = getIntent().getStringExtra("id");
        pay_type = getIntent().getStringExtra("pay_type");

        payStatus = getIntent().getStringExtra("payStatus");
        idStr = getIntent().getStringExtra("idStr");
        // The price string is shown as passed in, after a yuan sign, with no number formatting.
        tv_price.setText("￥" + price);

    }

    @Override
    protected void loadData() {

    }

    @Override
    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.rl_wx_hy, R.id.tv_submit})
    public void onClick(View view) {
        // The base class sees the click first; the switch then handles only this screen's four
        // views.
        super.onClick(view);
        switch (view.getId()) {
            //微信
            case R.id.rl_wx:
                // Row taps only record the choice and swap the check icons so exactly one looks
                // selected; nothing is sent until submit.
                pay_type = "1";
                ivWx.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
                ivZfb.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
                ivWxHy.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
                break;
            //支付宝
            case R.id.rl_zfb:
                pay_type = "2";
                ivZfb.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
                ivWx.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
                ivWxHy.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));

                break;
            //微信好友代付
            case R.id.rl_wx_hy:
                pay_type = "3";
                ivWx.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
                ivZfb.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
                ivWxHy.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
                break;
            case R.id.tv_submit:
                // payStatus "1": WeChat calls getConfirmOrderPay, Alipay calls
                // getConfirmOrderPayZFB, and friend-pay calls getAnotherPayData. Both WeChat-based
                // branches first check that WeChat is installed and otherwise only show a toast.
                if(payStatus.equals("1")){

                    if(pay_type.equals("1")){
                        if(!App.getIWXAPI().isWXAppInstalled()){
                            ToastMaker.showShort("您还没有安装微信");
                        }else{
                            presenter.getConfirmOrderPay(id,pay_type);
                        }
                    }else if(pay_type.equals("2")){
                        presenter.getConfirmOrderPayZFB(id,pay_type);
                    }else {
                        if(!App.getIWXAPI().isWXAppInstalled()){
                            ToastMaker.showShort("您还没有安装微信");
                        }else{
                            presenter.getAnotherPayData(id);
                        }

                    }

                }else if(payStatus.equals("2")){
                    // payStatus "2": WeChat opens a mini program page instead of making a server
                    // request, and Alipay goes through getConfirmOrderPayUMS with "22", which
                    // getConfirmOrderPayUMSSuccess then routes to payAliPay.
                    if(pay_type.equals("1")){
                        if(!App.getIWXAPI().isWXAppInstalled()){
                            ToastMaker.showShort("您还没有安装微信");
                        }else{
                            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; //原始ID
                            // idStr goes to the mini program as the key query parameter of the
                            // page path.
                            req.path = "pages/orderPay/orderPay?key="+ idStr ;


                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            api.sendReq(req);
                            // Set after sendReq so that returning to this activity makes onResume
                            // query the order's payment state.
                            isWX_XCX_Pay=true;
                        }
                    }else if(pay_type.equals("2")){
                        // Set before the request so that onResume will also query the order after
                        // this flow returns.
                        isWX_XCX_Pay=true;
                        presenter.getConfirmOrderPayUMS(id,"22");
                    } else {
                        if(!App.getIWXAPI().isWXAppInstalled()){
                            ToastMaker.showShort("您还没有安装微信");
                        }else{
                            presenter.getAnotherPayData(id);
                        }

                    }
                }


                break;


        }
    }

    @Override
    public void getConfirmOrderPaySuccess(int code, final OnlinePaymentBean data) {
        // Copies the server's fields into a WeChat PayReq; each value is cast to String, and a key
        // missing from the map leaves that field null.
        PayReq req = new PayReq();
        req.appId = (String) data.getData().get("appid"); //提交订单参数
        req.partnerId = (String) data.getData().get("partnerid");
        req.prepayId = (String) data.getData().get("prepayid");
        req.nonceStr = (String) data.getData().get("noncestr");
        req.timeStamp = (String) data.getData().get("timestamp");
        req.packageValue = (String) data.getData().get("package");
        req.sign = (String) data.getData().get("sign");
        // Sent through the shared App IWXAPI; the result does not come back to this method.
        App.getIWXAPI().sendReq(req);
    }

    @Override
    public void getAnotherPayDataSuccess(int code, AnotherPayBean data) {
        // Shares the server-made link, title and content through WxShareUtils so that a WeChat
        // friend can pay the order.
        WxShareUtils.sendShareWeb(getContext(), data.getLink(),
                data.getTitle(), data.getContent(), data.getLink());
    }

    @Override
    public void getConfirmOrderPayZFBSuccess(int code, final OnlinePaymentZFBBean data) {
        // An empty or null order string does nothing, with no message to the user.
        if (!TextUtils.isEmpty(data.getData())) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the payment ends, so it runs on a new thread and hands
                    // its result map to mHandler instead of touching the UI.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(data.getData(), true);
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs on the main thread
     * and can show toasts and post events.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                new ShoppingEvent().post();
                ToastMaker.showShort("支付成功");
                // Goes to onEvent, which opens the success screen and closes this activity.
                new OrderPayEvent(200).post();
            } else {

                // 判断resultStatus 为非9000则代表可能支付失败
                // “8000”代表支付结果因渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                if (TextUtils.equals(resultInfo, "8000")) {
                    ToastMaker.showShort("支付结果确认中");

                } else if (TextUtils.equals(resultInfo, "6001")) {
                    ToastMaker.showShort("支付取消");
                } else if (TextUtils.equals(resultInfo, "6002")) {
                    ToastMaker.showShort("网络异常");
                } else if (TextUtils.equals(resultInfo, "5000")) {
                    ToastMaker.showShort("重复请求");
                } else {
                    ToastMaker.showShort("支付失败");
                }

                // Every status other than "9000", including the pending "8000", is posted as type
                // 1, so onEvent opens the failure screen after the toast.
                new OrderPayEvent(1).post();

            }
        }
    };

    @Override
    public void getConfirmOrderPayUMSSuccess(int code, OnlinePaymentUMS data) {
        Log.e("getConfirmOrder","getAppPayRequest    "+data.getData().toString());
        Gson gson=new Gson();

        // The reply's pay_data id picks the channel: "21" calls payWX and "22" calls payAliPay,
        // each with the data turned back into JSON by Gson; any other id is ignored.
        if(data.getPay_data().getId().equals("21")){
            presenter.payWX(gson.toJson(data.getData()));
        }else if(data.getPay_data().getId().equals("22")){
            presenter.payAliPay(gson.toJson(data.getData()));
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this activity into the base class's EventBus registration, which the
        // @Subscribe onEvent method needs in order to receive OrderPayEvent.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume once the flag is set, including the first one after returning from
        // the mini program or the "22" flow.
        if(isWX_XCX_Pay){
            presenter.getConfirmOrderPayWXXCX(idStr);
        }
    }
}
