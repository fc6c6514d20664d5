/*
 * Sets a new password for a phone number. startSelf passes a type, a code and a phone number, and
 * initView reads them and labels the submit button by type. A submit tap validates the two
 * password fields before asking UpDataPasswordPresenter to reset the password.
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
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.mvp.presenter.UpDataPasswordPresenter;
import com.zenbetor.shibangda.surface.mvp.view.UpDataPasswordView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

public class UpDataPasswordActivity extends BaseActivity<UpDataPasswordPresenter> implements UpDataPasswordView {

    /**
     * initView labels only types 0 and 1, and getIntExtra falls back to 0, so a missing extra gets
     * the type 0 label.
     */
    public int type;

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_pw1)
    EditText etPw1;
    @BindView(R.id.et_pw2)
    EditText etPw2;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;

    String code;
    String phone;

    public static void startSelf(Context context, int type, String code, String phone) {
        Intent intent = new Intent(context, UpDataPasswordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected UpDataPasswordPresenter initPresenter() {
        return new UpDataPasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_data_password;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        type = getIntent().getIntExtra("type", 0);
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        // Any other type leaves the submit text as the layout defines it.
        if (type == 0) {
            tvSubmit.setText("去登录");

        } else if (type == 1) {
            tvSubmit.setText("保存");
        }
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        // The base class's onClick runs for every click before the switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // Checks run in order and stop at the first failure: empty first field, then empty
                // second field, then a mismatch. For example, "abc" and "abd" pass both emptiness
                // checks and reach the third toast.
                if (TextUtils.isEmpty(etPw1.getText().toString())) {
                    ToastMaker.showShort("请输入密码");
                } else if (TextUtils.isEmpty(etPw2.getText().toString())) {
                    ToastMaker.showShort("请输入确认密码");
                } else if (!etPw1.getText().toString().equals(etPw2.getText().toString())) {
                    ToastMaker.showShort("请输入密码不一致");
                } else {
                    // The code and phone come from the intent,
                    // not from etCode. The screen closes in getResetPwdSuccess; a refusal is
                    // toasted by the presenter and the screen stays.
                    presenter.getResetPwd(phone, etPw2.getText().toString(), code);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getResetPwdSuccess(int code, Object data) {
        finish();
    }
}
