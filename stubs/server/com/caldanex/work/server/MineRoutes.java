package com.caldanex.work.server;

import java.util.Map;

/** The mine tab: choosing my own invite code. */
class MineRoutes {
    static void install(StubServer s) {
        Store db = s.store;
        s.route("User/setInviteCode", req -> {
            Map<String, Object> user = req.user();
            String code = req.need("invite_code", "填写自定义邀请码");
            Map<String, Object> owner = db.find("user", "invite_code", code);
            if (owner != null && owner != user) {
                throw new StubServer.Refuse("该邀请码已被使用");
            }
            user.put("invite_code", code);
            return null;
        });
    }
}
