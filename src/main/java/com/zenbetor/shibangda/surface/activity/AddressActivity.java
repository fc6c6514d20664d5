/*
 * Lists the user's saved addresses and lets them pick, edit, add, delete or set a default. One
 * RecyclerView swaps between a browse adapter and an edit adapter, both holding the same list, as
 * the action bar's right text toggles edit mode. When the screen is opened with isChoice true,
 * tapping a row posts an AddressEvent with that address and closes the screen. Each save, delete,
 * or AddAddressEvent from the form screen calls presenter.getAddress, and its result refreshes
 * both adapters.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.utils.ResUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.AddAddressEvent;
import com.zenbetor.shibangda.eventbas.AddressEvent;
import com.zenbetor.shibangda.surface.adapter.AddressAdapter;
import com.zenbetor.shibangda.surface.adapter.AddressEditAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.presenter.AddressPresenter;
import com.zenbetor.shibangda.surface.mvp.view.AddressView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView {

    public static void startSelf(Context context) {
        startSelf(context,false);
    }

    public static void startSelf(Context context,boolean isChoice) {
        Intent intent = new Intent(context,AddressActivity.class);
        intent.putExtra("isChoice",isChoice);
        context.startActivity(intent);
    }

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_address)
    RoundLinearLayout ll_address;
    AddressAdapter adapter;
    AddressEditAdapter adapterEdit;
    /**
     * Read from the "isChoice" extra and false when missing, so a row tap does nothing unless a
     * caller asked for a choice.
     */
    boolean isChoice;

    /**
     * false shows the browse adapter with a white background; true shows the edit adapter with a
     * transparent background and the right text "完成".
     */
    boolean isEditMode = false;

    @Override
    protected void loadData() {
        presenter.getAddress();
    }

    @Override
    protected void initView() {
        isChoice = getIntent().getBooleanExtra("isChoice",false);
        StatusBarCompat.setIconMode(this,true);
        adapter = new AddressAdapter();
        adapterEdit = new AddressEditAdapter();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);
        adapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (isChoice) {
                    // The chosen bean is sent through the event bus, not as an activity result, so
                    // the screen that wants it must be subscribed to AddressEvent.
                    new AddressEvent(adapter.getData(position)).post();
                    finish();
                }
            }
        });
        adapter.setListener(new AddressAdapter.AddressListener() {
            @Override
            public void onEdit(AddressListBean data) {
                // Opens the form in edit mode with this bean; the list reloads when the form posts
                // AddAddressEvent.
                AddAddressActivity.startSelf(getContext(),data);
            }
        });
        adapterEdit.setListener(new AddressEditAdapter.AddressEditListener() {
            @Override
            public void onSetDefault(AddressListBean data) {
                // Only a non-default address triggers a request: it is saved again with all of its
                // own fields and is_default set to "1". Tapping one that is already default does
                // nothing.
                if (data.getIs_default().equals("0")) {
                    presenter.SaveAddress(data.getId(),data.getName(),data.getMobi(),data.getCitycode(),data.getAddress(),data.getDetailed_address(),
                            data.getCity(),"1",data.getLon(),data.getLat());
                }
            }

            @Override
            public void onDelete(AddressListBean data) {
                presenter.DelAddress(data.getId());
            }
        });

        actionBar.setOnRightTextClickListener(new ActionBarSimple.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEditMode) {
                    isEditMode = false;
                    actionBar.getTvRight().setTextColor(ResUtils.getColor(R.color.text_black));
                    actionBar.getTvRight().setText("管理");
                    // Swapping the adapter is enough to switch modes, because both adapters
                    // received the same list in getAddressSuccess.
                    rcvData.setAdapter(adapter);
                    ll_address.getDelegate().setBackgroundColor(ResUtils.getColor(R.color.white));
                }else {
                    isEditMode = true;
                    actionBar.getTvRight().setTextColor(ResUtils.getColor(R.color.color_main));
                    actionBar.getTvRight().setText("完成");
                    ll_address.getDelegate().setBackgroundColor(ResUtils.getColor(R.color.transparent));
                    rcvData.setAdapter(adapterEdit);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_submit:
                // Without a bean, the form opens in add mode.
                AddAddressActivity.startSelf(getContext());
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs after the form adds or edits an address, so the list shows the change when the user
     * comes back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAddressEvent event) {
        presenter.getAddress();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected AddressPresenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void getAddressSuccess(int code, List<AddressListBean> resultList) {
        // Both adapters get the same list, so whichever mode is showing is current.
        adapter.setData(resultList);
        adapterEdit.setData(resultList);
    }

    @Override
    public void DelAddressSuccess(int code, Object resultModel) {
        // The list is reloaded from the server after a delete, not updated locally.
        presenter.getAddress();
    }

    @Override
    public void SaveAddressSuccess(int code, Object resultModel) {
        presenter.getAddress();
    }
}
