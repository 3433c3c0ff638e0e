/*
 * Stand-in for the app's backend (app.php and the WeChat sign-in endpoints), which can't be had:
 * a small HTTP server on the JDK's com.sun.net.httpserver that keeps its state in memory, starts
 * from seed.json beside it and answers {"code":0,"msg":"...","data":...} computed from that state.
 * app.php/<Controller>/<action> and app.php?c=<Controller>&a=<action> are the same route; the
 * pages under wap.php are routed as wap.php/<Controller>/<action>.
 */
package com.caldanex.work.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    /** A route's work: returns the answer's data, or throws Refuse. */
    public interface Route {
        Object handle(Req req);
    }

    /** A refusal: answered as {"code":code,"msg":msg}. */
    public static class Refuse extends RuntimeException {
        final int code;

        public Refuse(String msg) {
            this(1, msg);
        }

        public Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is, not wrapped: JSON (the WeChat endpoints), or a String sent as an HTML page. */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public StubServer() {
        AccountRoutes.install(this);
        MapRoutes.install(this);
        PublishRoutes.install(this);
        RedDetailRoutes.install(this);
        CommunityRoutes.install(this);
        DynamicRoutes.install(this);
        BeansRoutes.install(this);
        MemberRoutes.install(this);
        MineRoutes.install(this);
    }

    /** Registers a route as "Controller/action", or a plain path such as "sns/userinfo". */
    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** Starts on a free loopback port; returns the base URL to give as api.base. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Req req = new Req(this, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            // A request line "//wap.php/..." (the code's URLs hold a double slash) reads as an authority.
            String auth = ex.getRequestURI().getRawAuthority();
            String name = routeName((auth == null ? "" : auth + "/") + ex.getRequestURI().getPath(), req);
            Route route = routes.get(name);
            if (route == null) {
                status = 404;
                body = answer(404, "no route " + name, null);
            } else {
                Object data;
                synchronized (store) {
                    data = route.handle(req);
                }
                if (data instanceof Raw && ((Raw) data).body instanceof String) {
                    body = (String) ((Raw) data).body;
                    type = "text/html; charset=utf-8";
                } else {
                    body = data instanceof Raw ? gson.toJson(((Raw) data).body) : answer(0, "成功", data);
                }
            }
        } catch (Refuse r) {
            body = answer(r.code, r.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = answer(500, String.valueOf(e), null);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String routeName(String path, Req req) {
        String p = path.replaceAll("^/+", "").replaceAll("/+", "/");
        if (p.equals("app.php") || p.equals("app.php/")) {
            return req.p("c") + "/" + req.p("a");
        }
        if (p.startsWith("wap.php/")) {
            // A page: wap.php/<Controller>/<action>/<name>/<value>..., its parameters in the path.
            String[] seg = p.split("/");
            for (int i = 3; i + 1 < seg.length; i += 2) {
                req.params.put(seg[i], seg[i + 1]);
            }
            return seg.length < 3 ? p : "wap.php/" + seg[1] + "/" + seg[2];
        }
        return p.startsWith("app.php/") ? p.substring("app.php/".length()) : p;
    }

    private String answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return gson.toJson(m);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
