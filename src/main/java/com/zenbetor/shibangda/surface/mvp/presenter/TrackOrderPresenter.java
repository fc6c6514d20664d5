/*
 * Fetches the tracking entries of one order and passes them to TrackOrderView, with the loading
 * indicator shown from onStart until onFinish.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.TrackOrderBean;
import com.zenbetor.shibangda.surface.mvp.view.TrackOrderView;

import java.util.List;

public class TrackOrderPresenter extends MvpPresenter<TrackOrderView> {
    /**
     * Loads the tracking entries for order id and delivers them through getTrackOrderSuccess on
     * the view. This happens only while the view is attached. Failures are shown as a toast.
     */
    public void getTrackOrder(String id) {
        // The list goes to the view as received, with the response code, so ordering and
        // empty-list handling are left to the view.
        addToRxLife(MainRequest.getTrackOrder(id, new RequestBackListener<List<TrackOrderBean>>() {
            @Override
            public void onSuccess(int code, List<TrackOrderBean> trackOrderBeans) {
                if (isAttachView()) {
                    getBaseView().getTrackOrderSuccess(code, trackOrderBeans);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            // onError and onNoNet make no call on the view and show no toast, so the view gets
            // neither a success nor a failure callback in those cases.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {

            }
        }));
    }
}
