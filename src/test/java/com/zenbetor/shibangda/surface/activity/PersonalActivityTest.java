/*
 * Drives PersonalActivity against the server behind the account test base. Each test logs a user
 * in or registers one, opens the screen with the current profile, acts on its views, then checks
 * both the screen and profile(), which holds what the server sent back. Server answers arrive
 * later, so each check after a save first waits with runUntil for the label or toast to change.
 * WeChat replies reach the app by building WXEntryActivity directly, with a reply made from a code
 * that server.wechatCode issues for a given openid.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.utils.UserInfoBean;
import com.zenbetor.shibangda.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Personal: nickname, avatar, binding WeChat. */
public class PersonalActivityTest extends AccountTestBase {

    /**
     * Reads profile() at each call, so a screen opened after a save starts from the saved profile,
     * as the last check of the WeChat binding test needs.
     */
    private PersonalActivity openPersonal() {
        return open(PersonalActivity.class, new Intent().putExtra("data", profile()));
    }

    @Test
    public void nicknameIsSavedAndAnEmptyOneRefused() {
        loginNewUser("13500000001");
        final PersonalActivity personal = openPersonal();
        assertEquals("店主0001", text(personal, R.id.tv_name));
        tap(personal, R.id.tv_name);
        // Tapping the name opens the edit field already filled with the current nickname.
        assertEquals("店主0001", text(personal, R.id.et_input));
        type(personal, R.id.et_input, "");
        tap(personal, R.id.tv_dialog_yes);
        assertToast("请输入您称");
        // The edit field can still be found after the refused save, so an empty nickname does not
        // take the dialog away.
        assertNotNull(personal.findViewById(R.id.et_input));

        type(personal, R.id.et_input, "鲜果铺");
        tap(personal, R.id.tv_dialog_yes);
        // The save goes to the server first; the toast and the stored name are checked only once
        // the label has changed.
        runUntil(() -> "鲜果铺".equals(text(personal, R.id.tv_name)));
        assertToast("修改成功");
        assertEquals("鲜果铺", profile().getName());
    }

    @Test
    public void avatarPickedInTheSelectorIsUploadedAndSaved() throws Exception {
        loginNewUser("13500000002");
        final PersonalActivity personal = openPersonal();
        // The camera and storage permissions are granted before the tap, so the tap opens the
        // picker itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(personal, R.id.iv_head);
        final ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), screen(pick.intent));
        // The request code is pinned here because receiveResult below returns the result for this
        // same request.
        assertEquals(188, pick.requestCode);

        // A real 64 by 64 JPEG is written to the cache directory so the upload has an actual file
        // to read.
        final File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // The result is encoded with PictureSelector.putIntentResult, holding a list with the one
        // LocalMedia, in the form the screen reads back.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored logo must be the upload path the server returned; the actual value is shown
        // as the failure message.
        assertTrue(profile().getLogo(), profile().getLogo().contains("upload/logo-"));
    }

    @Test
    public void bindingWechatAfterALoginOnTheLoginScreenBindsThatUser() {
        register("13500000003", "secret3");
        final LoginActivity login = logInWithPassword("13500000003", "secret3");
        nextStarted(login);
        destroyFinished();
        // The personal screen is opened only after the login on the login screen has gone through,
        // which is the case this test names.
        final PersonalActivity personal = openPersonal();
        assertEquals("", text(personal, R.id.tv_wx));
        tap(personal, R.id.rl_wx);
        // No WeChat app is installed here, so the tap starts no activity, and the binding is
        // driven by building WXEntryActivity below.
        assertFalse(App.getIWXAPI().isWXAppInstalled());
        assertTrue(shadowOf(personal).getNextStartedActivity() == null);

        Robolectric.buildActivity(WXEntryActivity.class, wechatReply(server.wechatCode("oWx-bind", "阿强")))
                .setup();
        runUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("oWx-bind", profile().getOpenid());
        // Binding WeChat keeps the mobile number the user logged in with.
        assertEquals("13500000003", profile().getMobi());
        // A freshly opened screen must show the bound state read from the updated profile.
        assertEquals("已绑定", text(openPersonal(), R.id.tv_wx));
    }

    @Test
    public void aWechatBoundToAnotherAccountIsRefused() {
        // A WeChat login first creates a separate account that owns "oWx-taken"; its non-empty
        // session shows the account exists.
        final UserInfoBean other = call(listener -> MainRequest.getLogin("", "", "0.0", "0.0",
                server.wechatCode("oWx-taken", "阿明"), "", "", "wechat", listener));
        assertFalse(other.getSession().isEmpty());
        loginNewUser("13500000004");
        openPersonal();
        Robolectric.buildActivity(WXEntryActivity.class, wechatReply(server.wechatCode("oWx-taken", "阿明")))
                .setup();
        runUntil(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the openid may be null or empty; either counts as not bound.
        assertTrue(profile().getOpenid() == null || profile().getOpenid().isEmpty());
    }
}
