/*
 * Shows the details of one points-mall order. startSelf passes the order id as an extra, initView
 * reads it, and loadData asks the presenter for that order. getPointsOrderDetailSuccess then fills
 * in the image, address, contact line, points figures, item names, code and date from the result.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallOrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.presenter.PointsMallOrderDetailsPresenter;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallOrderDetailsView;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.utils.TransitionTime;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

public class PointsMallOrderDetailsActivity extends BaseActivity<PointsMallOrderDetailsPresenter> implements PointsMallOrderDetailsView {

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_sname)
    TextView tv_sname;
    @BindView(R.id.tv_sp_str)
    TextView tv_sp_str;
    @BindView(R.id.tv_points1)
    TextView tv_points1;
    @BindView(R.id.tv_points2)
    TextView tv_points2;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Order id from the "id" extra. It is null when the screen is started without that extra.
     */
    private String id;

    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, PointsMallOrderDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected PointsMallOrderDetailsPresenter initPresenter() {
        return new PointsMallOrderDetailsPresenter();
    }

    @Override
    protected void initView() {
        //状态栏
        StatusBarCompat.setIconMode(this, true);
        // loadData sends this value to the presenter unchanged.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        presenter.getPointsOrderDetail(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_mall_order_details;
    }

    @Override
    public void getPointsOrderDetailSuccess(int action, PointsMallOrderDetailsBean result) {
        ImageLoader.image(getContext(), iv_logo, result.getImg());
        tvAddress.setText(result.getAddress());
        // Shop name and contact phone are separated by four spaces, the same layout the exchange
        // screen uses for name and mobile.
        tvName.setText(result.getShop_name() + "    " + result.getContact_tel());
        // The same points string appears three ways: bare, with "积分" appended, and with a leading
        // minus. For example, "300" gives "300", "300积分" and "-300".
        tv_points.setText(result.getPoints());
        tv_sname.setText(result.getName());
        tv_sp_str.setText(result.getSku_name());
        tv_points1.setText(result.getPoints() + "积分");
        // The minus sign marks points spent.
        tv_points2.setText("-" + result.getPoints());
        tv_code.setText(result.getCode());
        // Appending "000" multiplies the time value by 1000 as text before TransitionTime formats
        // it, so "12" becomes "12000".
        tv_date.setText(TransitionTime.getCurrentTime(result.getAdd_time() + "000"));
    }
}
