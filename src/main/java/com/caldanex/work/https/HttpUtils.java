package com.caldanex.work.https;

import com.caldanex.work.CaiNiaoApplication;
import com.caldanex.work.common.SPUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Every backend call goes through here. The system property {@code api.base} (for example
 * http://127.0.0.1:18080) sends each request to that base with the path and query the code gives.
 */
public class HttpUtils {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(20000);
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(resolve(url), withToken(url, params), handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(resolve(url), withToken(url, params), handler);
    }

    /** The url as requested: on the api.base setting's host when it is set (also for WebViewActivity's pages). */
    public static String resolve(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        try {
            URL u = new URL(url);
            return base + u.getPath() + (u.getQuery() == null ? "" : "?" + u.getQuery());
        } catch (MalformedURLException e) {
            return url;
        }
    }

    /** The signed-in token goes with each request to the app's own backend (app.php), not to WeChat. */
    private static RequestParams withToken(String url, RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        if (!url.contains("/app.php")) {
            return params;
        }
        String token = CaiNiaoApplication.getInstance() == null ? ""
                : SPUtils.getStringData(CaiNiaoApplication.getInstance(), "token", "");
        if (!token.isEmpty() && !params.has("token")) {
            params.put("token", token);
        }
        return params;
    }
}
