/*
 * Confirms the exchange of one points-mall item for points. startSelf passes the item and the
 * user's points total as extras, initView copies them into the labels, and loadData asks the
 * presenter for the default delivery address. The address arrives either through
 * getAddressDefaultSuccess or through an AddressEvent, and both paths set address_id, which
 * submitting requires. A successful submission shows a toast, posts a PointsOrderPayEvent carrying
 * 200 and closes the screen.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.AddressEvent;
import com.zenbetor.shibangda.eventbas.PointsMallEvent;
import com.zenbetor.shibangda.eventbas.PointsOrderPayEvent;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;
import com.zenbetor.shibangda.surface.mvp.presenter.PointsMallExchangePresenter;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallExchangeView;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

public class PointsMallExchangeActivity extends BaseActivity<PointsMallExchangePresenter> implements PointsMallExchangeView {

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_sname)
    TextView tv_sname;
    @BindView(R.id.tv_sp_str)
    TextView tv_sp_str;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_points1)
    TextView tv_points1;
    @BindView(R.id.tv_points2)
    TextView tv_points2;
    @BindView(R.id.tv_points_num)
    TextView tv_points_num;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * The item being exchanged, read from the "data" extra. When the extra is missing it is null,
     * the labels keep their layout text and submit sends nothing.
     */
    PointsMallBean data;

    /**
     * The user's points total as text, taken first from the "points" extra and then from any later
     * PointsMallEvent.
     */
    String points;
    /**
     * Id of the chosen delivery address. While it is null or empty, onClick refuses to submit.
     */
    private String address_id;

    /**
     * The item goes in as a Serializable extra to match getSerializableExtra in initView, so the
     * keys "data" and "points" must stay the same on both sides.
     */
    public static void startSelf(Context context, PointsMallBean data, String points) {
        Intent intent = new Intent(context, PointsMallExchangeActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("points", points);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointsMallEvent event) {
        // Only the field changes here; tv_points_num keeps the text it was given in initView.
        points = event.getPointsMall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        // Formatted the same way as in getAddressDefaultSuccess, so a picked address replaces the
        // default one on screen: address and detail are joined with no separator, and name and
        // phone are joined with four spaces.
        tvAddress.setText(event.getAddressListBean().getAddress() + event.getAddressListBean().getDetailed_address());
        tvName.setText(event.getAddressListBean().getName() + "    " + event.getAddressListBean().getMobi());

        // Both this handler and getAddressDefaultSuccess write address_id, so whichever runs last
        // decides the address that is submitted.
        address_id = event.getAddressListBean().getId();
    }

    @Override
    protected PointsMallExchangePresenter initPresenter() {
        return new PointsMallExchangePresenter();
    }

    @Override
    protected void initView() {
        //状态栏
        StatusBarCompat.setIconMode(this, true);

        data = (PointsMallBean) getIntent().getSerializableExtra("data");
        points = getIntent().getStringExtra("points");

        if (data != null) {
            tv_points.setText(data.getPoints());
            tv_points1.setText(data.getPoints() + "积分");
            // This line shows the total that was passed in, not the item's price. A total of "500"
            // gives "共500积分".
            tv_points_num.setText("共" + points + "积分");
            tv_points2.setText("支付" + data.getPoints() + "积分");
            ImageLoader.image(getContext(), ivImg, data.getImg());
            tv_num.setText(data.getSku_name());
            tv_sname.setText(data.getGoods_name());
            tv_sp_str.setText(data.getSp_str());
        }

    }

    @Override
    protected void loadData() {
        presenter.getAddressDefault();
    }

    @Override
    @OnClick({R.id.tv_submit, R.id.rl_address})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_address:
                AddressActivity.startSelf(getContext(), true);
                break;
            case R.id.tv_submit:
                // TextUtils.isEmpty is true for both null and "", so the user is stopped until an
                // address has been loaded or picked.
                if (TextUtils.isEmpty(address_id)) {
                    ToastMaker.make("请选择地址").show();
                    return;
                }
                if (data != null) {
                    // Sends the item's goods and SKU ids, the literal "1" as the third argument,
                    // and the chosen address id.
                    presenter.getPointsGoodsSubmit(data.getGood_id(), data.getSku_id(), "1", address_id);
                }
                break;
        }
    }

    @Override
    public void getAddressDefaultSuccess(int action, AddressListBean result) {
        tvAddress.setText(result.getAddress() + result.getDetailed_address());
        tvName.setText(result.getName() + "    " + result.getMobi());

        address_id = result.getId();
    }

    @Override
    public void getPointsGoodsSubmitSuccess(int action, Object result) {
        ToastMaker.make("兑换成功").show();
        // Lets other subscribers react to the finished exchange. 200 is the only value this class
        // posts.
        new PointsOrderPayEvent(200).post();
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The two @Subscribe handlers above depend on this activity being registered with
        // EventBus.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_mall_exchange;
    }
}
