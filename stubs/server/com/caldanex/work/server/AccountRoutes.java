package com.caldanex.work.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Accounts: SMS codes, setting a password (which registers a new phone), password sign-in, the profile. */
class AccountRoutes {
    static void install(StubServer s) {
        Store db = s.store;
        s.route("Sms/send", req -> {
            String phone = req.need("phone", "请输入手机号");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new StubServer.Refuse("手机号格式不正确");
            }
            db.sendSms(phone);
            return null;
        });
        s.route("UserAccount/setPwd", req -> {
            String phone = req.need("phone", "请输入手机号");
            String pwd = req.need("pwd", "请输入密码");
            db.checkSms(phone, req.p("phonecode"));
            Map<String, Object> user = db.find("user", "phone", phone);
            if (user == null) {
                user = register(db, phone);
            }
            user.put("pwd", pwd);
            return null;
        });
        s.route("UserAccount/login", req -> {
            Map<String, Object> user = db.find("user", "phone", req.need("phone", "请输入手机号"));
            if (user == null || !String.valueOf(user.get("pwd")).equals(req.need("pwd", "请输入密码"))) {
                throw new StubServer.Refuse("账号或密码错误");
            }
            return signIn(db, user);
        });
        s.route("User/getUserMsg", req -> profile(req.user()));
    }

    /** A new account for the phone: level 1, no SVIP, nothing on it. */
    static Map<String, Object> register(Store db, String phone) {
        Map<String, Object> row = new HashMap<>();
        row.put("phone", phone);
        row.put("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
        row.put("avatar", "");
        row.put("group_id", "1");
        row.put("is_svip", "N");
        row.put("svip_date", "");
        row.put("is_realname", "N");
        row.put("balance", "0.00");
        row.put("beans", "0");
        row.put("referrer_id", "");
        Map<String, Object> user = db.insert("user", row);
        user.put("invite_code", "YQ" + (100000 + Integer.parseInt(user.get("id").toString())));
        return user;
    }

    /** {token, uid} for a fresh sign-in. */
    static Map<String, Object> signIn(Store db, Map<String, Object> user) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", db.newToken(user));
        data.put("uid", user.get("id"));
        return data;
    }

    /** The profile as UserInfoBean reads it. */
    static Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> msg = new LinkedHashMap<>(u);
        msg.remove("pwd");
        msg.put("uid", u.get("id"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("user_id", u.get("id"));
        detail.put("truename", u.get("truename"));
        detail.put("weixin", u.get("weixin"));
        detail.put("signature", u.get("signature"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_msg", msg);
        data.put("user_detail", detail);
        return data;
    }
}
