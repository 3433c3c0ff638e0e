package com.caldanex.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldanex.work.common.SPUtils;
import com.caldanex.work.server.StubServer;
import com.caldanex.work.utils.AppStore;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.PopWindowUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh in-process backend stand-in, with api.base pointing at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        System.setProperty("api.base", server.start());
        AppStore.userInfoBean = null;
        AppStore.aMapLocation = null;
        AppStore.current = 0;
        AppStore.DDXQFB = "";
        // Statics an earlier test may have left behind: ButterKnife's tap guard (its re-enable
        // runnable may not have run) and an open popup, which PopWindowUtils would reuse.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        PopWindowUtils.popupWindow = null;
        // Daemon worker threads, so the test JVM can exit; Glide fetches no remote image.
        ThreadFactory daemon = r -> {
            Thread t = new Thread(r, "test-worker");
            t.setDaemon(true);
            return t;
        };
        Field client = HttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        ((AsyncHttpClient) client.get(null)).setThreadPool(Executors.newCachedThreadPool(daemon));
        if (!Glide.isSetup()) {
            Glide.setup(new GlideBuilder(RuntimeEnvironment.getApplication())
                    .setResizeService(new FifoPriorityThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, daemon,
                            FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy.LOG))
                    .setDiskCacheService(new FifoPriorityThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, daemon,
                            FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy.LOG)));
        }
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class, new NoRemoteImages());
    }

    /** Glide's loader for URLs in tests: fails at once instead of reaching the image host. */
    private static class NoRemoteImages implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(android.content.Context context, GenericLoaderFactory factories) {
            return (url, width, height) -> new DataFetcher<InputStream>() {
                @Override
                public InputStream loadData(Priority priority) throws Exception {
                    throw new IOException("no remote images in tests");
                }

                @Override
                public void cleanup() {
                }

                @Override
                public String getId() {
                    return url.toString();
                }

                @Override
                public void cancel() {
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    @After
    public void stopServer() {
        // Activities left running keep view traversals queued that would reach the next test.
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.stop();
        System.clearProperty("api.base");
    }

    static {
        keepToTheStandIn();
    }

    /**
     * No test or run reaches a host but the in-process stand-in: libraries that connect on their
     * own (the AMap map SDK asks AMap's hosts for its own location and a device id) are sent to a
     * closed loopback port, without looking the host up.
     */
    public static void keepToTheStandIn() {
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                if (java.net.InetAddress.getLoopbackAddress().getHostAddress().equals(uri.getHost())) {
                    return java.util.Collections.singletonList(java.net.Proxy.NO_PROXY);
                }
                return java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP,
                        new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 9)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException e) {
            }
        });
    }

    /** Runs the main looper until the condition holds (answers arrive from the HTTP threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a seeded or new account in on the device as the sign-in screens leave it. */
    protected Map<String, Object> signIn(String phone) {
        Map<String, Object> user = server.store.find("user", "phone", phone);
        if (user == null) {
            user = server.store.insert("user", newUser(phone));
        }
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", server.store.newToken(user));
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "uid", user.get("id").toString());
        return user;
    }

    private static Map<String, Object> newUser(String phone) {
        Map<String, Object> row = new java.util.HashMap<>();
        row.put("phone", phone);
        row.put("pwd", "123456");
        row.put("nickname", "用户" + phone.substring(7));
        row.put("avatar", "");
        row.put("group_id", "1");
        row.put("is_svip", "N");
        row.put("svip_date", "");
        row.put("is_realname", "N");
        row.put("balance", "0.00");
        row.put("beans", "0");
        row.put("referrer_id", "");
        row.put("invite_code", "YQ" + phone.substring(5));
        return row;
    }

    /** The route answers HTTP 500 from now on, as a backend that fails. */
    protected void failRoute(String name) {
        failRoute(name, "p");
    }

    /** As failRoute(name); returns the value of param that each failed request asked for, in order. */
    protected List<String> failRoute(String name, String param) {
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.route(name, req -> {
            asked.add(req.p(param));
            throw new IllegalStateException("down");
        });
        return asked;
    }

    /** Whether the layout still shows its pull-to-refresh or load-more spinner. */
    protected static boolean spinning(SmartRefreshLayout layout) {
        try {
            Field refreshing = SmartRefreshLayout.class.getDeclaredField("refreshing");
            Field loading = SmartRefreshLayout.class.getDeclaredField("loading");
            refreshing.setAccessible(true);
            loading.setAccessible(true);
            return refreshing.getBoolean(layout) || loading.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    /** Starts the activity; its controller takes it to the back and brings it back (pause, restart, newIntent). */
    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c;
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
