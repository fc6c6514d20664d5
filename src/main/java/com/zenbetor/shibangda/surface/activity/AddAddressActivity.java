/*
 * Form screen that creates a new delivery address or edits an existing one. When it is started
 * with an AddressListBean in the "data" extra, the fields are filled from that bean and submit
 * saves under its id; otherwise submit adds a new address. The address text and coordinates come
 * from the map screen, which is opened after location permission is granted and replies through a
 * MapAddressEvent. On success the screen posts AddAddressEvent so that list screens reload, then
 * closes.
 */
package com.zenbetor.shibangda.surface.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.permission.PermissionHelper;
import com.dm.lib.utils.ResUtils;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.AddAddressEvent;
import com.zenbetor.shibangda.eventbas.MapAddressEvent;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.presenter.AddAddressPresenter;
import com.zenbetor.shibangda.surface.mvp.view.AddAddressView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressView {

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, AddAddressActivity.class));
    }

    public static void startSelf(Context context, AddressListBean data) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_details)
    EditText etDetails;
    @BindView(R.id.iv_set_choice)
    ImageView ivSetChoice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * These four values are set only from the edited bean or from a MapAddressEvent, so for a new
     * address they stay null until a place is picked on the map.
     */
    String lon;
    String lat;
    String citycode;
    String city;

    /**
     * "0" means not default and "1" means default; the flag starts from the edited bean and is
     * toggled by iv_set_choice.
     */
    String is_default = "0";
    AddressListBean data;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        // Null when the screen was opened through the no-argument startSelf, which is how add mode
        // and edit mode are told apart.
        data = (AddressListBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            etName.setText(data.getName());
            etPhone.setText(data.getMobi());
            etAddress.setText(data.getAddress());
            etDetails.setText(data.getDetailed_address());
            city = data.getCity();
            lon = data.getLon();
            lat = data.getLat();
            is_default = data.getIs_default();
            citycode = data.getCitycode();
            // The check icon mirrors is_default: iv_set_choice for "0", iv_set_choices for
            // anything else.
            if (is_default.equals("0"))
                ivSetChoice.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_set_choice));
            else ivSetChoice.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_set_choices));
        }

    }

    @Override
    @OnClick({R.id.tv_submit, R.id.et_address, R.id.iv_set_choice})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_set_choice:
                if (is_default.equals("0")) {
                    is_default = "1";
                    ivSetChoice.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_set_choices));
                } else {
                    is_default = "0";
                    ivSetChoice.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_set_choice));
                }
                break;
            case R.id.tv_submit:
                // Fields are checked in the order name, phone, details, address, and the first
                // empty one shows its toast and stops the submit; text made only of spaces is not
                // empty and passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastMaker.showShort("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastMaker.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etDetails.getText().toString())) {
                    ToastMaker.showShort("请输入详细地址");
                    return;
                }
                // etAddress is a TextView filled only by the bean or by a map pick, so in add mode
                // this check requires a map pick.
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastMaker.showShort("请选择地址");
                    return;
                }
                // A non-null bean means edit mode, so the bean's id is sent to update that address
                // instead of creating a new one.
                if (data != null) {
                    presenter.SaveAddress(data.getId(), etName.getText().toString(), etPhone.getText().toString(), citycode, etAddress.getText().toString(), etDetails.getText().toString(), city, is_default, lon, lat);
                } else {
                    presenter.AddAddress(etName.getText().toString(), etPhone.getText().toString(), citycode, etAddress.getText().toString(), etDetails.getText().toString(), city, is_default, lon, lat);
                }
                break;
            case R.id.et_address:
                // Both fine and coarse location are requested; on refusal onFailed does nothing
                // and the map is not opened.
                PermissionHelper.with(getContext())
                        .setMsgPermission("用于在地图定位等场景中获取当前位置")
                        .setTitlePermission("定位权限说明")
                        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(new PermissionHelper.PermissionListener() {
                            @Override
                            public void onSuccess() {
                                MapActivity2.startSelf(getContext());
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                break;
        }
    }

    /**
     * Runs on the main thread because it writes views. It overwrites both the address and the
     * details text, replacing any details the user typed before picking on the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapAddressEvent event) {
        lon = event.getLon();
        lat = event.getLat();
        citycode = event.getCitycode();
        city = event.getCity();
        etAddress.setText(event.getAddress());
        etDetails.setText(event.getDetails());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected AddAddressPresenter initPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * Posting AddAddressEvent makes AddressActivity reload its list before this screen closes.
     */
    @Override
    public void AddAddressSuccess(int code, Object resultModel) {
        ToastMaker.showShort("添加成功");
        new AddAddressEvent().post();
        finish();
    }

    @Override
    public void SaveAddressSuccess(int code, Object resultModel) {
        ToastMaker.showShort("修改成功");
        new AddAddressEvent().post();
        finish();
    }
}
