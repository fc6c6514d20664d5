/*
 * Tests AddAddressActivity when it is reached from the AddressActivity list: a map pick, an edit,
 * and the form's checks. It borrows tap, row, addAddress and addresses from AddressActivityTest,
 * and grantLocation and locateAt from MapActivityTest. To move between screens, it takes the
 * intent recorded by the Robolectric shadow and starts it with start. Each result is checked
 * twice: on screen, and again by reading the saved addresses back through MainRequest. The map
 * picker that opens depends on the status stored in SPMapStatusUtils and on the location
 * permission.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.utils.sp.SPMapStatusUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Adding an address (with the map picker) and editing one, from the address list. */
public class AddAddressActivityTest extends JobTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static AddressActivity openList() {
        // With isChoice false the list opens in manage mode, so a row tap does not pick it.
        return start(AddressActivity.class, new Intent().putExtra("isChoice", false));
    }

    /** Taps the address field and answers the system's location permission request. */
    private static void answerLocationRequest(Activity activity, int answer) {
        // Without the location permission, tapping the address field starts the system's
        // permission request, which the shadow records as a started activity.
        AddressActivityTest.tap(activity.findViewById(R.id.et_address));
        final Intent request = shadowOf(activity).getNextStartedActivity();
        // The requested permission names travel in the platform's request extras; the first one
        // must be fine location.
        final String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // For a grant, the shadow application is granted the permission first, so a later
        // permission check agrees with the delivered result.
        if (answer == PackageManager.PERMISSION_GRANTED) MapActivityTest.grantLocation();
        final int[] results = new int[asked.length];
        // Every permission asked for gets the same answer.
        java.util.Arrays.fill(results, answer);
        // Hands the answer back to the activity as if the system dialog had returned.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        settle();
    }

    @Test
    public void addingAnAddressPickedOnTheMapShowsItInTheList() {
        loginNewUser("13800000201");
        SPMapStatusUtils.instance().setMapStatus(2); // the home page stored the server's map status
        MapActivityTest.grantLocation();
        // The location is set before the lists open, so the picker's first row is the Bell Tower
        // result.
        MapActivityTest.locateAt(MapActivityTest.BELL_TOWER_LAT, MapActivityTest.BELL_TOWER_LON);
        final AddressActivity list = openList();
        AddressActivityTest.tap(list.findViewById(R.id.tv_submit));
        final AddAddressActivity add = start(AddAddressActivity.class, shadowOf(list).getNextStartedActivity());
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13800000201");

        AddressActivityTest.tap(add.findViewById(R.id.et_address));
        final Intent toMap = shadowOf(add).getNextStartedActivity();
        // Map status 2, set above, makes the address field open MapActivity2.
        assertEquals(MapActivity2.class.getName(), toMap.getComponent().getClassName());
        final MapActivity2 map = start(MapActivity2.class, toMap);
        AddressActivityTest.tap(AddressActivityTest.row(map, 0, R.id.recyclerview));
        AddressActivityTest.tap(map.findViewById(R.id.tv_submit));
        // Submitting closes the picker and fills the add screen's address and details fields.
        assertTrue(map.isFinishing());
        assertEquals("东大街与西大街交汇处", text(add, R.id.et_address));
        assertEquals("钟楼", text(add, R.id.et_details));

        AddressActivityTest.tap(add.findViewById(R.id.tv_submit));
        // Saving goes through the mock server, so the test waits until the add screen finishes.
        runUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The list reloads after the add; this waits until row 0 shows the new name.
        runUntil(() -> "王五".equals(((TextView) AddressActivityTest.row(list, 0).findViewById(R.id.tv_name)).getText().toString()));
        final AddressListBean saved = AddressActivityTest.addresses().get(0);
        // The saved record carries the city code and city from the map pick, and the coordinates
        // must match the Bell Tower's to within 1e-6.
        assertEquals("610100", saved.getCitycode());
        assertEquals("西安市", saved.getCity());
        assertEquals(MapActivityTest.BELL_TOWER_LAT, Double.parseDouble(saved.getLat()), 1e-6);
        assertEquals(MapActivityTest.BELL_TOWER_LON, Double.parseDouble(saved.getLon()), 1e-6);
    }

    @Test
    public void editingAnAddressSavesItAndReloadsTheList() {
        loginNewUser("13800000202");
        // The address is added through the API with the fixed region and details that the edit
        // screen must show when it opens.
        AddressActivityTest.addAddress("张三", "13800000202", "1");
        final AddressActivity list = openList();
        AddressActivityTest.tap(AddressActivityTest.row(list, 0).findViewById(R.id.iv_address_edit));
        final AddAddressActivity edit = start(AddAddressActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("张三", text(edit, R.id.et_name));
        assertEquals("陕西省西安市碑林区", text(edit, R.id.et_address));
        assertEquals("钟楼1号", text(edit, R.id.et_details));

        type(edit, R.id.et_name, "张小三");
        type(edit, R.id.et_details, "钟楼2号");
        AddressActivityTest.tap(edit.findViewById(R.id.tv_submit));
        runUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        runUntil(() -> "张小三".equals(((TextView) AddressActivityTest.row(list, 0).findViewById(R.id.tv_name)).getText().toString()));
        final List<AddressListBean> all = AddressActivityTest.addresses();
        assertEquals(1, all.size());
        assertEquals("钟楼2号", all.get(0).getDetailed_address());
        // Fields that were not edited keep their saved values: the default flag and the city code
        // "029".
        assertEquals("1", all.get(0).getIs_default());
        assertEquals("029", all.get(0).getCitycode());
    }

    @Test
    public void theFormNeedsEveryFieldAndAValidPhoneAndTheMapNeedsThePermission() {
        loginNewUser("13800000203");
        final AddAddressActivity add = start(AddAddressActivity.class, new Intent());
        // The arrays are aligned by index: each submit reports the first empty field, then that
        // field is filled. For example, the first submit shows 请输入收货人姓名, after which 赵六 is typed.
        // "12345" passes the emptiness check but fails the phone format check.
        final String[] toasts = {"请输入收货人姓名", "请输入手机号", "请输入详细地址", "请选择地址"};
        final int[] fields = {R.id.et_name, R.id.et_phone, R.id.et_details, R.id.et_address};
        final String[] values = {"赵六", "12345", "钟楼1号", "陕西省西安市碑林区"};
        for (int i = 0; i < fields.length; i++) {
            AddressActivityTest.tap(add.findViewById(R.id.tv_submit));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(add, fields[i], values[i]);
        }
        AddressActivityTest.tap(add.findViewById(R.id.tv_submit));
        runUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // The refused submit saves nothing.
        assertTrue(AddressActivityTest.addresses().isEmpty());

        // The location permission refused: no picker; granted: the server's map status chooses it
        // (1 AMap, 2 the location SDK).
        SPMapStatusUtils.instance().setMapStatus(1);
        answerLocationRequest(add, PackageManager.PERMISSION_DENIED);
        // A denied request starts no picker.
        assertNull(shadowOf(add).getNextStartedActivity());
        answerLocationRequest(add, PackageManager.PERMISSION_GRANTED);
        // Map status 1 with the permission granted opens MapActivity.
        assertEquals(MapActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }
}
