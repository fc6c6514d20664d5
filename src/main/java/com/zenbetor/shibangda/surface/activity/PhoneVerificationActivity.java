/*
 * Collects a phone number and an SMS code for one of several flows, chosen by the int extra type.
 * The send button asks the presenter for a code, and its success callback disables the button and
 * runs a 60-second countdown on it. For types below 2, the submit button hands the number and code
 * to UpDataPasswordActivity. For other types it asks the presenter to bind the number and closes
 * the screen when getBoundMobiSuccess reports back. The countdown timer is the only long-lived
 * state; it is cancelled when restarted and when the screen is destroyed.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.utils.ToastMaker;
import com.dm.lib.utils.timer.MillisTimer;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.mvp.presenter.PhoneVerificationPresenter;
import com.zenbetor.shibangda.surface.mvp.view.PhoneVerificationView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

public class PhoneVerificationActivity extends BaseActivity<PhoneVerificationPresenter>
        implements PhoneVerificationView {
    /**
     * Read again in onClick to pick the submit path, so initView must set it before any click.
     */
    public int type;
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private String smsType;
    private MillisTimer mTimer = null;

    /**
     * The int travels as the extra named type, which initView reads back.
     */
    public static void startSelf(Context context, int type) {
        Intent intent = new Intent(context, PhoneVerificationActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected PhoneVerificationPresenter initPresenter() {
        return new PhoneVerificationPresenter();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        // A missing extra falls back to 0. Any value outside 0..3 leaves smsType null and keeps the
        // layout's own title and button text.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // smsType is only passed as the second argument of getSmsVerify. Types 0 and 1 share one
            // value, and types 2 and 3 share another.
            smsType = "11";
            actionBar.setTitle("忘记密码");
        } else if (type == 1) {
            smsType = "11";
            actionBar.setTitle("修改密码");
        } else if (type == 2) {
            smsType = "15";
            actionBar.setTitle("绑定手机");
            tvSubmit.setText("绑定手机");
        } else if (type == 3) {
            smsType = "15";
            actionBar.setTitle("修改手机号码");
            tvSubmit.setText("确认修改");
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Only emptiness is checked, so a string of spaces or a malformed number still
                // goes to the presenter.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastMaker.showShort("请输入手机号");
                    return;
                }
                presenter.getSmsVerify(etPhone.getText().toString(), smsType, "");
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastMaker.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastMaker.showShort("请输入验证码");
                    return;
                }
                // The split is numeric, not per case. A type of 5 leaves smsType null yet still
                // reaches getBoundMobi, and a negative type opens the password screen.
                if (type < 2) {
                    UpDataPasswordActivity.startSelf(getContext(), type, etCode.getText().toString(),
                            etPhone.getText().toString());
                    // Finishing removes this screen from the back stack as soon as the next one is
                    // launched.
                    finish();
                }else{
                    presenter.getBoundMobi(etPhone.getText().toString(),etCode.getText().toString());
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the window's views, so binding has to follow the point where the
        // layout is set.
        ButterKnife.bind(this);
    }

    @Override
    public void getSmsVerifySuccess(int code, Object data) {
        // Stays disabled until the countdown's finish listener re-enables it, so no second code
        // can be requested meanwhile.
        tvSend.setEnabled(false);
        startTimeCount();
    }

    private void startTimeCount() {
        // Any running timer is cancelled first; otherwise, after a repeated send, two countdowns
        // would write to tvSend at once.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new MillisTimer(60 * 1000, 1000);
        mTimer.setOnTimerFinishListener(new MillisTimer.OnTimerFinishListener() {
            @Override
            public void onFinish() {
                tvSend.setText("重新发送");
                tvSend.setEnabled(true);
            }
        });
        mTimer.setOnTimerTickListener(new MillisTimer.OnTimerTickListener() {
            @Override
            public void onTick(long leftTimeInMilliseconds) {

                // Integer division truncates: 59500 ms left shows 59, and anything under 1000 ms
                // shows 0.
                tvSend.setText(leftTimeInMilliseconds / 1000 + "秒");
            }
        });
        mTimer.start();
    }

    private void cancelTimeCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown, so its listeners stop writing to tvSend once the
        // screen is gone.
        cancelTimeCount();
        super.onDestroy();
    }

    @Override
    public void getBoundMobiSuccess(int code, Object data) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verification;
    }

    @Override
    protected void loadData() {

    }

}
