package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.HeadlinesAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.HomeBean;
import com.zenbetor.shibangda.surface.mvp.presenter.HeadlinesPresenter;
import com.zenbetor.shibangda.surface.mvp.view.HeadlinesView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * The home feed's headlines as a full list. The rows come from the HomeBean the home page already
 * loaded, so this screen sends no request.
 */
public class HeadlinesActivity extends BaseActivity<HeadlinesPresenter> implements HeadlinesView {

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;

    HeadlinesAdapter adapter;
    HomeBean data;

    /**
     * The home data travels as the "data" extra; only its news list is shown.
     */
    public static void startSelf(Context context, HomeBean data) {
        Intent intent = new Intent(context, HeadlinesActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_headlines;
    }

    @Override
    protected HeadlinesPresenter initPresenter() {
        return new HeadlinesPresenter();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        data = (HomeBean) getIntent().getSerializableExtra("data");
        adapter = new HeadlinesAdapter();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);
        if (data != null) {
            // setData treats a null list as empty.
            adapter.setData(data.getNews());
        }
    }

    @Override
    protected void loadData() {
    }
}
