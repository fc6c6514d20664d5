/*
 * Invitation screen whose content depends on one presenter call. initView sets up the action bar,
 * a ShareAdapter list filled with ten placeholder entries, and a two-column HomeDataAdapter grid.
 * loadData asks SharePresenter for inviter info, and getInviterInfoSuccess stores the returned url
 * and bean. The action bar's right text and the share button read that stored state, so taps
 * before the response arrives do nothing.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.adapter.ShareAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.InviterInfoBean;
import com.zenbetor.shibangda.surface.mvp.presenter.SharePresenter;
import com.zenbetor.shibangda.surface.mvp.view.ShareView;
import com.zenbetor.shibangda.utils.WxShareUtils;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.ArrayList;
import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * @description 邀请
 */
public class ShareActivity extends BaseActivity<SharePresenter> implements ShareView {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.rcv_share)
    RecyclerView rcvShare;
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_share1)
    TextView tvShare1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_share)
    TextView ivShare;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    /**
     * Link opened by the action bar's right text; it is set from getInviter_role in
     * getInviterInfoSuccess.
     */
    private String url;
    /**
     * Last inviter info received, used by the share button; it stays null until the first
     * response.
     */
    InviterInfoBean data;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, ShareActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected SharePresenter initPresenter() {
        return new SharePresenter();
    }

    @Override
    protected void initView() {

        StatusBarCompat.setIconMode(this, false);
        actionBar.setOnRightTextClickListener(new ActionBarSimple.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while no url has arrived or the url is empty.
                if (!TextUtils.isEmpty(url)) {
                    WebActivity.startSelf(ShareActivity.this.getContext(), url);
                }
            }
        });
        // Colors the right-hand action bar text white.
        actionBar.getTvRight().setTextColor(ResUtils.getColor(R.color.white));


        // Ten identical "a" strings make up the only data given to ShareAdapter, so the list size
        // is fixed at ten.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            strings.add("a");
        }

        ShareAdapter shareAdapter = new ShareAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvShare.setLayoutManager(layoutManager);
        // Disabling nested scrolling keeps the list from taking part in nested scrolling with a
        // parent view.
        rcvShare.setHasFixedSize(true);
        rcvShare.setNestedScrollingEnabled(false);
        rcvShare.setAdapter(shareAdapter);
        shareAdapter.setData(strings);

        HomeDataAdapter homeListAdapter = new HomeDataAdapter();
        // Two columns stacked vertically, with item heights allowed to differ.
        StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvData.setLayoutManager(grid);
        rcvData.setHasFixedSize(true);
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setAdapter(homeListAdapter);
        homeListAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                GoodsDetailsActivity.startSelf(ShareActivity.this.getContext(), "");
            }
        });
    }

    @Override
    @OnClick({R.id.iv_share})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_share:
                // Before the presenter responds, data is null and the tap is ignored.
                if (data != null) {
                    // The url, title, description and image are taken from the inviter_share part
                    // of the stored response and passed to the WeChat web share helper.
                    WxShareUtils.sendShareWeb(getContext(), data.getInviter_share().getUrl(), data.getInviter_share().getTitle(), data.getInviter_share().getInfo(), data.getInviter_share().getImg());
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        // Starts the inviter info request; the answer comes back in getInviterInfoSuccess.
        presenter.getInviterInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }


    @Override
    public void getInviterInfoSuccess(int requestCode, InviterInfoBean data) {
        // Shows the activity text and keeps the role link and the full bean for the two click
        // handlers.
        tvContent.setText(data.getActiveinfo());
        url = data.getInviter_role();
        this.data = data;
    }

}
