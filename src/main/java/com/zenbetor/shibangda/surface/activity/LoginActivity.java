/*
 * Drives a login screen with three ways in: username and password, phone number plus SMS code, and
 * WeChat authorization, each handed to LoginPresenter. onClick reads the isCheck agreement flag
 * and the type mode flag, checks the needed inputs and calls the presenter, which reports back
 * through getLoginSuccess and getSmsVerifySuccess. WeChat login takes two steps: the button sends
 * an auth request through the API registered in initView, and the returned code arrives later as a
 * LoginStateWX event on the main thread. A successful SMS request starts a 60-second countdown on
 * the code button, and onDestroy cancels it.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.utils.ResUtils;
import com.dm.lib.utils.ToastMaker;
import com.dm.lib.utils.timer.MillisTimer;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.LoginStateWX;
import com.zenbetor.shibangda.surface.mvp.presenter.LoginPresenter;
import com.zenbetor.shibangda.surface.mvp.view.LoginView;
import com.zenbetor.shibangda.utils.UserInfoBean;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.tv_nh)
    TextView tvNh;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_pw)
    TextView tvPw;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_wwp)
    TextView tvWwp;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    RoundTextView tvRegister;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_read_and_agree)
    TextView tvReadAndAgree;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_and)
    TextView tvAnd;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    /**
     * Agreement checkbox state, false by default; while it is false, the code, login, register,
     * WeChat and tv_wwp actions stop with a toast.
     */
    boolean isCheck;
    /**
     * True while the password is shown as plain text rather than masked.
     */
    boolean isEye;
    /**
     * Coordinates passed to every login call, turned into decimal text with + "", so 31.2 is sent
     * as "31.2".
     */
    double lat;
    double lon;
    /**
     * Countdown for the code button; non-null only while a countdown runs, because cancelTimeCount
     * nulls it.
     */
    MillisTimer mTimer;
    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    /**
     * Receives the WeChat auth code posted as LoginStateWX; it runs on the main thread and is
     * delivered only because isRegisterEventBus returns true. Username, password and the other
     * text arguments go empty, and the last argument "wechat" marks this path, where password
     * login passes "default".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateWX wx) {
        presenter.getLogin("", "", lon + "", lat + "", wx.getCode(), "", "", "wechat");
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Login mode: 0 (the int default) means username and password, 1 means phone and SMS code;
     * tv_tab flips it and tv_login reads it.
     */
    int type;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, false);
        // Creates the WeChat API, stores it in the shared App.wechatApi and registers the app id
        // during view setup, so it exists before any iv_wx click.
        App.wechatApi = WXAPIFactory.createWXAPI(this, WXEntryActivity.WECHAT_APP_ID, true);
        App.wechatApi.registerApp(WXEntryActivity.WECHAT_APP_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_wwp, R.id.tv_tab, R.id.iv_wx, R.id.tv_code, R.id.iv_eye,
            R.id.iv_check, R.id.tv_read_and_agree, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onClick(View v) {
        switch (v.getId()) {
            // Swaps the two input modes; each branch shows one group of inputs, hides the other,
            // and relabels the tab with the mode that the next tap switches to.
            case R.id.tv_tab:
                if (type == 0) {
                    type = 1;
                    rlPhone.setVisibility(View.VISIBLE);
                    llPassword.setVisibility(View.GONE);
                    rlCode.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.GONE);
                    tvTab.setText("账号密码登录");
                } else {
                    type = 0;
                    rlPhone.setVisibility(View.GONE);
                    llPassword.setVisibility(View.VISIBLE);
                    rlCode.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    tvTab.setText("手机验证登录");
                }
                break;
            case R.id.tv_wwp:
                if (!isCheck) {
                    ToastMaker.showShort("请阅读并同意用户协议和隐私政策");
                    return;
                }
                PhoneVerificationActivity.startSelf(getContext(), 0);
                break;
            // The checkbox icon and its label share one case, so tapping either toggles isCheck
            // and swaps between the unselected and selected drawables.
            case R.id.iv_check:
            case R.id.tv_read_and_agree:
                if (isCheck) {
                    isCheck = false;
                    ivCheck.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
                } else {
                    isCheck = true;
                    ivCheck.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
                }
                break;
            case R.id.iv_wx:
                if (!isCheck) {
                    ToastMaker.showShort("请阅读并同意用户协议和隐私政策");
                    return;
                }
                // Static field shared with WXEntryActivity, set before the auth request goes out.
                WXEntryActivity.TYPE = "登录";
                SendAuth.Req req = new SendAuth.Req();
                //应用的作用域，获取个人信息
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat";
                App.getIWXAPI().sendReq(req);
                break;
            case R.id.tv_user_agreement:
                WebActivity.startSelf(getContext(),"服务协议","http://www.app.example/Home/index/xieyi");
                break;
            case R.id.tv_privacy_policy:
                WebActivity.startSelf(getContext(),"隐私政策","http://www.app.example/Home/index/bhdyszc");

                break;
            // When isEye is true the text goes back to masked dots; otherwise
            // HideReturnsTransformationMethod shows it unmasked.
            case R.id.iv_eye:
                if (isEye) {
                    tvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isEye = false;
                } else {
                    tvPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isEye = true;
                }
                break;
            case R.id.tv_register:
                if (!isCheck) {
                    ToastMaker.showShort("请阅读并同意用户协议和隐私政策");
                    return;
                }
                RegisterActivity.startSelf(this);
                break;
            // Only checks that the phone field is non-empty, not its format; the button stays
            // enabled until the presenter reports success in getSmsVerifySuccess.
            case R.id.tv_code:
                if (!isCheck) {
                    ToastMaker.showShort("请阅读并同意用户协议和隐私政策");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastMaker.showShort("请输入手机号");
                    return;
                }
                presenter.getSmsVerify(etPhone.getText().toString(), "12", "");
                break;
            // Checks run in order: agreement first, then the fields of the current mode. The first
            // empty field shows a toast and stops, so each tap gives at most one message.
            case R.id.tv_login:
                if (!isCheck) {
                    ToastMaker.showShort("请阅读并同意用户协议和隐私政策");
                    return;
                }
                if (type == 0) {
                    if (TextUtils.isEmpty(tvName.getText().toString())) {
                        ToastMaker.showShort("请输入用户名");
                        return;
                    }
                    if (TextUtils.isEmpty(tvPassword.getText().toString())) {
                        ToastMaker.showShort("请输入密码");
                        return;
                    }
                    // lon is passed before lat, here and in the other two login calls.
                    presenter.getLogin(tvName.getText().toString(), tvPassword.getText().toString(), lon + "", lat + "", "", "", "", "default");
                } else {
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        ToastMaker.showShort("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ToastMaker.showShort("请输入验证码");
                        return;
                    }
                    presenter.getCodeLogin(etPhone.getText().toString(), etCode.getText().toString(), lon + "", lat + "");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate; it looks up every bound id in the window's
        // decor view and throws if a required view is missing.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getLoginSuccess(int code, UserInfoBean bean) {
        // Hands the user to UserUtils before opening MainActivity; finish then removes the login
        // screen so Back does not return to it.
        UserUtils.getInstance().login(bean);
        MainActivity.startSelf(this);
        finish();
    }

    /**
     * Cancels any earlier timer first so that two timers never write to tvCode. 60 * 1000L gives
     * 60000 ms in total, ticking every 1000 ms.
     */
    private void startTimeCount() {
        cancelTimeCount();
        mTimer = new MillisTimer(60 * 1000L, 1000L);
        mTimer.setOnTimerFinishListener(new MillisTimer.OnTimerFinishListener() {

            @Override
            public void onFinish() {
                // When the countdown ends, the button gets resend text and becomes clickable
                // again.
                tvCode.setText("重新发送");
                tvCode.setEnabled(true);
            }
        });
        mTimer.setOnTimerTickListener(new MillisTimer.OnTimerTickListener() {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division drops the fraction, so 59500 ms left shows as 59.
                tvCode.setText(millisUntilFinished / 1000L + "秒");
            }
        });
        mTimer.start();
    }

    /**
     * Nulling mTimer after cancel means repeat calls, or a call with no timer running, do nothing.
     */
    private void cancelTimeCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so that tick callbacks do not update the views of a
        // destroyed activity.
        cancelTimeCount();
        super.onDestroy();
    }

    @Override
    public void getSmsVerifySuccess(int code, Object data) {
        // Disabled before the countdown starts; only the timer's finish callback enables it again.
        tvCode.setEnabled(false);
        startTimeCount();
    }

    @Override
    public boolean onClickWithoutLogin(View v) {
        return false;
    }

    @Override
    public void onClickCheckLogin(View v) {

    }
}
