package com.caldanex.work.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The map tab: red packets around a place, draws, area partners, team, referrer and the task centre. */
class MapRoutes {
    static void install(StubServer s) {
        Store db = s.store;

        // The paid packets the user can still grab (not drawn out, not drawn by them yet), newest
        // first, page p of per. The app sends its range name but no coordinates, so the range is
        // not a distance filter here; each packet carries its own x_axis/y_axis (empty: nationwide).
        s.route("RedPurse/redPurseList", req -> {
            Map<String, Object> user = req.user();
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> red : db.table("red_purse")) {
                if ("1".equals(red.get("status")) && remaining(red) > 0 && drawOf(db, red, user) == null) {
                    open.add(red);
                }
            }
            open.sort(Comparator.comparingInt((Map<String, Object> r) -> Integer.parseInt(r.get("id").toString())).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> red : Store.page(open, req.i("p", 1), req.i("per", 10))) {
                Map<String, Object> owner = db.user(str(red, "user_id", ""));
                Map<String, Object> item = new LinkedHashMap<>();
                for (String f : new String[]{"id", "user_id", "content", "img", "num", "count", "ranger", "position",
                        "draw_type", "type", "title", "link", "x_axis", "y_axis", "add_time"}) {
                    item.put(f, str(red, f, ""));
                }
                item.put("avatar", owner == null ? "" : str(owner, "avatar", ""));
                item.put("nickname", owner == null ? "" : str(owner, "nickname", ""));
                item.put("draw_moeny", drawMoney(db, red));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        // One draw per user and packet: the packet's drawn count goes up (so what is left goes
        // down) and the packet's share goes to the user's balance. The share is the packet's own,
        // whatever draw_money the app sends.
        s.route("RedPurse/drawRedPurse", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> red = db.find("red_purse", "id", req.need("redpurse_id", "红包不存在"));
            if (red == null || !"1".equals(red.get("status"))) {
                throw new StubServer.Refuse("红包不存在");
            }
            if (drawOf(db, red, user) != null) {
                throw new StubServer.Refuse("您已经领取过这个红包了");
            }
            if (remaining(red) <= 0) {
                throw new StubServer.Refuse("红包已被抢完");
            }
            BigDecimal money = drawMoney(db, red);
            red.put("count", String.valueOf(Store.num(red, "count").intValue() + 1));
            Store.addMoney(user, "balance", money, "余额有误");
            Map<String, Object> draw = new HashMap<>();
            draw.put("redpurse_id", red.get("id"));
            draw.put("user_id", user.get("id"));
            draw.put("draw_money", money.toPlainString());
            draw.put("draw_beans", "0");
            draw.put("add_time", Store.now());
            db.insert("red_purse_draw", draw);
            Map<String, Object> record = new HashMap<>();
            record.put("user_id", user.get("id"));
            record.put("money", money.toPlainString());
            record.put("title", "领取红包");
            record.put("add_time", Store.now());
            db.insert("balance_record", record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("draw_money", money.toPlainString());
            return data;
        });

        // The partner of the named province (area_copartner.name) and its bids, highest first.
        s.route("AreaCopartner/getAreaName", req -> {
            String name = req.p("name", "");
            Map<String, Object> area = name.isEmpty() ? null : db.find("area_copartner", "name", name);
            Map<String, Object> partner = area == null ? null : db.user(str(area, "user_id", ""));
            List<Map<String, Object>> bids = area == null ? new ArrayList<>() : db.where("area_bid", "area_id", area.get("id"));
            bids.sort(Comparator.comparing((Map<String, Object> b) -> Store.num(b, "area_beans")).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> bid : bids) {
                Map<String, Object> bidder = db.user(str(bid, "user_id", ""));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("user_id", str(bid, "user_id", ""));
                item.put("avatar", bidder == null ? "" : str(bidder, "avatar", ""));
                item.put("nickname", bidder == null ? "" : str(bidder, "nickname", ""));
                item.put("area_beans", str(bid, "area_beans", "0"));
                item.put("create_time", str(bid, "create_time", ""));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("area_name", name);
            data.put("area_avatar", partner == null ? "" : str(partner, "avatar", ""));
            data.put("area_nickname", partner == null ? "" : str(partner, "nickname", ""));
            data.put("area_list", list);
            return data;
        });

        // The user's referrer (null when none is bound) and the two levels below the user.
        s.route("User/getTeamList", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> referrer = db.user(str(user, "referrer_id", ""));
            List<Map<String, Object>> level1 = db.where("user", "referrer_id", user.get("id"));
            List<Map<String, Object>> level2 = new ArrayList<>();
            for (Map<String, Object> m : level1) {
                level2.addAll(db.where("user", "referrer_id", m.get("id")));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            if (referrer == null) {
                data.put("referrer_name", null);
            } else {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("avatar", str(referrer, "avatar", ""));
                r.put("nickname", str(referrer, "nickname", ""));
                r.put("phone", str(referrer, "phone", ""));
                r.put("group_id", str(referrer, "group_id", "1"));
                r.put("register_time", registerTime(referrer));
                data.put("referrer_name", r);
            }
            data.put("referrer_num", String.valueOf(level1.size() + level2.size()));
            data.put("team1_num", level1.size());
            data.put("team2_num", level2.size());
            data.put("teamlist1", members(db, level1));
            data.put("teamlist2", members(db, level2));
            return data;
        });

        // Binds the user, once, to the referrer whose invite code or phone is given.
        s.route("User/bindingReferrer", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> referrer = referrer(db, req.need("referrer_code", "请输入推荐人手机号或邀请码").trim());
            if (referrer.get("id").equals(user.get("id"))) {
                throw new StubServer.Refuse("不能绑定自己为推荐人");
            }
            if (!str(user, "referrer_id", "").isEmpty()) {
                throw new StubServer.Refuse("您已绑定推荐人");
            }
            for (Map<String, Object> up = referrer; up != null; up = db.user(str(up, "referrer_id", ""))) {
                if (up.get("id").equals(user.get("id"))) {
                    throw new StubServer.Refuse("不能绑定自己团队的成员为推荐人");
                }
            }
            user.put("referrer_id", referrer.get("id"));
            user.put("referrer_time", Store.now());
            return null;
        });

        // The invite page (邀请有奖) of user uid: who invites and their invite code.
        s.route("wap.php/Rookie/index", req -> {
            Map<String, Object> inviter = db.user(req.need("uid", "缺少邀请人"));
            if (inviter == null) {
                throw new StubServer.Refuse("邀请人不存在");
            }
            return new StubServer.Raw("<html><head><meta charset=\"utf-8\"><title>邀请有奖</title></head><body>"
                    + "<h3>" + str(inviter, "nickname", "") + " 邀请你一起抢红包</h3>"
                    + "<p>邀请码：" + str(inviter, "invite_code", "") + "</p></body></html>");
        });

        // The task centre's states today ("Y" done): each from the rows kept for it, written today.
        s.route("UserTask/getTodayTask", req -> {
            Object me = req.user().get("id");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("share_friend", today(db.where("share_record", "user_id", me), "add_time", "type", "1"));
            data.put("share_circle", today(db.where("share_record", "user_id", me), "add_time", "type", "2"));
            data.put("invite", today(db.where("user", "referrer_id", me), "referrer_time", null, null));
            data.put("red_purse", today(db.where("red_purse", "user_id", me), "add_time", "status", "1"));
            data.put("dynamic", today(db.where("dynamic", "user_id", me), "add_time", null, null));
            data.put("follow", today(db.where("follow", "user_id", me), "add_time", null, null));
            data.put("comment", today(db.where("comment", "user_id", me), "add_time", "type", "2"));
            return data;
        });
    }

    /** "Y" when one of the rows was written today (its time field) and, if a field is named, holds value there. */
    private static String today(List<Map<String, Object>> rows, String time, String field, String value) {
        for (Map<String, Object> r : rows) {
            if (str(r, time, "").startsWith(Store.now().substring(0, 10)) && (field == null || value.equals(r.get(field)))) {
                return "Y";
            }
        }
        return "N";
    }

    /** The user whose invite code or phone is given; refused when there is none. */
    static Map<String, Object> referrer(Store db, String code) {
        Map<String, Object> referrer = db.find("user", "invite_code", code);
        if (referrer == null) {
            referrer = db.find("user", "phone", code);
        }
        if (referrer == null) {
            throw new StubServer.Refuse("推荐人不存在，请检查邀请码");
        }
        return referrer;
    }

    private static List<Map<String, Object>> members(Store db, List<Map<String, Object>> users) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : users) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", str(u, "avatar", ""));
            m.put("name", str(u, "nickname", ""));
            m.put("group_id", str(u, "group_id", "1"));
            m.put("register_time", registerTime(u));
            m.put("phone", str(u, "phone", ""));
            m.put("effect", effect(db, u).toPlainString());
            m.put("referrer_num", String.valueOf(db.where("user", "referrer_id", u.get("id")).size()));
            m.put("sex", str(u, "sex", ""));
            m.put("zxl", MemberRoutes.power(db, u).toPlainString());
            out.add(m);
        }
        return out;
    }

    /** The user's influence: the sum of their effect records, each added or taken by its symbol. */
    static BigDecimal effect(Store db, Map<String, Object> u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> r : db.where("effect_record", "user_id", u.get("id"))) {
            BigDecimal e = Store.num(r, "effect");
            sum = "-".equals(r.get("action_symbol")) ? sum.subtract(e) : sum.add(e);
        }
        return sum;
    }

    private static String registerTime(Map<String, Object> u) {
        return str(u, "register_time", str(u, "add_time", ""));
    }

    /** The red_purse_draw row of this user on this packet, or null. */
    private static Map<String, Object> drawOf(Store db, Map<String, Object> red, Map<String, Object> user) {
        for (Map<String, Object> d : db.where("red_purse_draw", "redpurse_id", red.get("id"))) {
            if (String.valueOf(d.get("user_id")).equals(String.valueOf(user.get("id")))) {
                return d;
            }
        }
        return null;
    }

    private static int remaining(Map<String, Object> red) {
        return Store.num(red, "num").intValue() - Store.num(red, "count").intValue();
    }

    /**
     * One draw's share: what was paid less the area partner's and technical fees (red_fee), split
     * over the packet's count, rounded down to the cent (at least 0.01).
     */
    static BigDecimal drawMoney(Store db, Map<String, Object> red) {
        BigDecimal paid = Store.num(red, "pay_price");
        List<Map<String, Object>> fees = db.table("red_fee");
        if (!fees.isEmpty()) {
            BigDecimal rates = Store.num(fees.get(0), "copartner_rate").add(Store.num(fees.get(0), "red_technical_fee"));
            paid = paid.multiply(new BigDecimal("100")).divide(new BigDecimal("100").add(rates), 6, RoundingMode.DOWN);
        }
        int num = Math.max(1, Store.num(red, "num").intValue());
        BigDecimal share = paid.divide(BigDecimal.valueOf(num), 2, RoundingMode.DOWN);
        return share.compareTo(new BigDecimal("0.01")) < 0 ? new BigDecimal("0.01") : share;
    }

    /** The field as a string, or def when it is absent, null or empty. */
    static String str(Map<String, Object> row, String field, String def) {
        Object v = row.get(field);
        return v == null || v.toString().isEmpty() ? def : v.toString();
    }
}
