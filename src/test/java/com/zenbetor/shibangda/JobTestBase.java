package com.zenbetor.shibangda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.http.RxHttpRequestSetting;
import com.zenbetor.shibangda.server.ShopServer;
import com.zenbetor.shibangda.surface.Gestures;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.fragment.ShoppingFragment;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.utils.UserInfoBean;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.utils.sp.SPAgreementUtils;
import com.zenbetor.shibangda.utils.sp.SPStartUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import per.goweii.rxhttp.core.RxHttp;

/**
 * Base of the job tests: the shop server replacement on a free port with the app pointed at it,
 * the agreement given and App.init() run, as on a later start; helpers that let the program run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0).pointAppHere();
        SPAgreementUtils.instance().setAgreed();
        SPStartUtils.instance().setStarted();
        App.instance().init();
    }

    @After
    public void stopServer() {
        // Runs what the test left posted, such as ButterKnife turning clicks back on.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Runs the main looper while the requests answer on their threads, until done (10 s at most). */
    public static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            pause();
        }
        ShadowLooper.idleMainLooper();
        assertTrue("the program did not get there in time", done.getAsBoolean());
    }

    /** Lets the program run for half a second: requests answer, posted work runs. */
    protected static void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            pause();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the main screen's cart page from its tab bar and waits for its lines; the cart loads
     * again on the screen's resume and on the tab switch, each load selecting every line again, so
     * the later answers are let arrive before a test changes the selection. The page's view.
     */
    protected static View openCartPage(MainActivity main, int lines) {
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.ll_home_tab4).performClick());
        ShadowLooper.idleMainLooper();
        final View page = pageOf(main, ShoppingFragment.class).getView();
        final TextView settlement = page.findViewById(R.id.tv_settlement);
        runUntil(() -> ("结算(" + lines + ")").contentEquals(settlement.getText()));
        for (int i = 0; i < 4; i++) {
            settle();
        }
        return page;
    }

    /**
     * The network drops: the app's requests to the shop are refused (a port where nothing listens)
     * until reconnect(). The server keeps its state.
     */
    protected static void disconnect() throws IOException {
        try (ServerSocket nothing = new ServerSocket(0)) {
            System.setProperty(ShopServer.API_URL_PROPERTY, "http://127.0.0.1:" + nothing.getLocalPort() + "/");
        }
        RxHttp.initRequest(new RxHttpRequestSetting());
    }

    /** The network is back: the app reaches the server again. */
    protected void reconnect() {
        server.pointAppHere();
        RxHttp.initRequest(new RxHttpRequestSetting());
    }

    /** The page of that type that the activity holds. */
    protected static <F extends Fragment> F pageOf(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The network drops as the list is pulled up: the load ends and the list keeps its items;
     * pulled up again once the network is back, the next page comes and the list holds after.
     */
    protected void aFailedPageComesOnTheNextPull(ViewGroup layout, IntSupplier items, int after) throws IOException {
        final int before = items.getAsInt();
        disconnect();
        final TextView footer = (TextView) layout.getChildAt(1);
        final List<String> shown = new ArrayList<>();
        footer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        for (int i = 0; i < 10 && !shown.contains("加载失败"); i++) {
            Gestures.drag(layout, -layout.getHeight());
            runUntil(() -> !"正在加载...".contentEquals(footer.getText()));
        }
        assertTrue(shown.contains("加载失败"));
        runUntil(() -> "上拉加载更多".contentEquals(footer.getText()));
        assertEquals(before, items.getAsInt());

        reconnect();
        for (int i = 0; i < 10 && items.getAsInt() == before; i++) {
            Gestures.drag(layout, -layout.getHeight());
            settle();
        }
        runUntil(() -> items.getAsInt() == after);
    }

    /** Restarts the server on a copy of the catalogue that change has edited. */
    protected void serveCatalogue(Consumer<JsonObject> change) throws IOException {
        final JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(catalogue);
        final Path file = Files.createTempFile("catalogue", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, catalogue.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("shibangda.catalogue", file.toString());
        try {
            server = ShopServer.start(0).pointAppHere();
        } finally {
            System.clearProperty("shibangda.catalogue");
        }
    }

    /** Starts the activity as the system would and lets it load. */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        final A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Registers the phone with password 123456 (SMS code from the server's log) and logs in
     * through MainRequest, then saves the login as the login screen does; returns the session.
     */
    protected String loginNewUser(String phone) {
        call(listener -> MainRequest.getSmsVerify(phone, "10", "", listener));
        call(listener -> MainRequest.getRegister(phone, "123456", server.smsCode(phone), listener));
        final UserInfoBean user = call(listener -> MainRequest.getLogin(phone, "123456", "108.94",
                "34.26", "", "", "", "default", listener));
        UserUtils.getInstance().login(user);
        return user.getSession();
    }

    /** Runs one MainRequest call and returns its data; fails on any answer but success. */
    protected static <T> T call(java.util.function.Consumer<RequestBackListener<T>> request) {
        final Result<T> result = new Result<>();
        request.accept(result);
        runUntil(() -> result.finished);
        assertTrue(result.failure, result.failure == null);
        return result.data;
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static class Result<T> implements RequestBackListener<T> {
        volatile boolean finished;
        String failure;
        T data;

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            finished = true;
        }

        @Override
        public void onError(Throwable e) {
            failure = "error " + e;
        }

        @Override
        public void onFailed(int code, String msg) {
            failure = "failed " + code + " " + msg;
        }

        @Override
        public void onSuccess(int code, T resultModel) {
            data = resultModel;
        }

        @Override
        public void onNoNet() {
            failure = "no network";
        }
    }
}
