package com.caldanex.work.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Publishing and paying for red packets: the fee rates, image uploads, a new (unpaid) packet and
 * its pay form. WeChat Pay and Alipay get their order parameters only (their SDKs answer unpaid
 * here); the balance pays for real when it covers the price.
 */
class PublishRoutes {
    /** The app's WeChat app id (CaiNiaoApplication.WX_APP_ID) and the merchant's placeholders. */
    static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static final String WX_MCH_ID = "1900000109";
    static final String WX_KEY = "stand-in-merchant-key";
    static final String ALI_APP_ID = "2021000000000000";

    static void install(StubServer s) {
        Store db = s.store;
        Map<String, byte[]> uploads = new HashMap<>();

        s.route("RedPurse/getFee", req -> {
            Map<String, Object> fee = db.table("red_fee").get(0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("copartner_rate", fee.get("copartner_rate"));
            data.put("red_technical_fee", fee.get("red_technical_fee"));
            return data;
        });

        s.route("RedPurse/uploadImgs", req -> {
            Map<String, Object> user = req.user();
            if (req.files.isEmpty()) {
                throw new StubServer.Refuse("请选择图片");
            }
            List<String> paths = new ArrayList<>();
            for (byte[] bytes : req.files.values()) {
                Map<String, Object> row = new HashMap<>();
                row.put("user_id", user.get("id"));
                row.put("size", String.valueOf(bytes.length));
                row.put("add_time", Store.now());
                row = db.insert("upload", row);
                String path = "uploads/redpurse/" + row.get("id") + ".jpg";
                row.put("path", path);
                uploads.put(path, bytes);
                paths.add(path);
            }
            return paths;
        });

        s.route("RedPurse/addRedPurse", req -> {
            Map<String, Object> user = req.user();
            String content = req.need("content", "请输入内容");
            int num = req.i("num", 0);
            if (num < 200) {
                throw new StubServer.Refuse("红包数量最低200个");
            }
            if (num > 10000) {
                throw new StubServer.Refuse("红包数量最多10000个");
            }
            int type = req.i("type", 3);
            if (type < 1 || type > 3) {
                throw new StubServer.Refuse("投放范围有误");
            }
            if (type != 3 && (req.p("x_axis", "").isEmpty() || req.p("y_axis", "").isEmpty())) {
                throw new StubServer.Refuse("请先定位");
            }
            BigDecimal price = price(db, user, num, type);
            BigDecimal sent = new BigDecimal(req.need("pay_price", "请输入金额"));
            if (price.compareTo(new BigDecimal("2000")) > 0) {
                throw new StubServer.Refuse("总金额不能超过两千，请降低红包数量");
            }
            if (sent.add(new BigDecimal("0.01")).compareTo(price) < 0) {
                throw new StubServer.Refuse("红包金额有误，应付" + price.toPlainString() + "元");
            }
            List<String> imgs = imgs(req);
            for (String img : imgs) {
                if (!uploads.containsKey(img)) {
                    throw new StubServer.Refuse("图片不存在，请重新上传");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("content", content);
            row.put("img", String.join(",", imgs));
            row.put("num", String.valueOf(num));
            row.put("count", "0");
            row.put("pay_price", sent.setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.put("ranger", req.p("ranger", ""));
            row.put("position", req.p("position", "全国"));
            row.put("draw_type", req.p("draw_type", "0"));
            row.put("type", String.valueOf(type));
            row.put("title", req.p("title", ""));
            row.put("link", req.p("link", ""));
            row.put("x_axis", req.p("x_axis", ""));
            row.put("y_axis", req.p("y_axis", ""));
            row.put("status", "0");
            row.put("add_time", Store.now());
            row = db.insert("red_purse", row);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("redpurse_id", row.get("id"));
            return data;
        });

        s.route("RedPurse/getPayForm", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> red = db.find("red_purse", "id", req.need("redpurse_id", "红包不存在"));
            if (red == null || !String.valueOf(red.get("user_id")).equals(String.valueOf(user.get("id")))) {
                throw new StubServer.Refuse("红包不存在");
            }
            if ("1".equals(red.get("status"))) {
                throw new StubServer.Refuse("该红包已支付");
            }
            BigDecimal price = Store.num(red, "pay_price");
            String method = req.p("pay_method", "");
            Map<String, Object> data = new LinkedHashMap<>();
            switch (method) {
                case "wxpay":
                    red.put("pay_method", method);
                    data.put("pay_parameters", wxParameters(red.get("id").toString()));
                    return data;
                case "alipay":
                    red.put("pay_method", method);
                    data.put("pay_parameters", aliOrder("RP" + red.get("id"), price, "发布红包"));
                    return data;
                case "balance":
                    Store.addMoney(user, "balance", price.negate(), "余额不足，请选择其他支付方式");
                    red.put("status", "1");
                    red.put("pay_method", method);
                    Map<String, Object> record = new HashMap<>();
                    record.put("user_id", user.get("id"));
                    record.put("money", price.negate().setScale(2, RoundingMode.HALF_UP).toPlainString());
                    record.put("title", "发布红包");
                    record.put("add_time", Store.now());
                    db.insert("balance_record", record);
                    return null;
                default:
                    throw new StubServer.Refuse("请选择支付方式");
            }
        });
    }

    /**
     * What num red packets cost the user: a unit price of 0.1 for a whole city (type 2), else 0.01
     * for SVIP and 0.05 for others, plus the area partner's and the technical fee on that amount.
     */
    static BigDecimal price(Store db, Map<String, Object> user, int num, int type) {
        BigDecimal unit = type == 2 ? new BigDecimal("0.1")
                : "Y".equals(user.get("is_svip")) ? new BigDecimal("0.01") : new BigDecimal("0.05");
        BigDecimal base = unit.multiply(BigDecimal.valueOf(num));
        Map<String, Object> fee = db.table("red_fee").get(0);
        BigDecimal rates = Store.num(fee, "copartner_rate").add(Store.num(fee, "red_technical_fee"))
                .divide(new BigDecimal("100"));
        return base.add(base.multiply(rates)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The stored paths sent as img, img[] or img[0], img[1]…, in order. */
    private static List<String> imgs(Req req) {
        TreeMap<Integer, String> indexed = new TreeMap<>();
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            if (e.getKey().matches("img\\[\\d+]")) {
                indexed.put(Integer.parseInt(e.getKey().substring(4, e.getKey().length() - 1)), e.getValue());
            }
        }
        List<String> out = new ArrayList<>(indexed.values());
        for (String key : new String[]{"img", "img[]"}) {
            String v = req.p(key);
            if (v != null && !v.isEmpty()) {
                for (String one : v.split(",")) {
                    out.add(one.trim());
                }
            }
        }
        return out;
    }

    /** The WeChat Pay request for the packet, signed as WeChat Pay asks (MD5 over the sorted fields and the key). */
    static Map<String, Object> wxParameters(String orderNo) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", WX_APP_ID);
        p.put("partnerid", WX_MCH_ID);
        // This stub builds the prepay id locally from the clock and the order number, while in
        // WeChat Pay's app payment the prepay id is the one returned by its unified order call.
        p.put("prepayid", "wx" + System.currentTimeMillis() + orderNo);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(WX_KEY);
        Map<String, Object> out = new LinkedHashMap<>(p);
        out.put("sign", hex(digest("MD5", sb.toString())).toUpperCase());
        return out;
    }

    /** The Alipay app-pay order string for the packet. */
    static String aliOrder(String tradeNo, BigDecimal price, String subject) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", ALI_APP_ID);
        p.put("biz_content", "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\""
                + price.setScale(2, RoundingMode.HALF_UP).toPlainString() + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", Store.now());
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            order.append(order.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        // This stub's sign is a bare SHA-256 digest of the sorted string, Base64-encoded. Alipay's
        // RSA2 sign type instead means a SHA256withRSA signature over that same string, made with
        // the merchant's private key.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", plain.toString()));
        return order.append("&sign=").append(encode(sign)).toString();
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
