/*
 * Shows the tracking entries for one order. startSelf passes the order id as the "id" extra,
 * initView reads it and sets up a vertical list, and loadData asks TrackOrderPresenter for that
 * order. On success, the first entry's info goes into tv_code and the full list goes to
 * TrackOrderAdapter.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.TrackOrderAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.TrackOrderBean;
import com.zenbetor.shibangda.surface.mvp.presenter.TrackOrderPresenter;
import com.zenbetor.shibangda.surface.mvp.view.TrackOrderView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class TrackOrderActivity extends BaseActivity<TrackOrderPresenter> implements TrackOrderView {
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Read in initView, so it is null if the activity was started without the "id" extra.
     */
    String id;

    public static void startSelf(Context context, String orderId) {
        Intent intent = new Intent(context, TrackOrderActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    TrackOrderAdapter adapter;

    @Override
    protected TrackOrderPresenter initPresenter() {
        return new TrackOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_order;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        id = getIntent().getStringExtra("id");
        adapter = new TrackOrderAdapter();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter.getTrackOrder(id);
    }

    @Override
    public void getTrackOrderSuccess(int code, List<TrackOrderBean> data) {
        // With three entries, tv_code shows entry 0's info and all three go to the adapter. When
        // the list is null or empty, tv_code keeps its layout text, but the adapter still receives
        // that list.
        if (data != null && !data.isEmpty()) {
            tv_code.setText(data.get(0).getInfo());
        }
        adapter.setData(data);

    }

}
