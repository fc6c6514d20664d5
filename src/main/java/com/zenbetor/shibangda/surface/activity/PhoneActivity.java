/*
 * Shows the user's phone number masked and offers two choices. One button simply closes the
 * screen. The other opens `PhoneVerificationActivity` with mode 3 and then closes this screen.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.utils.RegexUtils;
import com.flyco.roundview.RoundTextView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.mvp.presenter.PhonePresenter;
import com.zenbetor.shibangda.surface.mvp.view.PhoneView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

public class PhoneActivity extends BaseActivity<PhonePresenter>implements PhoneView{

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_check)
    RoundTextView tvCheck;
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Raw number from the Intent; only the masked form returned by `RegexUtils.hidePhone` is ever
     * displayed.
     */
    String phone;
    public static void startSelf(Context context, String phone) {
        Intent intent = new Intent(context, PhoneActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }
    @Override
    protected PhonePresenter initPresenter() {
        return new PhonePresenter();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this,true);
        phone=getIntent().getStringExtra("phone");
    }

    @Override
    protected void loadData() {
        tvPhone.setText(RegexUtils.hidePhone(phone));
    }

    @OnClick({R.id.tv_check,R.id.tv_submit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_check:
                finish();
                break;
            case R.id.tv_submit:
                // Finishing right after the launch keeps this screen off the back stack, so going
                // back from verification skips it.
                PhoneVerificationActivity.startSelf(getContext(),3);
                finish();
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and `@OnClick` handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }
}
