/*
 * Callbacks for profile edits. The name update returns a String, and the info save, avatar upload
 * and account binding results return untyped data.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;

public interface PersonalView extends MvpView {
    //保存用户信息名字
    void getInfoUpdateSuccessName(int code,String data);
    //保存用户信息
    void getInfoUpdateSuccess(int code,Object bean);
    //上传头像
    void postUploadPhotosSuccess(int code,Object bean);
    //绑定公众号
    void getBoundMpWechatSuccess(int code,Object bean);
}
