/*
 * Sends four profile requests through MainRequest and routes the replies back to PersonalView.
 * Each method passes an anonymous RequestBackListener and registers the returned handle with
 * addToRxLife. The listeners share one shape: show loading in onStart and dismiss it in onFinish,
 * toast the server message in onFailed, and call the view in onSuccess only while it is attached.
 * onNoNet and onError are empty in each listener, so those paths give the user no message here.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.PersonalView;

import java.io.File;

/**
 * Presenter for the profile screen: name and head changes, the head upload and the WeChat binding.
 */
public class PersonalPresenter extends MvpPresenter<PersonalView> {

    //修改名字
    public void getInfoUpdateName(final String name) {
        // The view gets back the name that was sent, so it can show it once the server has saved
        // it.
        addToRxLife(MainRequest.getInfoUpdateName(name, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                // Paired with dismissLoading in onFinish; each request manages its own indicator.
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                // Skips the view call when the screen is no longer attached, for a reply that
                // arrives after it has gone.
                if (isAttachView()) {
                    // Sends back the name captured from the method, not the reply o. The anonymous
                    // listener can use it because the parameter is final.
                    getBaseView().getInfoUpdateSuccessName(code, name);
                }
            }

            // Empty: no toast and no view call on this path.
            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // Only a short toast; the view is not told, so it keeps what it showed before.
                ToastMaker.showShort(message);
            }

            // Empty: a thrown error is dropped with no message.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }

    //修改头像
    public void getInfoUpdateHead(String logo) {
        // The logo string is sent as given, and nothing here checks that it is non-empty.
        addToRxLife(MainRequest.getInfoUpdateHead(logo, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    // Hands the raw reply to the view, which decides how to read it.
                    getBaseView().getInfoUpdateSuccess(code, o);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }

    //上传头像
    public void postUploadPhotos(String path) {
        // Uploads the picked picture; the reply is the address of the stored image.
        addToRxLife(MainRequest.postUploadPhotos(new File(path), "logo", new RequestBackListener<Object>() {
            // new File(path) does not check that the file exists, so a wrong path is not caught
            // here. A null path makes new File throw NullPointerException before the request is
            // made.
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    getBaseView().postUploadPhotosSuccess(code, o);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // Only a toast; the view is not told the upload failed.
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }

    //绑定微信
    public void getBoundMpWechat(String code) {
        // onSuccess below declares its own int code, which hides this String code inside that
        // method.
        addToRxLife(MainRequest.getBoundMpWechat(code, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    // Here code is the int reply code from onSuccess, not the binding code passed
                    // in.
                    getBaseView().getBoundMpWechatSuccess(code, o);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // Only a toast; the view gets no failure callback for the binding.
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFinish() {
                // Ends the loading state started in onStart.
                dismissLoading();
            }
        }));
    }
}
