package com.caldanex.work.server;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Levels, SVIP, staff, influence records.
 * Tables: user_group (the levels 1-5 as group ids 3-7), svip_fee (plans by type), svip_order,
 * staff (what can be hired), user_staff (who hired what, until when), effect_record (influence).
 * A user's level can be recovered (bought back with beans) up to user.max_group_id.
 */
class MemberRoutes {
    static final String FOREVER = "永久";

    static void install(StubServer s) {
        Store db = s.store;

        s.route("UserGroup/getGroupList", req -> list(sortById(db.table("user_group"))));

        s.route("UserGroup/recoveryLevel", req -> {
            Map<String, Object> u = req.user();
            int group = Integer.parseInt(String.valueOf(u.get("group_id")));
            int max = u.get("max_group_id") == null ? group : Integer.parseInt(u.get("max_group_id").toString());
            if (group < 3 || max <= group) {
                throw new StubServer.Refuse("您的等级目前无需恢复");
            }
            Map<String, Object> target = db.find("user_group", "id", String.valueOf(group + 1));
            spendBeans(db, u, Store.num(target, "recovery_level"), "等级恢复");
            u.put("group_id", target.get("id"));
            return null;
        });

        s.route("UserSvipRecharge/getFee", req -> list(sortById(db.table("svip_fee"))));

        s.route("UserSvipRecharge/svip", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> plan = db.find("svip_fee", "id", req.need("type", "请选择会员类型"));
            if (plan == null) {
                throw new StubServer.Refuse("请选择会员类型");
            }
            String method = req.p("pay_method", "");
            if (!method.equals("wxpay") && !method.equals("alipay") && !method.equals("balance")) {
                throw new StubServer.Refuse("请选择支付方式");
            }
            BigDecimal fee = Store.num(plan, "fee");
            Map<String, Object> order = new HashMap<>();
            order.put("user_id", u.get("id"));
            order.put("order_num", "SV" + System.currentTimeMillis() + db.table("svip_order").size());
            order.put("type", plan.get("id"));
            order.put("pay_method", method);
            order.put("fee", fee.toPlainString());
            order.put("status", "0");
            order.put("add_time", Store.now());
            if (method.equals("balance")) {
                Store.addMoney(u, "balance", fee.negate(), "余额不足");
                Map<String, Object> rec = new HashMap<>();
                rec.put("user_id", u.get("id"));
                rec.put("money", fee.negate().toPlainString());
                rec.put("title", "开通SVIP");
                rec.put("add_time", Store.now());
                db.insert("balance_record", rec);
                grantSvip(u, Integer.parseInt(plan.get("days").toString()));
                order.put("status", "1");
                db.insert("svip_order", order);
                return null;
            }
            // WeChat Pay / Alipay: the order waits unpaid; only their (real) SDKs could pay it.
            db.insert("svip_order", order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_num", order.get("order_num"));
            if (method.equals("wxpay")) {
                data.put("appParameters", PublishRoutes.wxParameters(order.get("order_num").toString()));
            } else {
                data.put("appParameters", PublishRoutes.aliOrder(order.get("order_num").toString(), fee, "SVIP"));
            }
            return data;
        });

        s.route("Staff/getStaffList", req -> {
            if (req.i("type", 1) == 1) {
                return list(sortById(db.table("staff")));
            }
            Map<String, Object> u = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : db.where("user_staff", "user_id", u.get("id"))) {
                if (!expired(row)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", row.get("id"));
                    item.put("title", row.get("title"));
                    item.put("expiration_date", row.get("expiration_date"));
                    out.add(item);
                }
            }
            return list(out);
        });

        s.route("Staff/buyStaff", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> staff = db.find("staff", "id", req.need("staff_id", "请选择员工"));
            if (staff == null) {
                throw new StubServer.Refuse("员工不存在");
            }
            int owned = 0;
            for (Map<String, Object> row : db.where("user_staff", "user_id", u.get("id"))) {
                if (String.valueOf(row.get("staff_id")).equals(staff.get("id")) && !expired(row)) {
                    owned++;
                }
            }
            if (owned >= Integer.parseInt(staff.get("number").toString())) {
                throw new StubServer.Refuse("已达到最多招募数量");
            }
            spendBeans(db, u, Store.num(staff, "beans_num"), "招募" + staff.get("title"));
            Map<String, Object> row = new HashMap<>();
            row.put("user_id", u.get("id"));
            row.put("staff_id", staff.get("id"));
            row.put("title", staff.get("title"));
            row.put("expiration_date", expiry(String.valueOf(staff.get("type"))));
            row.put("add_time", Store.now());
            db.insert("user_staff", row);
            return null;
        });

        s.route("UserEffectRecord/getEffectRecord", req -> {
            Map<String, Object> u = req.user();
            String type = String.valueOf(req.i("type", 1));
            String today = Store.now().substring(0, 10);
            String month = today.substring(0, 7);
            BigDecimal all = BigDecimal.ZERO, ofToday = BigDecimal.ZERO, ofMonth = BigDecimal.ZERO;
            List<Map<String, Object>> ofType = new ArrayList<>();
            for (Map<String, Object> row : db.where("effect_record", "user_id", u.get("id"))) {
                BigDecimal e = Store.num(row, "effect");
                if ("-".equals(row.get("action_symbol"))) {
                    e = e.negate();
                }
                String time = String.valueOf(row.get("create_time"));
                all = all.add(e);
                if (time.startsWith(today)) {
                    ofToday = ofToday.add(e);
                }
                if (time.startsWith(month)) {
                    ofMonth = ofMonth.add(e);
                }
                if (type.equals(String.valueOf(row.get("type")))) {
                    ofType.add(row);
                }
            }
            ofType.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_effect", plain(all));
            data.put("effect_today", plain(ofToday));
            data.put("effect_month", plain(ofMonth));
            data.put("list", Store.page(ofType, req.i("page", 1), req.i("per", 10)));
            return data;
        });
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    private static List<Map<String, Object>> sortById(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> Integer.compare(Integer.parseInt(a.get("id").toString()), Integer.parseInt(b.get("id").toString())));
        return out;
    }

    /** Takes beans from the user (refused when short) and records it. */
    static void spendBeans(Store db, Map<String, Object> u, BigDecimal beans, String title) {
        BigDecimal left = Store.num(u, "beans").subtract(beans);
        if (left.signum() < 0) {
            throw new StubServer.Refuse("哆豆不足");
        }
        u.put("beans", plain(left));
        Map<String, Object> rec = new HashMap<>();
        rec.put("user_id", u.get("id"));
        rec.put("beans", plain(beans.negate()));
        rec.put("title", title);
        rec.put("add_time", Store.now());
        db.insert("beans_record", rec);
    }

    /** Makes the user SVIP for days more, counted from the current expiry when it is still ahead. */
    private static void grantSvip(Map<String, Object> u, int days) {
        Calendar c = Calendar.getInstance();
        Date until = parse(String.valueOf(u.get("svip_date")));
        if ("Y".equals(u.get("is_svip")) && until != null && until.after(c.getTime())) {
            c.setTime(until);
        }
        c.add(Calendar.DAY_OF_MONTH, days);
        u.put("is_svip", "Y");
        u.put("svip_date", format(c.getTime()));
    }

    /** Staff type 1 serves 30 days, type 2 one year, others for good. */
    private static String expiry(String type) {
        Calendar c = Calendar.getInstance();
        if (type.equals("1")) {
            c.add(Calendar.DAY_OF_MONTH, 30);
        } else if (type.equals("2")) {
            c.add(Calendar.YEAR, 1);
        } else {
            return FOREVER;
        }
        return format(c.getTime());
    }

    /** The user's executive power: the power of each staff member they hold and whose term runs. */
    static BigDecimal power(Store db, Map<String, Object> u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> row : db.where("user_staff", "user_id", u.get("id"))) {
            Map<String, Object> staff = db.find("staff", "id", row.get("staff_id"));
            if (staff != null && !expired(row)) {
                sum = sum.add(Store.num(staff, "power_num"));
            }
        }
        return sum;
    }

    private static boolean expired(Map<String, Object> row) {
        Date until = parse(String.valueOf(row.get("expiration_date")));
        return until != null && until.before(new Date());
    }

    private static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static Date parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
