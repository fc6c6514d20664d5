/*
 * Settings screen that fills in the user's name and phone from the MyInfoBean passed by startSelf,
 * shows the app version, and handles taps on its rows. Rows for cache clearing, the version check,
 * the push toggle, password and phone changes, the agreement pages, the ICP site and logout each
 * go through onClick. The version check and push toggle call SetUpPresenter, which answers through
 * getAppVersionSuccess and updateRegistrationIdSuccess. The push icon is drawn from the
 * SPJpushUtils isFirst flag in initView and redrawn only when updateRegistrationIdSuccess runs.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.dialog.TipDialog;
import com.dm.lib.core.listener.SimpleCallback;
import com.dm.lib.utils.AppInfoUtils;
import com.dm.lib.utils.CacheUtils;
import com.dm.lib.utils.RegexUtils;
import com.dm.lib.utils.ResUtils;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.http.model.VersionBean;
import com.zenbetor.shibangda.surface.dialog.UpdateDialog;
import com.zenbetor.shibangda.surface.mvp.model.bean.MyInfoBean;
import com.zenbetor.shibangda.surface.mvp.presenter.SetUpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.SetUpView;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.utils.sp.SPJpushUtils;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * @description 设置
 */
public class SetUpActivity extends BaseActivity<SetUpPresenter> implements SetUpView {
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_up_pw)
    RelativeLayout rlUpPw;
    @BindView(R.id.iv_set_choices)
    ImageView ivSetChoices;
    @BindView(R.id.rl_set_up_clean)
    RelativeLayout rlSetUpClean;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rl_cancellation)
    RelativeLayout rlCancellation;
    /**
     * Profile read from the "data" extra in initView; it stays null when the activity is started
     * without that extra.
     */
    MyInfoBean data;

    public static void startSelf(Context context, MyInfoBean data) {
        Intent intent = new Intent(context, SetUpActivity.class);
        // The key "data" must match the one read back in initView.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected SetUpPresenter initPresenter() {
        return new SetUpPresenter();
    }

    @Override
    protected void initView() {
        // Picks the toggle icon from the stored flag before any request is made: a true flag shows
        // iv_set_choice, a false one shows iv_set_choices.
        if (SPJpushUtils.instance().isFirst()) {
            ivSetChoices.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_set_choice));
        } else {
            ivSetChoices.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_set_choices));
        }

        StatusBarCompat.setIconMode(this, true);
        // When the extra is missing, the name and phone rows keep their layout text.
        data = (MyInfoBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            tvName.setText(data.getName());
            // An empty or null mobile number shows the bind prompt; otherwise the number passes
            // through RegexUtils.hidePhone instead of being shown raw.
            if (TextUtils.isEmpty(data.getMobi())) {
                tvPhone.setText("绑定手机");
            } else {
                tvPhone.setText(RegexUtils.hidePhone(data.getMobi()));
            }
        }
    }

    @Override
    protected void loadData() {
        // Prefixes the version name with "v", so a version name of 1.2.0 shows as v1.2.0.
        tvVersion.setText("v" + AppInfoUtils.getVersionName());
    }

    @Override
    @OnClick({R.id.rl_phone, R.id.iv_set_choices, R.id.rl_service, R.id.rl_privacy, R.id.rl_cancellation, R.id.rl_up_pw, R.id.rl_set_up_clean, R.id.rl_version, R.id.rl_icp})
    public void onClick(View view) {
        // Runs the base class click handling before this screen's own cases.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_icp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")));
                break;
            case R.id.rl_set_up_clean:
                // The cache is cleared first, and the toast is posted 1500 ms later whatever the
                // clear did, so the message never reports a failure.
                CacheUtils.clearAllCache();
                // A no-argument Handler posts to the looper of the calling thread, which here is
                // the UI thread that delivered the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastMaker.showShort("清理成功");
                    }
                }, 1500);
                break;
            case R.id.rl_version:
                // The numeric version code is sent as a string, so a code of 12 goes out as "12";
                // the answer comes back in getAppVersionSuccess.
                presenter.getAppVersion(AppInfoUtils.getVersionCode() + "");
                break;
            case R.id.iv_set_choices:
                // The stored flag is flipped before the request is sent: true becomes false and
                // sends "1" with false, and false becomes true and sends "0" with true. The icon
                // is not changed here.
                if (SPJpushUtils.instance().isFirst()) {
                    SPJpushUtils.instance().setStarted(false);
                    presenter.updateRegistrationId("1", false);
                } else {
                    SPJpushUtils.instance().setStarted(true);
                    presenter.updateRegistrationId("0", true);
                }

                break;
            case R.id.rl_up_pw:
                // Mode 1 opens the verification screen for a password change.
                PhoneVerificationActivity.startSelf(getContext(), 1);
                break;
            case R.id.rl_phone:

                // With no number on file the user is sent to verification in mode 2; otherwise the
                // current number goes to PhoneActivity.
                if (TextUtils.isEmpty(data.getMobi())) {
                    PhoneVerificationActivity.startSelf(getContext(), 2);
                } else {
                    PhoneActivity.startSelf(getContext(), data.getMobi());
                }

                break;
            case R.id.rl_service:
                WebActivity.startSelf(getContext(), "服务协议", "http://www.app-site.example/Home/index/xieyi");
                break;
            case R.id.rl_privacy:
                WebActivity.startSelf(getContext(), "隐私政策", "http://www.app-site.example/Home/index/bhdyszc");
                break;
            case R.id.rl_cancellation:
                // Shows a confirmation dialog; nothing happens unless the yes button is pressed.
                TipDialog.with(getContext())
                        .message("您确定要退出登录吗？")
                        .yesText("确定")
                        .noText("取消")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void data) {
                                // Logs out, finishes the activity held in MainActivity's static
                                // field, then opens the login screen.
                                UserUtils.getInstance().logout();
                                MainActivity.activity.finish();
                                LoginActivity.startSelf(getContext());
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    public void getAppVersionSuccess(int requestCode, VersionBean data) {
        // Only an is_update value of exactly 1 opens the update dialog; any other value shows the
        // up-to-date toast.
        if (data.getIs_update() == 1) {
            UpdateDialog.with(getActivity(), data)
                    .show();
        } else {
            ToastMaker.showShort("已是最新版本");
        }
    }

    @Override
    public void updateRegistrationIdSuccess(int requestCode, boolean status) {
        // A true status shows iv_set_choice and a false one shows iv_set_choices, the same mapping
        // initView uses for the stored flag.
        if (status) {
            ivSetChoices.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_set_choice));
        } else {
            ivSetChoices.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_set_choices));
        }
    }


}
