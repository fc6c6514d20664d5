/*
 * Runs the sign-up screen. Clicks are routed into onClick, which checks the agreement tick and the
 * form fields in a fixed order, shows one short toast for the first failure, and otherwise passes
 * phone, password and code to the presenter. A request for an SMS code also goes through the
 * presenter; when it reports success, the send button is disabled and a 60-second MillisTimer
 * counts down on it until it is enabled again. A successful registration shows a toast and closes
 * the screen, and onDestroy cancels any running timer.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.utils.ToastMaker;
import com.dm.lib.utils.timer.MillisTimer;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.mvp.presenter.RegisterPresenter;
import com.zenbetor.shibangda.surface.mvp.view.RegisterView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_pw1)
    EditText etPw1;
    @BindView(R.id.et_pw2)
    EditText etPw2;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_img)
    View ll_img;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    /**
     * Starts false on each new screen, so the user must tap the tick area at least once before
     * submitting gets past the first check.
     */
    boolean isAgreed = false;

    /**
     * No extras are passed; everything the screen needs is typed in by the user.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
    }

    @Override
    protected void loadData() {

    }

    @Override
    @OnClick({R.id.tv_user_agreement, R.id.tv_login, R.id.tv_send, R.id.ll_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                WebActivity.startSelf(getContext(),"服务协议","http://www.shop-site.example/Home/index/xieyi");
                break;
            // Each tap flips isAgreed and shows or hides the tick image, so the flag and the picture
            // stay in step.
            case R.id.ll_img:
                if (isAgreed) {
                    isAgreed = false;
                    iv_img.setVisibility(View.GONE);
                } else {
                    isAgreed = true;
                    iv_img.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_login:
                // Each failed check ends with break, so the user sees only one toast per tap, in
                // the order agreement, phone, code, password, confirmation, then match.
                if (!isAgreed) {
                    ToastMaker.showShort("已阅并同意用户协议");
                    break;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastMaker.showShort("请输入手机号");
                    break;
                }

                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastMaker.showShort("请输入验证码");
                    break;
                }

                if (TextUtils.isEmpty(etPw1.getText().toString())) {
                    ToastMaker.showShort("请输入密码");
                    break;
                }
                if (TextUtils.isEmpty(etPw2.getText().toString())) {
                    ToastMaker.showShort("请输入确认密码");
                    break;
                }
                // The texts are compared exactly, so "abc" and "abc " count as different and block
                // the request.
                if (!etPw1.getText().toString().equals(etPw2.getText().toString())) {
                    ToastMaker.showShort("请输入密码不一致");
                    break;
                }
                // Arguments go in the order phone, password, code, which differs from the order
                // the fields were checked in above.
                presenter.getRegister(
                        etPhone.getText().toString(),
                        etPw1.getText().toString(),
                        etCode.getText().toString());
                break;
            case R.id.tv_send:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastMaker.showShort("请输入手机号");
                    break;
                }
                // Only the phone field is checked here; the send button stays enabled until the
                // presenter reports success in getSmsVerifySuccess.
                presenter.getSmsVerify(etPhone.getText().toString(), "10", "");
                break;
        }
    }

    @Override
    public void getRegisterSuccess(int code, Object data) {
        ToastMaker.showShort("注册成功");
        finish();
    }

    @Override
    public void getVerifySuccess(int code, Object data) {

    }

    @Override
    public void getSmsVerifySuccess(int code, Object data) {
        // Disabling the button first stops further taps from asking for another code while the
        // countdown runs; the timer's finish listener enables it again.
        tvSend.setEnabled(false);
        startTimeCount();
    }

    // 开始计时
    private void startTimeCount() {
        // 先停止计时器
        cancelTimeCount();
        // 定义新的计时器为 60s
        mTimer = new MillisTimer(60 * 1000, 1000);
        // The earlier cancelTimeCount call means only one countdown writes to tvSend at a time;
        // when it ends, the label changes to the resend text and the button becomes clickable.
        mTimer.setOnTimerFinishListener(new MillisTimer.OnTimerFinishListener() {
            @Override
            public void onFinish() {
                tvSend.setText("重新发送");
                tvSend.setEnabled(true);
            }
        });
        mTimer.setOnTimerTickListener(new MillisTimer.OnTimerTickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59 999 ms left is shown as 59 followed
                // by the seconds suffix.
                tvSend.setText(millisUntilFinished / 1000 + "秒");
            }
        });
        mTimer.start();
    }

    // 取消计时
    private void cancelTimeCount() {
        // The null check lets this run when no timer was ever started, as in onDestroy before any
        // code was requested; nulling the field marks that no countdown is active.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps tick or finish callbacks from touching tvSend
        // after the screen is gone.
        cancelTimeCount();
        super.onDestroy();
    }

    /**
     * Null whenever no countdown is active; only startTimeCount and cancelTimeCount assign it.
     */
    MillisTimer mTimer;
}
