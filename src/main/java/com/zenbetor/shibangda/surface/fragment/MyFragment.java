/*
 * Shows the signed-in user's profile page: on view setup and on each pull-to-refresh it asks
 * MyFragmentPresenter for user info, and the presenter reports back through getUserInfoSuccess or
 * getUserInfoFailed. A successful load stores the result in data, fills the header, counters and
 * coupon badge, and posts the points balance on the event bus. Taps are sent to one onClick switch
 * that opens other screens, starts a sign-in check through the presenter, shows a call dialog, or
 * opens a WeChat customer-service chat. A DrawCouponEvent from elsewhere in the app reloads the
 * user info so the coupon counts stay current.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.dialog.TipDialog;
import com.dm.lib.core.listener.SimpleCallback;
import com.dm.lib.utils.IntentUtils;
import com.dm.lib.utils.ToastMaker;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseFragment;
import com.zenbetor.shibangda.eventbas.DrawCouponEvent;
import com.zenbetor.shibangda.eventbas.PointsMallEvent;
import com.zenbetor.shibangda.surface.activity.AddressActivity;
import com.zenbetor.shibangda.surface.activity.CollectionActivity;
import com.zenbetor.shibangda.surface.activity.CouponActivity;
import com.zenbetor.shibangda.surface.activity.OrderActivity;
import com.zenbetor.shibangda.surface.activity.PersonalActivity;
import com.zenbetor.shibangda.surface.activity.PhoneVerificationActivity;
import com.zenbetor.shibangda.surface.activity.PointsMallActivity;
import com.zenbetor.shibangda.surface.activity.SetUpActivity;
import com.zenbetor.shibangda.surface.activity.ShareActivity;
import com.zenbetor.shibangda.surface.activity.SignActivity;
import com.zenbetor.shibangda.surface.mvp.model.bean.MyInfoBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.UserSignBean;
import com.zenbetor.shibangda.surface.mvp.presenter.MyFragmentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.MyFragmentView;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyFragmentPresenter> implements MyFragmentView {

    /**
     * Filled from the fragment_my layout by id when ButterKnife binds this fragment; they are null
     * before that.
     */
    @BindView(R.id.iv_seting)
    ImageView ivSeting;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    RoundTextView tvPhone;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_receive_coupon)
    TextView tvReceiveCoupon;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rl_collection)
    RelativeLayout rlCollection;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.iv_my_sign_in1)
    ImageView ivMySignIn1;
    @BindView(R.id.iv_my_sign_in2)
    ImageView ivMySignIn2;
    @BindView(R.id.rl_function)
    RoundLinearLayout rlFunction;
    @BindView(R.id.rl_order_all)
    RelativeLayout rlOrderAll;
    @BindView(R.id.rl_my_shipped)
    RelativeLayout rlMyShipped;
    @BindView(R.id.tv_my_shipped_num)
    TextView tvMyShippedNum;
    @BindView(R.id.rl_my_received)
    RelativeLayout rlMyReceived;
    @BindView(R.id.tv_my_received_num)
    TextView tvMyReceivedNum;
    @BindView(R.id.rl_my_complete)
    RelativeLayout rlMyComplete;
    @BindView(R.id.rl_tab)
    RoundLinearLayout rlTab;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_my_service)
    ImageView ivMyService;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Last user info from a successful load; it stays null until the first success, and until then
     * taps on the head and settings icons do nothing.
     */
    MyInfoBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected MyFragmentPresenter initPresenter() {
        return new MyFragmentPresenter();
    }

    @Override
    protected void initView() {
        // Loads once when the view is set up; the refresh listener repeats the same request, and
        // both result callbacks stop the refresh spinner.
        presenter.getUserInfo();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getUserInfo();
            }
        });

    }

    /**
     * rl_phone is handled here even though the fragment has no field for it; all listed ids reach
     * the switch below.
     */
    @OnClick({R.id.iv_seting, R.id.rl_order_all, R.id.rl_my_shipped, R.id.rl_my_received,
            R.id.rl_my_complete, R.id.rl_coupon, R.id.rl_integral, R.id.rl_collection,
            R.id.rl_address, R.id.iv_head, R.id.tv_phone, R.id.iv_my_sign_in2, R.id.iv_my_sign_in1,
            R.id.iv_my_service, R.id.rl_phone})
    @Override
    public void onClick(View view) {
        // The base class receives the click before this switch handles it.
        super.onClick(view);
        // The default branch comes first in the source, but Java matches case labels by value, so
        // its position has no effect.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_head:
                if (data != null) {
                    PersonalActivity.startSelf(getContext(), data);
                }
                break;
            case R.id.rl_phone:
                // Opens a confirmation dialog; the dialer starts only from the yes callback, so
                // dismissing the dialog places no call.
                TipDialog.with(getContext())
                        .title("拨打电话")
                        .message("400-555-0100")
                        .yesText("拨打")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void o) {
                                IntentUtils.dialingPhone(getActivity(), "400-555-0100");
                            }
                        })
                        .show();
                break;
            case R.id.tv_phone:
                // Passes the constant 2 to the verification screen; the other entries pass their
                // own mode values.
                PhoneVerificationActivity.startSelf(getContext(), 2);
                break;
            case R.id.iv_seting:
                if (data != null) {
                    SetUpActivity.startSelf(getContext(), data);
                }
                break;
            case R.id.rl_order_all:
                // The four order entries open the same activity and differ only in the index
                // passed: 0 for all orders, then 1, 2 and 3.
                OrderActivity.startSelf(getContext(), 0);
                break;
            case R.id.rl_my_shipped:
                OrderActivity.startSelf(getContext(), 1);
                break;
            case R.id.rl_my_received:
                OrderActivity.startSelf(getContext(), 2);
                break;
            case R.id.rl_my_complete:
                OrderActivity.startSelf(getContext(), 3);
                break;
            case R.id.rl_coupon:
                CouponActivity.startSelf(getContext());
                break;
            case R.id.rl_integral:
                // Passes the points text now on screen, so before the first successful load it is
                // whatever the layout shows.
                PointsMallActivity.startSelf(getContext(), tvIntegral.getText().toString());
                break;
            case R.id.iv_my_sign_in1:
                // Starts the sign-in check through the presenter; the result arrives in
                // getUserSignSuccess.
                presenter.getUserSign();
                break;
            case R.id.iv_my_sign_in2:
                ShareActivity.startSelf(getContext());
                break;
            case R.id.rl_address:
                AddressActivity.startSelf(getContext());
                break;
            case R.id.iv_my_service:
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(),
                        WXEntryActivity.WECHAT_APP_ID);
                // Only sends the chat request when the installed WeChat reports an API level at or
                // above the one needed for customer-service chat; otherwise the tap silently does
                // nothing.
                if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";
                    api.sendReq(req);
                }
                break;
            case R.id.rl_collection:
                CollectionActivity.startSelf(getContext());
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true because onEvent below is an event-bus subscriber and can only receive
        // events while the fragment is registered.
        return true;
    }

    /**
     * Runs on the main thread, so the reload it starts begins on the UI thread, the same as the
     * refresh listener's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrawCouponEvent event) {
        presenter.getUserInfo();
    }

    @Override
    public void getUserInfoSuccess(int code, MyInfoBean data) {
        // Stored first so the head and settings taps can use it while the remaining views are
        // filled.
        this.data = data;
        swipeRefresh.setRefreshing(false);
        ImageLoader.image(getContext(), ivHead, data.getLogo());
        tvCollection.setText(data.getRecord_nums());
        // The coupon count is a string, so it is shown as received, for example "3" becomes "3张".
        tvCouponNum.setText(data.getCoupon_nums() + "张");
        // Compared as text, so only exactly "0" hides the badge; "3" shows it as "3张可用".
        if (data.getCoupon_nums().equals("0")) {
            tvReceiveCoupon.setVisibility(View.GONE);
        } else {
            tvReceiveCoupon.setVisibility(View.VISIBLE);
            tvReceiveCoupon.setText(data.getCoupon_nums() + "张可用");
        }

        tvIntegral.setText(data.getPoints());
        // Posts the new points balance so any other subscriber, such as the points mall screen,
        // gets the updated value.
        new PointsMallEvent(data.getPoints()).post();
        tvName.setText(data.getName());
        // The phone label shows only when the mobile number is null or empty, since
        // TextUtils.isEmpty treats both the same way.
        if (!TextUtils.isEmpty(data.getMobi())) {
            tvPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserInfoFailed() {
        // A failed load only stops the spinner; data and the views keep their previous values.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void getUserSignSuccess(int code, UserSignBean bean) {
        // Status "1" opens the sign-in screen with the returned is_sign value; any other status
        // shows a toast and opens nothing.
        if (bean.getStatus().equals("1")) {
            SignActivity.startSelf(getContext(), bean.getIs_sign());
        } else {
            ToastMaker.showShort("活动未开启");
        }
    }

    @Override
    protected void loadData() {}
}
