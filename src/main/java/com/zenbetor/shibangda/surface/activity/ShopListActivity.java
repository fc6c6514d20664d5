/*
 * Shows a vertical list through ShopDataAdapter, filled during initView with ten identical string
 * entries. loadData requests nothing, and initPresenter returns null, so this screen makes no
 * presenter calls. The search field and the buttons are bound but have no handlers here.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.ShopDataAdapter;
import com.zenbetor.shibangda.surface.mvp.presenter.ShopListPresenter;
import com.zenbetor.shibangda.surface.mvp.view.ShopListView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class ShopListActivity extends BaseActivity<ShopListPresenter> implements ShopListView {


    public static void startSelf(Context context) {
        Intent it = new Intent(context, ShopListActivity.class);
        context.startActivity(it);
    }

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);

        // The adapter is a local variable; only initView holds a reference to it.
        ShopDataAdapter dataAdapter = new ShopDataAdapter();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(dataAdapter);

        // Ten copies of the same string, handed to the adapter in a single setData call.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add("a");
        }
        dataAdapter.setData(data);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected ShopListPresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
