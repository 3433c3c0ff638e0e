/*
 * Serves the beans market over the shared Store. Each route reads request fields, refuses through
 * StubServer.Refuse, and answers maps built from beans_order, user, beans_record and message rows.
 * Publishing a request and selling into one move balance and beans in separate steps, and each
 * step is written to a record table by addBeans or balanceRecord as it happens. figures derives
 * the day's prices from the unit prices of the requests themselves, falling back to the market
 * row's base value, and addBeansOrder uses today's figure as its default price. Lists are copied
 * and sorted newest first by numeric id before Store.page cuts them.
 */
package com.caldanex.work.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The beans market: requests to buy beans (beans_order, status "2" open, "4" done), selling beans
 * into a request, my orders, the bean record, the message centre.
 *
 * A request's price (num × unit_price) is paid from the buyer's balance when it is published and
 * goes to the seller's balance when someone sells into it; the seller gives num beans plus the
 * market's rate (take_beans) and the buyer gets num beans.
 */
class BeansRoutes {
    static void install(StubServer s) {
        Store db = s.store;
        s.route("BeansOrder/getAllBeansList", req -> {
            String phone = req.p("phone", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            // Only open requests are listed. A phone filter keeps requests whose buyer's phone
            // contains the text anywhere, so 1381 matches 13812345678. A request whose buyer row
            // is missing is dropped only while filtering.
            for (Map<String, Object> o : newestFirst(db.where("beans_order", "status", "2"))) {
                Map<String, Object> buyer = db.user(String.valueOf(o.get("user_id")));
                if (!phone.isEmpty() && (buyer == null || !String.valueOf(buyer.get("phone")).contains(phone))) {
                    continue;
                }
                Map<String, Object> row = orderRow(o);
                row.put("user_id", o.get("user_id"));
                row.put("avatar", buyer == null ? "" : buyer.get("avatar"));
                row.put("nickname", buyer == null ? "" : buyer.get("nickname"));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("beans_modular", figures(db));
            // Pages are read from p and per, 15 per page by default, and beans_modular carries the
            // figures on every page.
            data.put("list", Store.page(rows, req.i("p", 1), req.i("per", 15)));
            return data;
        });
        s.route("BeansOrder/getOrderDetail", req -> {
            Map<String, Object> o = order(db, req);
            Map<String, Object> buyer = db.user(String.valueOf(o.get("user_id")));
            // The detail can be viewed signed out, in which case the viewer's beans are sent as 0.
            Map<String, Object> viewer = req.userOrNull();
            Map<String, Object> data = orderRow(o);
            data.put("user_id", o.get("user_id"));
            data.put("avatar", buyer == null ? "" : buyer.get("avatar"));
            data.put("nickname", buyer == null ? "" : buyer.get("nickname"));
            data.put("beans_num", o.get("num"));
            data.put("beans", viewer == null ? "0" : plain(Store.num(viewer, "beans")));
            data.put("rate", rate(db).toPlainString());
            // take_beans goes out as a number, while the other amounts here are strings.
            data.put("take_beans", takeBeans(db, o).doubleValue());
            data.put("status", o.get("status"));
            return data;
        });
        s.route("BeansOrder/sellBeans", req -> {
            Map<String, Object> seller = req.user();
            Map<String, Object> o = order(db, req);
            // The checks run in this order: still open, not the buyer's own, seller verified,
            // enough beans for take, then the SMS code. No balance or bean moves until all of them
            // pass.
            if (!"2".equals(o.get("status"))) {
                throw new StubServer.Refuse("该订单已完成");
            }
            if (String.valueOf(o.get("user_id")).equals(seller.get("id"))) {
                throw new StubServer.Refuse("不能转让给自己");
            }
            if (!"Y".equals(seller.get("is_realname"))) {
                throw new StubServer.Refuse("请先到我的页面进行实人认证");
            }
            BigDecimal take = takeBeans(db, o);
            if (Store.num(seller, "beans").compareTo(take) < 0) {
                throw new StubServer.Refuse("哆豆不足");
            }
            db.checkSms(String.valueOf(seller.get("phone")), req.p("code"));
            Map<String, Object> buyer = db.user(String.valueOf(o.get("user_id")));
            BigDecimal num = Store.num(o, "num");
            // With num 100 at rate 5, take is 105. The seller loses 105 beans, the buyer gains
            // 100, and the seller's balance gains pay_price, which addBeansOrder took from the
            // buyer when publishing.
            addBeans(db, seller, take.negate(), "转让哆豆");
            addBeans(db, buyer, num, "求购哆豆");
            BigDecimal pay = Store.num(o, "pay_price");
            Store.addMoney(seller, "balance", pay, "余额不足");
            balanceRecord(db, seller, pay, "转让哆豆收入");
            o.put("status", "4");
            o.put("sell_user_id", seller.get("id"));
            // take is frozen on the order, so takeBeans keeps answering this value even if the
            // market rate changes later.
            o.put("take_beans", plain(take));
            o.put("finish_time", Store.now());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_num", o.get("order_num"));
            return data;
        });
        s.route("BeansOrder/getBeansOrderList", req -> {
            Map<String, Object> u = req.user();
            String me = u.get("id").toString();
            String status = req.p("status", "2");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : newestFirst(db.where("beans_order", "status", status))) {
                boolean mine = me.equals(o.get("user_id")) || ("4".equals(status) && me.equals(o.get("sell_user_id")));
                if (!mine) {
                    continue;
                }
                Map<String, Object> row = orderRow(o);
                row.put("status", o.get("status"));
                row.put("buy_nickname", nickname(db, o.get("user_id")));
                row.put("sell_nickname", nickname(db, o.get("sell_user_id")));
                rows.add(row);
            }
            return list(Store.page(rows, req.i("p", 1), req.i("per", 15)));
        });
        s.route("BeansOrder/addBeansOrder", req -> {
            Map<String, Object> u = req.user();
            BigDecimal num;
            BigDecimal price;
            try {
                // A num or unit_price that is not a number is refused with the same message.
                // unit_price defaults to today's value from figures.
                num = new BigDecimal(req.need("num", "请输入需求哆豆数量"));
                price = new BigDecimal(req.p("unit_price", figures(db).get("todayBeansValue").toString()));
            } catch (NumberFormatException e) {
                throw new StubServer.Refuse("请输入正确的数量");
            }
            // num must be a positive whole number: 10.0 strips to scale -1 and passes, while 10.5
            // keeps scale 1 and is refused.
            if (num.signum() <= 0 || num.stripTrailingZeros().scale() > 0) {
                throw new StubServer.Refuse("请输入正确的数量");
            }
            if (price.compareTo(new BigDecimal("0.01")) < 0) {
                throw new StubServer.Refuse("哆豆价值不正确");
            }
            // pay is num × price rounded half up to cents, so 3 × 1.235 = 3.705 gives 3.71. It is
            // taken from the balance before the order row exists.
            BigDecimal pay = num.multiply(price).setScale(2, RoundingMode.HALF_UP);
            Store.addMoney(u, "balance", pay.negate(), "余额不足");
            balanceRecord(db, u, pay.negate(), "求购哆豆");
            Map<String, Object> row = new HashMap<>();
            row.put("user_id", u.get("id"));
            row.put("num", plain(num));
            row.put("unit_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.put("pay_price", pay.toPlainString());
            row.put("status", "2");
            row.put("sell_user_id", "");
            row.put("take_beans", "");
            row.put("create_time", Store.now());
            row.put("finish_time", "");
            Map<String, Object> o = db.insert("beans_order", row);
            // order_num is DD, then today's yyyyMMdd, then the id padded to at least four digits.
            // Id 12 ends in 0012 and id 12345 ends in 12345.
            o.put("order_num", "DD" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date())
                    + String.format("%04d", Integer.parseInt(o.get("id").toString())));
            return orderRow(o);
        });
        s.route("UserBeansRecord/getBeansRecord", req -> {
            Map<String, Object> u = req.user();
            // A day's gain sums only the positive records whose add_time begins with that day's
            // yyyy-MM-dd text from day. Takes are listed but not summed.
            String today = day(0);
            String yesterday = day(-1);
            BigDecimal todayGot = BigDecimal.ZERO;
            BigDecimal yesterdayGot = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : newestFirst(db.where("beans_record", "user_id", u.get("id")))) {
                BigDecimal beans = Store.num(r, "beans");
                String time = String.valueOf(r.get("add_time"));
                if (beans.signum() > 0 && time.startsWith(today)) {
                    todayGot = todayGot.add(beans);
                }
                if (beans.signum() > 0 && time.startsWith(yesterday)) {
                    yesterdayGot = yesterdayGot.add(beans);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", r.get("id"));
                row.put("action_zh", r.get("title"));
                // The sign is split from the amount, so a record of -105 shows as - and 105.
                row.put("action_symbol", beans.signum() < 0 ? "-" : "+");
                row.put("beans", plain(beans.abs()));
                row.put("create_time", time);
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_beans", plain(Store.num(u, "beans")));
            data.put("beans_yesterday", plain(yesterdayGot));
            data.put("beans_today", plain(todayGot));
            // Paging here reads page rather than p, with 10 per page by default.
            data.put("list", Store.page(rows, req.i("page", 1), req.i("per", 10)));
            return data;
        });
        // Every message row, newest first, unpaged and not filtered by user.
        s.route("Message/getMessageList", req -> newestFirst(db.table("message")));
    }

    /** The day's figures of the market, as DDZHActivity shows them. */
    static Map<String, Object> figures(Store db) {
        String today = day(0);
        String yesterday = day(-1);
        BigDecimal base = Store.num(market(db), "base_value");
        // Yesterday's value is the average of yesterday's prices, or the base if there were none.
        // Today's value is today's average, or yesterday's value if there were none. With no
        // requests on either day, both equal the base.
        BigDecimal yesterdayValue = average(db, yesterday, base);
        BigDecimal todayValue = average(db, today, yesterdayValue);
        BigDecimal need = BigDecimal.ZERO;
        BigDecimal transferred = BigDecimal.ZERO;
        // need sums num over every order of any status and day, while transferred sums only orders
        // finished today.
        for (Map<String, Object> o : db.table("beans_order")) {
            need = need.add(Store.num(o, "num"));
            if ("4".equals(o.get("status")) && String.valueOf(o.get("finish_time")).startsWith(today)) {
                transferred = transferred.add(Store.num(o, "num"));
            }
        }
        // The index is the percent change from yesterday, to two places: 2.00 to 2.10 gives 5.00.
        // A zero yesterday gives 0 instead of dividing by zero.
        BigDecimal index = yesterdayValue.signum() == 0 ? BigDecimal.ZERO
                : todayValue.subtract(yesterdayValue).multiply(new BigDecimal(100)).divide(yesterdayValue, 2, RoundingMode.HALF_UP);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("yesterdayBeansValue", yesterdayValue.setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("todayBeansValue", todayValue.setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("todayIndex", index.toPlainString());
        m.put("historyNeedTotol", plain(need));
        m.put("todayTransfersTotal", plain(transferred));
        return m;
    }

    /** The average unit price of the requests published on the day, or otherwise when there are none. */
    private static BigDecimal average(Store db, String day, BigDecimal otherwise) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (Map<String, Object> o : db.table("beans_order")) {
            // Any request created that day counts, open or done. The mean is kept to four places,
            // so 1.00, 1.50 and 2.00 give 1.5000.
            if (String.valueOf(o.get("create_time")).startsWith(day)) {
                sum = sum.add(Store.num(o, "unit_price"));
                n++;
            }
        }
        return n == 0 ? otherwise : sum.divide(new BigDecimal(n), 4, RoundingMode.HALF_UP);
    }

    private static Map<String, Object> market(Store db) {
        Map<String, Object> m = db.find("beans_market", "id", "1");
        // A missing market row gives an empty map, so callers need no null check.
        return m == null ? new HashMap<String, Object>() : m;
    }

    private static BigDecimal rate(Store db) {
        // The rate is a percentage, which takeBeans divides by 100.
        return Store.num(market(db), "rate");
    }

    /** What selling into the request takes from the seller: its count plus the rate. */
    static BigDecimal takeBeans(Store db, Map<String, Object> o) {
        // A done order answers the take frozen by sellBeans. Otherwise the take is num plus num ×
        // rate / 100 to two places, so num 100 at rate 5 gives 105.00.
        if ("4".equals(o.get("status")) && !String.valueOf(o.get("take_beans")).isEmpty()) {
            return Store.num(o, "take_beans");
        }
        BigDecimal num = Store.num(o, "num");
        return num.add(num.multiply(rate(db)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
    }

    private static Map<String, Object> order(Store db, Req req) {
        // A missing beans_id gets the same text as an id that matches no row.
        Map<String, Object> o = db.find("beans_order", "id", req.need("beans_id", "订单不存在"));
        if (o == null) {
            throw new StubServer.Refuse("订单不存在");
        }
        return o;
    }

    /**
     * These are the fields every order answer shares; callers add status and user fields as
     * needed.
     */
    private static Map<String, Object> orderRow(Map<String, Object> o) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", o.get("id"));
        row.put("order_num", o.get("order_num"));
        row.put("num", o.get("num"));
        row.put("unit_price", o.get("unit_price"));
        row.put("pay_price", o.get("pay_price"));
        row.put("create_time", o.get("create_time"));
        return row;
    }

    private static String nickname(Store db, Object userId) {
        // A null id, or one with no user row, gives an empty name.
        Map<String, Object> u = userId == null ? null : db.user(userId.toString());
        return u == null ? "" : String.valueOf(u.get("nickname"));
    }

    /** Adds (or with a negative count takes) beans and records it. */
    private static void addBeans(Store db, Map<String, Object> u, BigDecimal beans, String title) {
        // The new total is checked before anything is written, so a take beyond the holding is
        // refused with nothing changed. The record keeps the signed amount.
        BigDecimal now = Store.num(u, "beans").add(beans);
        if (now.signum() < 0) {
            throw new StubServer.Refuse("哆豆不足");
        }
        u.put("beans", plain(now));
        Map<String, Object> rec = new HashMap<>();
        rec.put("user_id", u.get("id"));
        rec.put("beans", plain(beans));
        rec.put("title", title);
        rec.put("add_time", Store.now());
        db.insert("beans_record", rec);
    }

    private static void balanceRecord(Store db, Map<String, Object> u, BigDecimal money, String title) {
        Map<String, Object> rec = new HashMap<>();
        rec.put("user_id", u.get("id"));
        // Money is recorded to cents with its sign, negative for what left the balance.
        rec.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        rec.put("title", title);
        rec.put("add_time", Store.now());
        db.insert("balance_record", rec);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        // Sorting a copy leaves the table's own order untouched. Ids compare as ints, so 10 comes
        // before 9.
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> Integer.compare(Integer.parseInt(b.get("id").toString()), Integer.parseInt(a.get("id").toString())));
        return out;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    /** yyyy-MM-dd of today plus offset days. */
    private static String day(int offset) {
        // Calendar.add rolls over months and years, so day(-1) on the first of a month gives the
        // last day of the month before.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String plain(BigDecimal v) {
        // Zero of any scale becomes 0. Other values drop trailing zeros without an exponent:
        // 105.00 gives 105, 100 gives 100 rather than 1E+2, and 2.50 gives 2.5.
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
