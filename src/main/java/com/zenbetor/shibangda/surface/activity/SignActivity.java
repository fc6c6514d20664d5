/*
 * Shows the daily sign-in screen. It holds a button that claims today's reward, a horizontal row
 * of sign-in days, the usable red amount and a two-column grid of recommended goods. The "is_sign"
 * extra sets the button's starting state, with "0" meaning today is not yet signed. A single
 * getSignRed call loads the rule link, both lists and the amount. A successful claim marks today
 * as signed locally, shows a dialog with the claimed money and reloads the screen data.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.utils.ResUtils;
import com.flyco.roundview.RoundTextView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.adapter.SignAdapter;
import com.zenbetor.shibangda.surface.dialog.SignDialog;
import com.zenbetor.shibangda.surface.mvp.model.bean.SignRedBean;
import com.zenbetor.shibangda.surface.mvp.presenter.SignPresenter;
import com.zenbetor.shibangda.surface.mvp.view.SignView;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.ArrayList;
import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class SignActivity extends BaseActivity<SignPresenter> implements SignView {

    /**
     * initView calls equals on is_sign, so callers must pass a non-null value.
     */
    public static void startSelf(Context context, String is_sign) {
        Intent it = new Intent(context, SignActivity.class);
        it.putExtra("is_sign", is_sign);
        context.startActivity(it);
    }

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_rule)
    RoundTextView tvRule;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rcv_data_sign)
    RecyclerView rcv_data_sign;
    @BindView(R.id.ll_red)
    LinearLayout llRed;
    @BindView(R.id.ll_jf)
    LinearLayout llJf;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.tv_red_price)
    TextView tvRedPrice;
    @BindView(R.id.tv_jf)
    TextView tvJf;

    HomeDataAdapter homeDataAdapter;
    /**
     * Rule page link from the last getSignRed response. Until that response arrives it is null and
     * the rule button does nothing.
     */
    private String url;
    private SignAdapter mSignAdapter;
    /**
     * "0" while today is unsigned, and "1" once a claim succeeds on this screen. Any value other
     * than "0" blocks claiming.
     */
    String is_sign;
    /**
     * Sign-in days from the last response. The list starts empty, so tapping the sign button
     * before the first load does nothing.
     */
    private List<SignRedBean.DataDTO> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected SignPresenter initPresenter() {
        return new SignPresenter();
    }

    @Override
    protected void initView() {
        is_sign = getIntent().getStringExtra("is_sign");

        // Any value other than "0" shows the already-signed state.
        if (is_sign.equals("0")) {
            tvSign.setTextColor(ResUtils.getColor(R.color.text_sign));
            tvSign.setText("签到领红包");
        } else {
            tvSign.setTextColor(ResUtils.getColor(R.color.text_gray_dark99));
            tvSign.setText("今日已签到");
        }
        mSignAdapter = new SignAdapter();
        LinearLayoutManager linearLayoutManagerSign = new LinearLayoutManager(getContext());
        linearLayoutManagerSign.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_data_sign.setHasFixedSize(true);
        // Unlike the goods grid below, the day row keeps nested scrolling enabled.
        rcv_data_sign.setNestedScrollingEnabled(true);
        rcv_data_sign.setLayoutManager(linearLayoutManagerSign);
        rcv_data_sign.setAdapter(mSignAdapter);


        StatusBarCompat.setIconMode(this, true);
        homeDataAdapter = new HomeDataAdapter();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvData.setLayoutManager(staggeredGridLayoutManager);
        rcvData.setHasFixedSize(true);
        //调用后listView就不会嵌套滚动
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setAdapter(homeDataAdapter);

        homeDataAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v, int position) {
                GoodsDetailsActivity.startSelf(getContext(), homeDataAdapter.getData(position).getId());
            }
        });
    }

    @Override
    protected void loadData() {
        // One request, scoped to the saved city code, returns the rule link, the day list, the
        // recommended goods and the usable amount.
        presenter.getSignRed(SPCityCodeUtils.instance().getCityCode());
    }

    @OnClick({R.id.tv_rule, R.id.tv_sign})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_rule:
                // Opens the rule page only after a non-empty link has arrived.
                if (!TextUtils.isEmpty(url)) {
                    WebActivity.startSelf(getContext(), url);
                }
                break;
            case R.id.tv_sign:
                // Claims with the last entry of the loaded days, and only while today is unsigned
                // and the days have loaded.
                if (is_sign.equals("0") && !dataList.isEmpty()) {
                    presenter.getReceiveSignRed(dataList.get(dataList.size() - 1));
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
    public void getSignRedSuccess(int code, SignRedBean data) {
        url = data.getRule_url();
        // Keeps a reference to the response's day list; the sign button claims the last element of
        // this list.
        dataList = data.getData();
        homeDataAdapter.setData(data.getRecommend());
        mSignAdapter.setData(data.getData());
        tvRedPrice.setText(data.getUsable_red());
    }

    @Override
    public void getReceiveSignRedSuccess(int code, SignRedBean.DataDTO dataDTO) {
        // Clearing the days blocks another claim until the reload below refills them. Setting
        // is_sign to "1" keeps claiming blocked after the reload as well.
        dataList.clear();
        presenter.getSignRed(SPCityCodeUtils.instance().getCityCode());
        // The dialog shows the money of the day that was just claimed, taken from the callback's
        // argument.
        SignDialog.with(getActivity(), dataDTO.getMoney()).show();
        tvSign.setTextColor(ResUtils.getColor(R.color.text_gray_dark99));
        tvSign.setText("今日已签到");
        is_sign = "1";
    }


}
