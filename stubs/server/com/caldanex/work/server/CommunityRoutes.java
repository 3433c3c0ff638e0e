package com.caldanex.work.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community tab: the circle feed (all dynamics, or those of the users I follow), likes on
 * dynamics, publishing a dynamic with its images, the hot goods list, the material articles with
 * their share counts, and the share records.
 */
class CommunityRoutes {
    static void install(StubServer s) {
        Store db = s.store;

        s.route("Dynamic/getAllDynamic", req -> {
            Map<String, Object> me = "2".equals(req.p("type")) ? req.user() : req.userOrNull();
            List<Map<String, Object>> rows = new ArrayList<>(db.table("dynamic"));
            if ("2".equals(req.p("type"))) {
                Set<String> followed = new HashSet<>();
                for (Map<String, Object> f : db.where("follow", "user_id", me.get("id"))) {
                    followed.add(String.valueOf(f.get("follow_id")));
                }
                rows.removeIf(d -> !followed.contains(String.valueOf(d.get("user_id"))));
            }
            rows.sort(newestFirst());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : Store.page(rows, req.i("p", 1), req.i("per", 10))) {
                list.add(dynamic(db, d, me));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        s.route("Dynamic/likeDynamic", req -> {
            Map<String, Object> me = req.user();
            String dId = req.need("d_id", "动态不存在");
            if (db.find("dynamic", "id", dId) == null) {
                throw new StubServer.Refuse("动态不存在");
            }
            Map<String, Object> mine = null;
            for (Map<String, Object> l : db.where("dynamic_like", "d_id", dId)) {
                if (String.valueOf(l.get("user_id")).equals(me.get("id"))) {
                    mine = l;
                }
            }
            if (mine != null) {
                db.table("dynamic_like").remove(mine);
            } else {
                Map<String, Object> row = new HashMap<>();
                row.put("d_id", dId);
                row.put("user_id", me.get("id"));
                db.insert("dynamic_like", row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_like", mine == null ? "Y" : "N");
            data.put("likes", String.valueOf(db.where("dynamic_like", "d_id", dId).size()));
            return data;
        });

        s.route("Dynamic/uploadImg", req -> {
            Map<String, Object> me = req.user();
            if (req.files.isEmpty()) {
                throw new StubServer.Refuse("请选择图片");
            }
            List<String> paths = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                Map<String, Object> row = new HashMap<>();
                row.put("user_id", me.get("id"));
                row.put("size", String.valueOf(f.getValue().length));
                row.put("add_time", Store.now());
                Map<String, Object> saved = db.insert("dynamic_upload", row);
                String path = "dynamic/" + me.get("id") + "_" + saved.get("id") + ".jpg";
                saved.put("path", path);
                paths.add(path);
            }
            return paths;
        });

        s.route("Dynamic/addDynamic", req -> {
            Map<String, Object> me = req.user();
            String content = req.p("content", "");
            String img = req.p("img", "");
            if (content.trim().isEmpty() && img.trim().isEmpty()) {
                throw new StubServer.Refuse("请输入内容");
            }
            Map<String, Object> row = new HashMap<>();
            row.put("user_id", me.get("id"));
            row.put("content", content);
            row.put("img", img);
            row.put("add_time", Store.now());
            Map<String, Object> d = db.insert("dynamic", row);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("d_id", d.get("id"));
            return data;
        });

        s.route("Tbk/getHotGoodsList", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Store.page(db.table("hot_goods"), req.i("p", 1), req.i("per", 10)));
            return data;
        });

        s.route("BbsArticle/getArticleList", req -> {
            List<Map<String, Object>> rows = db.where("bbs_article", "board_id", req.p("board_id", "2"));
            rows.sort(newestFirst());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Store.page(rows, req.i("p", 1), req.i("per", 10)));
            return data;
        });

        s.route("BbsArticle/updateShareNum", req -> {
            Map<String, Object> a = db.find("bbs_article", "id", req.need("id", "素材不存在"));
            if (a == null) {
                throw new StubServer.Refuse("素材不存在");
            }
            a.put("share_num", Store.num(a, "share_num").add(java.math.BigDecimal.ONE).toPlainString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("share_num", a.get("share_num"));
            return data;
        });

        s.route("UserShareRecord/addShareRecord", req -> {
            Map<String, Object> me = req.user();
            String type = req.p("type", "");
            if (!type.equals("1") && !type.equals("2")) {
                throw new StubServer.Refuse("分享类型错误");
            }
            Map<String, Object> row = new HashMap<>();
            row.put("user_id", me.get("id"));
            row.put("type", type);
            row.put("add_time", Store.now());
            db.insert("share_record", row);
            return null;
        });
    }

    /** Newest first: the last added (highest id) first. */
    private static Comparator<Map<String, Object>> newestFirst() {
        return (a, b) -> Integer.compare(Integer.parseInt(b.get("id").toString()), Integer.parseInt(a.get("id").toString()));
    }

    /** A dynamic as AllDynamic.ListBean reads it, seen by me (null when signed out). */
    static Map<String, Object> dynamic(Store db, Map<String, Object> d, Map<String, Object> me) {
        Map<String, Object> author = db.user(String.valueOf(d.get("user_id")));
        if (author == null) {
            author = new HashMap<>();
        }
        String myId = me == null ? "" : String.valueOf(me.get("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("d_id", d.get("id"));
        m.put("user_id", d.get("user_id"));
        m.put("phone", str(author.get("phone")));
        m.put("nickname", str(author.get("nickname")));
        m.put("avatar", str(author.get("avatar")));
        m.put("sex", str(author.get("sex")));
        m.put("signature", str(author.get("signature")));
        m.put("is_svip", "Y".equals(author.get("is_svip")) ? "Y" : "N");
        m.put("content", str(d.get("content")));
        m.put("img", str(d.get("img")));
        int comments = 0;
        for (Map<String, Object> c : db.where("comment", "topic_id", d.get("id"))) {
            if ("2".equals(String.valueOf(c.get("type")))) {
                comments++;
            }
        }
        m.put("count", String.valueOf(comments));
        List<Map<String, Object>> likes = db.where("dynamic_like", "d_id", d.get("id"));
        boolean liked = false;
        for (Map<String, Object> l : likes) {
            liked |= String.valueOf(l.get("user_id")).equals(myId);
        }
        m.put("likes", String.valueOf(likes.size()));
        m.put("is_like", liked ? "Y" : "N");
        boolean follows = false;
        for (Map<String, Object> f : db.where("follow", "user_id", myId)) {
            follows |= String.valueOf(f.get("follow_id")).equals(String.valueOf(d.get("user_id")));
        }
        m.put("is_follow", follows ? "Y" : "N");
        m.put("create_time", str(d.get("add_time")));
        return m;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
