/*
 * Shows one item received as a serializable extra: its image, its name, the text from getSp_str
 * and its points. On submit it passes the item, plus the caller's points string, to
 * PointsMallExchangeActivity. Two event bus subscriptions tie it to later screens: a
 * PointsMallEvent updates the points string that is handed on, and a PointsOrderPayEvent closes
 * this screen.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.PointsMallEvent;
import com.zenbetor.shibangda.eventbas.PointsOrderPayEvent;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;
import com.zenbetor.shibangda.surface.mvp.presenter.PointsMallDetailsPresenter;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallDetailsView;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * 积分兑换
 */
public class PointsMallDetailsActivity extends BaseActivity<PointsMallDetailsPresenter>
        implements PointsMallDetailsView {
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    PointsMallBean data;
    String points;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_kg)
    TextView tv_kg;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    /**
     * initView reads data back with getSerializableExtra, so the bean goes through the
     * Serializable overload of putExtra under the same key.
     */
    public static void startSelf(Context context, PointsMallBean data, String points) {
        Intent intent = new Intent(context, PointsMallDetailsActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("points", points);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointsOrderPayEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointsMallEvent event) {
        // Only the field changes and nothing on screen shows it, but the next submit passes the
        // new value on.
        points = event.getPointsMall();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected PointsMallDetailsPresenter initPresenter() {
        return new PointsMallDetailsPresenter();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        data = (PointsMallBean) getIntent().getSerializableExtra("data");
        points = getIntent().getStringExtra("points");
        // Without the extra, the views keep their layout content and the submit click below does
        // nothing.
        if (data != null) {
            ImageLoader.image(getContext(), iv_img, data.getImg());
            tv_name.setText(data.getGoods_name());
            tv_kg.setText(data.getSp_str());
            tv_points.setText(data.getPoints());
        }
    }


    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                if (data != null) {
                    // This screen stays open here; it is closed later by the PointsOrderPayEvent
                    // subscriber.
                    PointsMallExchangeActivity.startSelf(getContext(), data, points);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_mall_details;
    }

    @Override
    protected void loadData() {

    }
}
