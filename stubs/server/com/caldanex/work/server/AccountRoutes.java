/*
 * Registers the account routes and a WeChat sign-in imitation on the StubServer, all reading and
 * writing the one Store it holds. Each route is a lambda that reads request fields, checks them
 * against rows, and then either throws StubServer.Refuse with a message or returns the data to
 * answer. Users are rows of the user table, found by phone or openid. They are changed by putting
 * into the map that find returns, with no separate save call. register builds a new row and signIn
 * trades a row for a token. The WeChat routes and the oauth routes meet only through the openid: a
 * code exchanged at sns/oauth2/access_token yields the openid that the app then sends to bindOauth
 * or checkRegisterOauth.
 */
package com.caldanex.work.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Accounts: SMS codes, registering, setting and resetting a password, password sign-in, the profile, its phone and avatar. */
class AccountRoutes {
    static void install(StubServer s) {
        Store db = s.store;
        s.route("Sms/send", req -> {
            String phone = req.need("phone", "请输入手机号");
            // Accepts 11 digits that start with 1 and have a second digit from 3 to 9. For
            // example, 13812345678 passes, while 12812345678 or a 10-digit number is refused
            // before any code is sent.
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new StubServer.Refuse("手机号格式不正确");
            }
            db.sendSms(phone);
            return null;
        });
        // The SMS sign-in sets a password and registers an unknown phone; forgot password refuses it.
        s.route("UserAccount/setPwd", req -> setPwd(db, req, true));
        s.route("UserAccount/resetPwd", req -> setPwd(db, req, false));
        // A new account for a phone that has none, bound to the referrer of the code when one is given.
        s.route("UserAccount/register", req -> {
            String phone = req.need("phone", "请输入手机号");
            // This check must come first: setPwd with register true would otherwise reuse the
            // existing account and only overwrite its password.
            if (db.find("user", "phone", phone) != null) {
                throw new StubServer.Refuse("该手机号已注册");
            }
            // The referrer is resolved before setPwd writes the account, so whatever
            // MapRoutes.referrer does with an unmatched code happens while no user row exists yet.
            // A blank or all-space code skips the lookup.
            String code = req.p("referrer_code", "").trim();
            Map<String, Object> referrer = code.isEmpty() ? null : MapRoutes.referrer(db, code);
            setPwd(db, req, true);
            if (referrer != null) {
                // setPwd answers null, so the new row is looked up again by phone to attach the
                // referrer.
                Map<String, Object> user = db.find("user", "phone", phone);
                user.put("referrer_id", referrer.get("id"));
                user.put("referrer_time", Store.now());
            }
            return null;
        });
        s.route("UserAccount/editPwd", req -> {
            Map<String, Object> user = req.user();
            // The old password is compared as plain text with the stored pwd. An account that
            // never got one, such as one made by bindOauth, always fails here with the
            // wrong-password message and can only get a pwd through setPwd.
            if (!req.need("old_pwd", "请输入原密码").equals(user.get("pwd"))) {
                throw new StubServer.Refuse("原密码错误");
            }
            user.put("pwd", req.need("pwd", "请输入新密码"));
            return null;
        });
        // Moves the account to a new phone: a code sent to the current phone and one to the new.
        s.route("UserAccount/editPhone", req -> {
            Map<String, Object> user = req.user();
            String phone = req.need("phone", "请输入手机号");
            if (db.find("user", "phone", phone) != null) {
                throw new StubServer.Refuse("该手机号已注册");
            }
            // The current phone's code is checked before the new phone's, and the phone changes
            // only after both calls return.
            db.checkSms(user.get("phone").toString(), req.p("old_phonecode"));
            db.checkSms(phone, req.p("phonecode"));
            user.put("phone", phone);
            return null;
        });
        // The uploaded picture becomes my avatar; answers its path.
        s.route("User/editAvatar", req -> {
            Map<String, Object> user = req.user();
            if (req.files.isEmpty()) {
                throw new StubServer.Refuse("请选择图片");
            }
            Map<String, Object> row = new HashMap<>();
            row.put("user_id", user.get("id"));
            // Only the first uploaded file is used, and only its byte length is stored.
            row.put("size", String.valueOf(req.files.values().iterator().next().length));
            row.put("add_time", Store.now());
            row = db.insert("avatar_upload", row);
            // The path is avatar/<user id>_<upload id>.jpg, so user 7 with upload row 3 gets
            // avatar/7_3.jpg, and the same text becomes the user's avatar.
            row.put("path", "avatar/" + user.get("id") + "_" + row.get("id") + ".jpg");
            user.put("avatar", row.get("path"));
            return java.util.Collections.singletonList(row.get("path"));
        });
        s.route("UserAccount/login", req -> {
            Map<String, Object> user = db.find("user", "phone", req.need("phone", "请输入手机号"));
            // The order of these tests matters. For an unknown phone or an account with no pwd,
            // the pwd field is never read, so a missing pwd then gives the same
            // account-or-password refusal as a wrong one.
            if (user == null || user.get("pwd") == null || !user.get("pwd").equals(req.need("pwd", "请输入密码"))) {
                throw new StubServer.Refuse("账号或密码错误");
            }
            return signIn(db, user);
        });
        s.route("User/getUserMsg", req -> profile(db, req.user()));
        s.route("UserAccount/checkRegisterOauth", req -> {
            // oauthOpenid refuses any type but wx before the openid is read.
            String openid = oauthOpenid(req);
            Map<String, Object> user = db.find("user", "openid", openid);
            if (user == null) {
                throw new StubServer.Refuse("该微信暂未绑定手机号");
            }
            return signIn(db, user);
        });
        s.route("UserAccount/bindOauth", req -> {
            String openid = oauthOpenid(req);
            String phone = req.need("phone", "请输入手机号");
            // The checks run in this order: phone format, openid already bound, phone bound to
            // another openid, then the SMS code. An account is created or changed only after all
            // of them.
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new StubServer.Refuse("手机号格式不正确");
            }
            if (db.find("user", "openid", openid) != null) {
                throw new StubServer.Refuse("该微信已绑定其他手机号");
            }
            Map<String, Object> user = db.find("user", "phone", phone);
            // A phone whose openid is null or empty counts as unbound, so an account made by
            // password registration can take its first WeChat binding.
            if (user != null && user.get("openid") != null && !user.get("openid").toString().isEmpty()) {
                throw new StubServer.Refuse("该手机号已绑定其他微信");
            }
            db.checkSms(phone, req.need("phonecode", "请输入验证码"));
            if (user == null) {
                user = register(db, phone);
                // A new account takes the nickname and avatar sent by the app, or else the
                // masked-phone nickname from register and an empty avatar. An existing account
                // keeps its own.
                user.put("nickname", req.p("nickname", user.get("nickname").toString()));
                user.put("avatar", req.p("avatar", ""));
            }
            user.put("openid", openid);
            return signIn(db, user);
        });
        s.route("Article/getArticle", req -> {
            Map<String, Object> article = db.find("article", "id", req.need("id", "文章不存在"));
            if (article == null) {
                throw new StubServer.Refuse("文章不存在");
            }
            return article;
        });
        installWeChat(s);
    }

    /** Sets the password of the phone whose code is given; a phone with no account is registered, or refused. */
    private static Object setPwd(Store db, Req req, boolean register) {
        // Both fields are read before the lookup, so a missing phone or pwd is refused before the
        // register flag matters.
        String phone = req.need("phone", "请输入手机号");
        String pwd = req.need("pwd", "请输入密码");
        Map<String, Object> user = db.find("user", "phone", phone);
        // With register false (resetPwd), an unknown phone is refused before its code is checked.
        // With true, checkSms runs first and register is reached only after it returns.
        if (user == null && !register) {
            throw new StubServer.Refuse("该手机号未注册");
        }
        db.checkSms(phone, req.p("phonecode"));
        if (user == null) {
            user = register(db, phone);
        }
        // The password is kept exactly as sent; login and editPwd compare it with String.equals.
        user.put("pwd", pwd);
        return null;
    }

    /** The openid of a third-party sign-in; only WeChat ("wx") is offered. */
    private static String oauthOpenid(Req req) {
        // Comparing from the literal keeps a missing type (null) from throwing, and it is refused
        // like any other type.
        if (!"wx".equals(req.p("type"))) {
            throw new StubServer.Refuse("不支持的登录方式");
        }
        return req.need("openid", "授权信息缺失");
    }

    /**
     * The WeChat sign-in stand-in (api.weixin.qq.com/sns/...), answered raw as WeChat does. The
     * WeChat app (played by the caller) issues a code for a WeChat user: the code's part before
     * the first "." is that user's openid ("oWX_newbie.1" is oWX_newbie's). A code serves once.
     */
    static void installWeChat(StubServer s) {
        Store db = s.store;
        // Errors here come back as raw errcode/errmsg maps through wxError, not as refusals, so
        // the caller gets WeChat's own error shape.
        s.route("sns/oauth2/access_token", req -> {
            String code = req.p("code", "");
            // A code starting with "." would give an empty openid below, so it is refused together
            // with the empty code. The code is checked before grant_type, so a bad code is
            // reported ahead of a bad grant.
            if (code.isEmpty() || code.startsWith(".")) {
                return wxError(40029, "invalid code");
            }
            if (!"authorization_code".equals(req.p("grant_type"))) {
                return wxError(40002, "invalid grant_type");
            }
            // A code is spent once a wx_token row holds it, so exchanging it a second time answers
            // 40163.
            if (db.find("wx_token", "code", code) != null) {
                return wxError(40163, "code been used");
            }
            // The openid is the text before the first dot, or the whole code when it has none:
            // a.b.c gives a, and abc gives abc.
            String openid = code.contains(".") ? code.substring(0, code.indexOf('.')) : code;
            Map<String, Object> row = new HashMap<>();
            row.put("code", code);
            row.put("openid", openid);
            // The token is WXAT followed by a random UUID with its four dashes removed, which
            // leaves 32 hex characters. It is the key that sns/userinfo looks up.
            row.put("access_token", "WXAT" + java.util.UUID.randomUUID().toString().replace("-", ""));
            row.put("add_time", Store.now());
            db.insert("wx_token", row);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("access_token", row.get("access_token"));
            // expires_in is a fixed 7200. sns/userinfo never reads add_time, so a token is not
            // timed out here.
            out.put("expires_in", 7200);
            out.put("refresh_token", "WXRT" + row.get("id"));
            out.put("openid", openid);
            out.put("scope", "snsapi_userinfo");
            return new StubServer.Raw(out);
        });
        s.route("sns/userinfo", req -> {
            Map<String, Object> token = db.find("wx_token", "access_token", req.p("access_token", ""));
            // The token must exist and belong to the openid sent; a missing token or a mismatched
            // pair gives 40001.
            if (token == null || !token.get("openid").equals(req.p("openid"))) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            String openid = token.get("openid").toString();
            Map<String, Object> wx = db.find("wx_user", "openid", openid);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("openid", openid);
            // Without a wx_user row, the nickname is 微信用户 plus the openid's last four characters,
            // so oWX_newbie gives 微信用户wbie. Math.max keeps a shorter openid whole: ab gives
            // 微信用户ab.
            out.put("nickname", wx != null ? wx.get("nickname") : "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
            // A stored sex is parsed from its text, so a wx_user row's sex must be an integer
            // string; without a row it is 0.
            out.put("sex", wx != null ? Integer.parseInt(wx.get("sex").toString()) : 0);
            out.put("province", "");
            out.put("city", "");
            out.put("country", "CN");
            out.put("headimgurl", wx != null ? wx.get("headimgurl") : "");
            out.put("privilege", new java.util.ArrayList<String>());
            // The unionid is U followed by the openid, so the same openid always gives the same
            // unionid.
            out.put("unionid", "U" + openid);
            return new StubServer.Raw(out);
        });
    }

    private static StubServer.Raw wxError(int errcode, String errmsg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errcode", errcode);
        out.put("errmsg", errmsg);
        return new StubServer.Raw(out);
    }

    /** A new account for the phone: level 1, no SVIP, nothing on it. */
    static Map<String, Object> register(Store db, String phone) {
        Map<String, Object> row = new HashMap<>();
        row.put("phone", phone);
        // Masks the middle of the phone, so 13812345678 becomes 138****5678. The phone needs at
        // least 7 characters for substring(7).
        row.put("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
        row.put("avatar", "");
        // Every value is stored as a string and no pwd key is set, so a password can only come
        // later from setPwd.
        row.put("group_id", "1");
        row.put("is_svip", "N");
        row.put("svip_date", "");
        row.put("is_realname", "N");
        row.put("balance", "0.00");
        row.put("beans", "0");
        row.put("referrer_id", "");
        Map<String, Object> user = db.insert("user", row);
        // Built from the id the insert returned, which must parse as an int: id 5 gives YQ100005.
        user.put("invite_code", "YQ" + (100000 + Integer.parseInt(user.get("id").toString())));
        return user;
    }

    /** {token, uid} for a fresh sign-in. */
    static Map<String, Object> signIn(Store db, Map<String, Object> user) {
        Map<String, Object> data = new HashMap<>();
        // Each sign-in asks Store.newToken for a fresh token for this user.
        data.put("token", db.newToken(user));
        data.put("uid", user.get("id"));
        return data;
    }

    /** The profile as UserInfoBean reads it. */
    static Map<String, Object> profile(Store db, Map<String, Object> u) {
        // This is a copy, so removing pwd hides it from the answer without dropping it from the
        // stored user.
        Map<String, Object> msg = new LinkedHashMap<>(u);
        msg.remove("pwd");
        msg.put("uid", u.get("id"));
        msg.put("follow_num", String.valueOf(db.where("follow", "user_id", u.get("id")).size()));
        msg.put("fans_num", String.valueOf(db.where("follow", "follow_id", u.get("id")).size()));
        msg.put("dynamic_num", String.valueOf(db.where("dynamic", "user_id", u.get("id")).size()));
        msg.put("team_num", String.valueOf(db.where("user", "referrer_id", u.get("id")).size()));
        Map<String, Object> group = db.find("user_group", "id", u.get("group_id"));
        // A user_group row's title wins. Without one, group_id "2" reads as 已认证 and anything else
        // as 未认证.
        msg.put("group_name", group != null ? group.get("title") : "2".equals(u.get("group_id")) ? "已认证" : "未认证");
        // toPlainString keeps both figures free of exponent notation.
        msg.put("yxl", MapRoutes.effect(db, u).toPlainString());
        msg.put("zxl", MemberRoutes.power(db, u).toPlainString());
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("user_id", u.get("id"));
        // Fields the user row lacks, which register never sets, come out as null.
        detail.put("truename", u.get("truename"));
        detail.put("weixin", u.get("weixin"));
        detail.put("signature", u.get("signature"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_msg", msg);
        data.put("user_detail", detail);
        return data;
    }
}
