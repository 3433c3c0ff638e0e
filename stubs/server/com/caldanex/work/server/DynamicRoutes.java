package com.caldanex.work.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Dynamic detail, user homepages, follows and fans, reply threads, reports, profile edits. */
class DynamicRoutes {
    static void install(StubServer s) {
        Store db = s.store;

        // One dynamic with its author and its comment count.
        s.route("Dynamic/getDynamicDetail", req -> {
            Map<String, Object> d = dynamic(db, req.need("d_id", "动态不存在"));
            Map<String, Object> author = db.user(str(d.get("user_id")));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("d_id", d.get("id"));
            list.put("user_id", d.get("user_id"));
            putAuthor(list, author);
            list.put("content", str(d.get("content")));
            list.put("img", str(d.get("img")));
            list.put("count", String.valueOf(comments(db, str(d.get("id")), "2").size()));
            list.put("create_time", str(d.get("add_time")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        // Records the signed-in viewer once per dynamic; answers the viewers, the latest first.
        s.route("Dynamic/addBrowsRecords", req -> {
            Map<String, Object> me = req.user();
            Map<String, Object> d = dynamic(db, req.need("dynamic_id", "动态不存在"));
            String did = str(d.get("id"));
            boolean seen = false;
            for (Map<String, Object> r : db.where("browse_record", "dynamic_id", did)) {
                if (str(r.get("user_id")).equals(str(me.get("id")))) {
                    seen = true;
                }
            }
            if (!seen) {
                Map<String, Object> row = new HashMap<>();
                row.put("dynamic_id", did);
                row.put("user_id", me.get("id"));
                row.put("add_time", Store.now());
                db.insert("browse_record", row);
            }
            List<Map<String, Object>> rows = db.where("browse_record", "dynamic_id", did);
            Collections.reverse(rows);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                Map<String, Object> u = db.user(str(r.get("user_id")));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", r.get("user_id"));
                m.put("avatar", u == null ? "" : str(u.get("avatar")));
                out.add(m);
            }
            return out;
        });

        // A user's homepage: profile, follow/fan/dynamic counts, whether I follow them, their dynamics paged.
        s.route("User/getUserHomepg", req -> {
            Map<String, Object> me = req.user();
            String uid = req.need("user_id", "用户不存在");
            Map<String, Object> u = db.user(uid);
            if (u == null) {
                throw new StubServer.Refuse("用户不存在");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("user_id", u.get("id"));
            detail.put("nickname", str(u.get("nickname")));
            detail.put("avatar", str(u.get("avatar")));
            detail.put("signature", str(u.get("signature")));
            detail.put("province", str(u.get("province")));
            detail.put("city", str(u.get("city")));
            detail.put("county", str(u.get("county")));
            String isFollow = follows(db, str(me.get("id")), uid) ? "Y" : "N";
            List<Map<String, Object>> mine = db.where("dynamic", "user_id", uid);
            Collections.reverse(mine);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : Store.page(mine, req.i("p", 1), req.i("per", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("d_id", d.get("id"));
                m.put("content", str(d.get("content")));
                m.put("img", str(d.get("img")));
                m.put("create_time", str(d.get("add_time")));
                m.put("is_follow", isFollow);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userDetailMsg", detail);
            data.put("is_follow", isFollow);
            data.put("follow", String.valueOf(db.where("follow", "user_id", uid).size()));
            data.put("fans", String.valueOf(db.where("follow", "follow_id", uid).size()));
            data.put("dynamicCount", String.valueOf(mine.size()));
            data.put("dynamicList", list);
            return data;
        });

        // One comment with every reply under it (replies to its replies too), in the order posted.
        s.route("Comment/getCommonChildList", req -> {
            Map<String, Object> me = req.userOrNull();
            Map<String, Object> c = db.find("comment", "id", req.need("c_id", "评论不存在"));
            if (c == null) {
                throw new StubServer.Refuse("评论不存在");
            }
            Map<String, Object> list = commentRow(db, c, me);
            list.put("topic_id", str(c.get("topic_id")));
            list.put("type", str(c.get("type")));
            List<Map<String, Object>> sub = new ArrayList<>();
            List<String> parents = new ArrayList<>();
            parents.add(str(c.get("id")));
            for (Map<String, Object> row : db.table("comment")) {
                if (parents.contains(str(row.get("reply_id")))) {
                    parents.add(str(row.get("id")));
                    sub.add(commentRow(db, row, me));
                }
            }
            list.put("sublist", sub);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        // The users I follow: user_id is me, be_userid the one followed (whose profile is shown).
        s.route("UserFollow/getUserFllowList", req -> {
            Map<String, Object> me = req.user();
            List<Map<String, Object>> rows = db.where("follow", "user_id", me.get("id"));
            Collections.reverse(rows);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : Store.page(rows, req.i("page", 1), req.i("per", 10))) {
                list.add(followRow(f, db.user(str(f.get("follow_id")))));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        // My fans: user_id is the fan (whose profile is shown), be_userid is me.
        s.route("UserFollow/getUserFansList", req -> {
            Map<String, Object> me = req.user();
            List<Map<String, Object>> rows = db.where("follow", "follow_id", me.get("id"));
            Collections.reverse(rows);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : Store.page(rows, req.i("page", 1), req.i("per", 10))) {
                list.add(followRow(f, db.user(str(f.get("user_id")))));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        // A report of a dynamic, kept for the operators.
        s.route("Dynamic/reportDynamic", req -> {
            Map<String, Object> me = req.user();
            Map<String, Object> d = dynamic(db, req.need("d_id", "动态不存在"));
            String content = req.need("content", "请输入举报内容");
            Map<String, Object> row = new HashMap<>();
            row.put("user_id", me.get("id"));
            row.put("d_id", d.get("id"));
            row.put("phone", req.p("phone", ""));
            row.put("content", content);
            row.put("add_time", Store.now());
            db.insert("report", row);
            return null;
        });

        // Edits my nickname and signature (stored as sent).
        s.route("User/editUserMsg", req -> {
            Map<String, Object> me = req.user();
            me.put("nickname", req.need("nickname", "请输入昵称"));
            if (req.p("signature") != null) {
                me.put("signature", req.p("signature"));
            }
            return null;
        });
    }

    private static Map<String, Object> dynamic(Store db, String id) {
        Map<String, Object> d = db.find("dynamic", "id", id);
        if (d == null) {
            throw new StubServer.Refuse("动态不存在");
        }
        return d;
    }

    /** The comments under a topic of a type (all of them, replies included). */
    private static List<Map<String, Object>> comments(Store db, String topicId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.where("comment", "topic_id", topicId)) {
            if (type.equals(str(c.get("type")))) {
                out.add(c);
            }
        }
        return out;
    }

    static boolean follows(Store db, String userId, String followId) {
        for (Map<String, Object> f : db.where("follow", "user_id", userId)) {
            if (str(f.get("follow_id")).equals(followId)) {
                return true;
            }
        }
        return false;
    }

    /** A comment as the reply thread shows it: its author, its text and time, its likes and mine. */
    private static Map<String, Object> commentRow(Store db, Map<String, Object> c, Map<String, Object> me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cid", c.get("id"));
        m.put("user_id", c.get("user_id"));
        Map<String, Object> author = db.user(str(c.get("user_id")));
        putAuthor(m, author);
        m.put("content", plain(str(c.get("content"))));
        m.put("create_time", str(c.get("add_time")));
        List<Map<String, Object>> likes = db.where("comment_like", "cid", c.get("id"));
        boolean liked = false;
        for (Map<String, Object> l : likes) {
            if (me != null && str(l.get("user_id")).equals(str(me.get("id")))) {
                liked = true;
            }
        }
        m.put("likes", String.valueOf(likes.size()));
        m.put("is_like", liked ? "Y" : "N");
        return m;
    }

    private static Map<String, Object> followRow(Map<String, Object> f, Map<String, Object> other) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.get("id"));
        m.put("user_id", f.get("user_id"));
        m.put("be_userid", f.get("follow_id"));
        putAuthor(m, other);
        return m;
    }

    private static void putAuthor(Map<String, Object> m, Map<String, Object> u) {
        m.put("nickname", u == null ? "" : str(u.get("nickname")));
        m.put("avatar", u == null ? "" : str(u.get("avatar")));
        m.put("sex", u == null ? "" : str(u.get("sex")));
        m.put("signature", u == null ? "" : str(u.get("signature")));
    }

    /**
     * Comment text as the reply thread shows it, which (unlike the comment list) does not decode:
     * the URL-encoded text the screens send is decoded here; other text is left as it is.
     */
    private static String plain(String s) {
        if (!s.contains("%")) {
            return s;
        }
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
