package com.caldanex.work.server;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Red packet detail, comments, likes, follows, records, withdrawals. */
class RedDetailRoutes {
    /** The draw API's signing secret (the app's PddClient holds the same). */
    static final String DRAW_SECRET = "caldanex-draw-secret";

    static void install(StubServer s) {
        Store db = s.store;

        s.route("RedPurse/getRedPurseDetail", req -> {
            Map<String, Object> red = db.find("red_purse", "id", req.need("redpurse_id", "缺少红包"));
            if (red == null) {
                throw new StubServer.Refuse("红包不存在");
            }
            Map<String, Object> viewer = req.userOrNull();
            Map<String, Object> publisher = userOrEmpty(db, red.get("user_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", red.get("id"));
            data.put("user_id", red.get("user_id"));
            data.put("nickname", str(publisher.get("nickname")));
            data.put("avatar", str(publisher.get("avatar")));
            data.put("content", str(red.get("content")));
            data.put("img", str(red.get("img")));
            data.put("title", str(red.get("title")));
            data.put("link", str(red.get("link")));
            data.put("count", String.valueOf(topicComments(db, red.get("id"), "1").size()));
            String money = "";
            String beans = "";
            List<Map<String, Object>> drawList = new ArrayList<>();
            List<Map<String, Object>> draws = db.where("red_purse_draw", "redpurse_id", red.get("id"));
            for (int i = draws.size() - 1; i >= 0; i--) {
                Map<String, Object> d = draws.get(i);
                Map<String, Object> drawer = userOrEmpty(db, d.get("user_id"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", d.get("user_id"));
                row.put("nickname", str(drawer.get("nickname")));
                row.put("avatar", str(drawer.get("avatar")));
                row.put("draw_money", str(d.get("draw_money")));
                row.put("add_time", str(d.get("add_time")));
                drawList.add(row);
                if (viewer != null && viewer.get("id").equals(d.get("user_id"))) {
                    money = str(d.get("draw_money"));
                    beans = str(d.get("draw_beans"));
                }
            }
            data.put("draw_money", money);
            data.put("draw_beans", beans);
            data.put("draw_list", drawList);
            data.put("follow_stutas", viewer != null && followRow(db, viewer.get("id"), red.get("user_id")) != null ? "Y" : "N");
            return data;
        });

        s.route("Comment/getCommentList", req -> {
            String topic = req.need("topic_id", "缺少主题");
            String type = req.p("type", "1");
            Map<String, Object> viewer = req.userOrNull();
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> c : topicComments(db, topic, type)) {
                if (str(c.get("reply_id")).isEmpty()) {
                    top.add(c);
                }
            }
            Collections.reverse(top);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : Store.page(top, req.i("p", 1), req.i("per", 15))) {
                Map<String, Object> row = commentRow(db, c, viewer);
                List<Map<String, Object>> sub = new ArrayList<>();
                for (Map<String, Object> r : thread(db, c)) {
                    sub.add(commentRow(db, r, viewer));
                }
                row.put("sublist", sub);
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        s.route("Comment/addComment", req -> {
            Map<String, Object> u = req.user();
            String topic = req.need("topic_id", "缺少主题");
            String type = req.p("type", "1");
            String content = req.need("content", "请输入评论内容");
            if (!type.equals("1") && !type.equals("2")) {
                throw new StubServer.Refuse("评论类型错误");
            }
            if (db.find(type.equals("1") ? "red_purse" : "dynamic", "id", topic) == null) {
                throw new StubServer.Refuse(type.equals("1") ? "红包不存在" : "动态不存在");
            }
            String replyId = req.p("reply_id", "");
            if (!replyId.isEmpty()) {
                Map<String, Object> to = db.find("comment", "id", replyId);
                if (to == null || !topic.equals(str(to.get("topic_id"))) || !type.equals(str(to.get("type")))) {
                    throw new StubServer.Refuse("评论不存在");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("topic_id", topic);
            row.put("type", type);
            row.put("user_id", u.get("id"));
            row.put("content", content);
            row.put("reply_id", replyId);
            row.put("add_time", Store.now());
            return Collections.singletonMap("cid", db.insert("comment", row).get("id"));
        });

        s.route("Comment/likeComment", req -> {
            Map<String, Object> u = req.user();
            String cid = req.need("cid", "缺少评论");
            if (db.find("comment", "id", cid) == null) {
                throw new StubServer.Refuse("评论不存在");
            }
            Map<String, Object> like = null;
            for (Map<String, Object> l : db.where("comment_like", "cid", cid)) {
                if (u.get("id").equals(l.get("user_id"))) {
                    like = l;
                }
            }
            if (like != null) {
                db.table("comment_like").remove(like);
            } else {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("cid", cid);
                row.put("user_id", u.get("id"));
                db.insert("comment_like", row);
            }
            return Collections.singletonMap("is_like", like == null ? "Y" : "N");
        });

        s.route("UserFollow/addFollow", req -> {
            Map<String, Object> u = req.user();
            String followId = req.need("follow_id", "缺少关注对象");
            if (db.user(followId) == null) {
                throw new StubServer.Refuse("用户不存在");
            }
            if (followId.equals(u.get("id"))) {
                throw new StubServer.Refuse("不能关注自己");
            }
            if (followRow(db, u.get("id"), followId) != null) {
                throw new StubServer.Refuse("已关注该用户");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", u.get("id"));
            row.put("follow_id", followId);
            row.put("add_time", Store.now());
            return Collections.singletonMap("id", db.insert("follow", row).get("id"));
        });

        s.route("UserFollow/cancelFollow", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> row = null;
            String id = req.p("id", "");
            if (!id.isEmpty()) {
                row = db.find("follow", "id", id);
                if (row != null && !u.get("id").equals(row.get("user_id"))) {
                    row = null;
                }
            } else {
                row = followRow(db, u.get("id"), req.need("follow_id", "缺少关注对象"));
            }
            if (row == null) {
                throw new StubServer.Refuse("未关注该用户");
            }
            db.table("follow").remove(row);
            return null;
        });

        s.route("RedPurse/getRedPurseRecord", req -> {
            Map<String, Object> u = req.user();
            String type = req.p("type", "1");
            List<Map<String, Object>> rows = new ArrayList<>();
            String map1;
            String map2;
            if (type.equals("2")) {
                BigDecimal paid = BigDecimal.ZERO;
                int drawers = 0;
                for (Map<String, Object> red : db.where("red_purse", "user_id", u.get("id"))) {
                    if (!"1".equals(str(red.get("status")))) {
                        continue;
                    }
                    paid = paid.add(Store.num(red, "pay_price"));
                    drawers += db.where("red_purse_draw", "redpurse_id", red.get("id")).size();
                    rows.add(recordRow(red.get("id"), red, u, red.get("add_time")));
                }
                map1 = money(paid);
                map2 = String.valueOf(drawers);
            } else {
                BigDecimal total = BigDecimal.ZERO;
                BigDecimal today = BigDecimal.ZERO;
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                for (Map<String, Object> d : db.where("red_purse_draw", "user_id", u.get("id"))) {
                    total = total.add(Store.num(d, "draw_money"));
                    if (str(d.get("add_time")).startsWith(day)) {
                        today = today.add(Store.num(d, "draw_money"));
                    }
                    Map<String, Object> red = db.find("red_purse", "id", d.get("redpurse_id"));
                    if (red != null) {
                        rows.add(recordRow("", red, userOrEmpty(db, red.get("user_id")), d.get("add_time")));
                    }
                }
                map1 = money(total);
                map2 = money(today);
            }
            rows.sort((x, y) -> str(y.get("create_time")).compareTo(str(x.get("create_time"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("map1", map1);
            data.put("map2", map2);
            data.put("list", Store.page(rows, req.i("p", 1), req.i("per", 15)));
            return data;
        });

        s.route("UserBalance/getBalanceRecord", req -> {
            Map<String, Object> u = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : db.where("balance_record", "user_id", u.get("id"))) {
                BigDecimal m = Store.num(r, "money");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("action_zh", str(r.get("title")));
                row.put("action_symbol", m.signum() < 0 ? "-" : "+");
                row.put("money", money(m.abs()));
                row.put("create_time", str(r.get("add_time")));
                rows.add(row);
            }
            Collections.reverse(rows);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Store.page(rows, req.i("p", 1), req.i("per", 15)));
            return data;
        });

        s.route("UserDrawApply/draw", req -> {
            Map<String, Object> u = req.user();
            if (!sign(req.params).equals(req.p("sign"))) {
                throw new StubServer.Refuse("签名错误");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.need("money", "请选择提现金额"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refuse("提现金额不正确");
            }
            if (amount.signum() <= 0) {
                throw new StubServer.Refuse("提现金额不正确");
            }
            req.need("account", "请先绑定提现账号");
            Store.addMoney(u, "balance", amount.negate(), "余额不足，无法提现");
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("user_id", u.get("id"));
            apply.put("money", money(amount));
            apply.put("account_type", req.p("account_type", ""));
            apply.put("account", req.p("account", ""));
            apply.put("truename", req.p("truename", ""));
            apply.put("status", "0");
            apply.put("add_time", Store.now());
            db.insert("draw_apply", apply);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("user_id", u.get("id"));
            record.put("money", money(amount.negate()));
            record.put("title", "余额提现");
            record.put("add_time", Store.now());
            db.insert("balance_record", record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", money(amount));
            data.put("balance", u.get("balance"));
            return data;
        });

        s.route("Message/online", req -> {
            Map<String, Object> u = req.userOrNull();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", u == null ? "" : u.get("id"));
            row.put("cat_id", req.p("cat_id", ""));
            row.put("linkman", req.p("linkman", ""));
            row.put("phone", req.p("phone", ""));
            row.put("content", req.need("content", "请输入留言内容"));
            row.put("add_time", Store.now());
            db.insert("message_online", row);
            return null;
        });
    }

    /** A comment as the comment lists read it (cid, who wrote it, likes and whether the viewer likes it). */
    static Map<String, Object> commentRow(Store db, Map<String, Object> c, Map<String, Object> viewer) {
        Map<String, Object> author = userOrEmpty(db, c.get("user_id"));
        List<Map<String, Object>> likes = db.where("comment_like", "cid", c.get("id"));
        boolean liked = false;
        for (Map<String, Object> l : likes) {
            liked |= viewer != null && viewer.get("id").equals(l.get("user_id"));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("cid", c.get("id"));
        row.put("topic_id", c.get("topic_id"));
        row.put("type", c.get("type"));
        row.put("user_id", c.get("user_id"));
        row.put("nickname", str(author.get("nickname")));
        row.put("avatar", str(author.get("avatar")));
        row.put("sex", str(author.get("sex")));
        row.put("content", str(c.get("content")));
        row.put("reply_id", str(c.get("reply_id")));
        row.put("create_time", str(c.get("add_time")));
        row.put("likes", String.valueOf(likes.size()));
        row.put("is_like", liked ? "Y" : "N");
        return row;
    }

    /** Every reply under the comment, replies to replies included, oldest first. */
    static List<Map<String, Object>> thread(Store db, Map<String, Object> comment) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> ids = new ArrayList<>();
        ids.add(comment.get("id"));
        for (Map<String, Object> c : db.table("comment")) {
            if (ids.contains(c.get("reply_id"))) {
                out.add(c);
                ids.add(c.get("id"));
            }
        }
        return out;
    }

    static List<Map<String, Object>> topicComments(Store db, Object topicId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.where("comment", "topic_id", topicId)) {
            if (type.equals(str(c.get("type")))) {
                out.add(c);
            }
        }
        return out;
    }

    static Map<String, Object> followRow(Store db, Object userId, Object followId) {
        for (Map<String, Object> f : db.where("follow", "user_id", userId)) {
            if (String.valueOf(followId).equals(String.valueOf(f.get("follow_id")))) {
                return f;
            }
        }
        return null;
    }

    /**
     * MD5 (upper-case hex) of secret + key1value1key2value2... + secret over the non-empty sent
     * parameters in key order, leaving out sign and the route's own c and a.
     */
    static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder(DRAW_SECRET);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("c") && !e.getKey().equals("a") && e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(DRAW_SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> recordRow(Object id, Map<String, Object> red, Map<String, Object> shownUser, Object time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("redpurse_id", red.get("id"));
        row.put("nickname", str(shownUser.get("nickname")));
        row.put("avatar", str(shownUser.get("avatar")));
        row.put("content", str(red.get("content")));
        row.put("img", str(red.get("img")));
        row.put("create_time", str(time));
        return row;
    }

    private static Map<String, Object> userOrEmpty(Store db, Object id) {
        Map<String, Object> u = db.user(String.valueOf(id));
        return u == null ? new LinkedHashMap<>() : u;
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
