/*
 * Profile screen that shows the `MyInfoBean` passed in through the Intent and lets the user change
 * name and avatar or bind WeChat. A name edit goes from a dialog to `presenter.getInfoUpdateName`,
 * and `getInfoUpdateSuccessName` then updates the label and posts a `DrawCouponEvent`. An avatar
 * change asks for camera and storage permissions and opens the picker. `onActivityResult` previews
 * and uploads the picked image, `postUploadPhotosSuccess` passes the upload result to
 * `getInfoUpdateHead`, and `getInfoUpdateSuccess` posts the event. WeChat binding sends an auth
 * request, and the returned code arrives as a `LoginStateWX` event that `onEvent` forwards to the
 * presenter.
 */
package com.zenbetor.shibangda.surface.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.core.permission.PermissionHelper;
import com.dm.lib.utils.ToastMaker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.DrawCouponEvent;
import com.zenbetor.shibangda.eventbas.LoginStateWX;
import com.zenbetor.shibangda.surface.dialog.AddBcdDialog;
import com.zenbetor.shibangda.surface.mvp.model.bean.MyInfoBean;
import com.zenbetor.shibangda.surface.mvp.presenter.PersonalPresenter;
import com.zenbetor.shibangda.surface.mvp.view.PersonalView;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.utils.PictureSelectorHelper;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * 个人中心
 */
public class PersonalActivity extends BaseActivity<PersonalPresenter> implements PersonalView {


    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.iv_head_edit)
    ImageView ivHeadEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_wx)
    TextView tvWx;

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.rl_wx)
    View rl_wx;

    /**
     * Profile snapshot from the Intent; `initView` dereferences it without a null check, so
     * callers must always supply it.
     */
    MyInfoBean data;

    /**
     * The bean travels as a Serializable extra and is cast back in `initView` from
     * `getSerializableExtra`.
     */
    public static void startSelf(Context context, MyInfoBean data) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateWX loginStateWX) {
        presenter.getBoundMpWechat(loginStateWX.getCode());

    }
    @Override
    protected PersonalPresenter initPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected void initView() {
        data = (MyInfoBean) getIntent().getSerializableExtra("data");
        StatusBarCompat.setIconMode(this, true);
        tvName.setText(data.getName());
        ImageLoader.image(getContext(),ivHead,data.getLogo());
        tvPhone.setText(data.getMobi());
        // The WeChat nickname is written only when the openid is empty; otherwise `tvWx` keeps its
        // layout text.
        if (TextUtils.isEmpty(data.getOpenid())) {
            tvWx.setText(data.getNickname());
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this screen into event bus registration, which `onEvent` depends on.
        return true;
    }

    @OnClick({R.id.tv_name, R.id.iv_head, R.id.rl_wx})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_name:
                //修改姓名
                AddBcdDialog.with(getActivity(), tvName.getText().toString(), new AddBcdDialog.AddBcdListener() {
                    @Override
                    public void onClick(String name) {
                        presenter.getInfoUpdateName(name);
                    }
                }).show();
                break;

            case R.id.iv_head:
                //选择头像

                PermissionHelper.with(getContext())
                        .setTitlePermission("存储空间/照片权限说明")
                        .setMsgPermission("食邦达对存储空间/照片/相机/摄像头权限申请，便于您使用该功能上传您的照片/图片用于更换头像过程中读取/写入相册内容，为保障头像上传功能正常使用，请您授权以下权限：\n"
                                + "相机权限（CAMERA）\n"
                                + "用途：拍摄头像照片\n"
                                + "数据处理：仅临时调用相机，拍摄后不保存图片至本地\n"
                                + "存储权限（READ_EXTERNAL_STORAGE）\n"
                                + "用途：从相册选择头像图片\n"
                                + "数据处理：仅读取您主动选择的图片文件\n"
                                + "注：以上权限为头像功能必需权限，若您拒绝授权，将无法使用相关功能。")
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new PermissionHelper.PermissionListener() {
                            @Override
                            public void onSuccess() {
                                // `CHOOSE_REQUEST` is the code `onActivityResult` matches, and the
                                // selection is capped at one image.
                                PictureSelectorHelper.with(getActivity(), PictureConfig.CHOOSE_REQUEST)
                                        .maxSelectNum(1)
                                        .selectPhoto();
                            }

                            // A denied permission leaves the screen unchanged, with no message
                            // shown.
                            @Override
                            public void onFailed() {

                            }
                        });


                break;

            case R.id.rl_wx:
                //微信授权绑定
                SendAuth.Req req = new SendAuth.Req();
                // The scope and state go to WeChat with the request; the authorization result
                // comes back later as a `LoginStateWX` event, not here.
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat";
                App.getIWXAPI().sendReq(req);
                break;


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and `@OnClick` handlers through the generated
        // `PersonalActivity_ViewBinding`.
        ButterKnife.bind(this);
    }


    private List<LocalMedia> selectList;

    @Override
    public void getBoundMpWechatSuccess(int code, Object data) {
        ToastMaker.showShort("绑定成功");

    }

    @Override
    public void postUploadPhotosSuccess(int code, Object data) {
        //更换头像
        presenter.getInfoUpdateHead(data.toString());
    }

    @Override
    public void getInfoUpdateSuccess(int code, Object data) {
        ToastMaker.showShort("修改成功");
        // Posted only after the server confirms the change, so subscribers see updated profile
        // data.
        new DrawCouponEvent().post();
    }

    @Override
    public void getInfoUpdateSuccessName(int code, String data) {
        ToastMaker.showShort("修改成功");
        tvName.setText(data);
        new DrawCouponEvent().post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    Log.e("PublishCommentActivity", "==回调照片==" + data);
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    //显示本地图片并上传
                    for (int i = 0; i < list.size(); i++) {
                        ImageLoader.userIcon(getContext(),ivHead,list.get(i).getPath());
                        presenter.postUploadPhotos(list.get(i).getPath());
                    }

                    break;
            }
        }
    }


}
