/*
 * Stores and reads user login records in the "login" table of the local SQLite file "hl.db", which
 * HlHelper creates at schema version 1. One shared instance is created lazily. Each method opens
 * the database through the helper itself, so callers need no open or setup step first. Users are
 * written one row per call and read back all at once as User objects.
 */
package com.caldanex.work.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldanex.work.sqlite.User;
import com.caldanex.work.sqlite.helper.HlHelper;

import java.util.ArrayList;
import java.util.List;

public class UserDao {
    private static UserDao instance;
    private HlHelper helper;
    private String table = "login";

    private UserDao(Context context) {
        helper = new HlHelper(context, "hl.db", null, 1);
    }

    /**
     * Synchronized so two threads making the first call cannot create two instances; only the
     * first caller's context is used, and later contexts are ignored.
     */
    public static synchronized UserDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserDao(context);
        }
        return instance;
    }

    /**
     * 添加用户
     */
    public void addUser(User user) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userId", user.getUserId());
        values.put("token", user.getToken());
        values.put("nickname", user.getNickname());
        values.put("wx_code", user.getWx_code());
        // Each call adds a new row, and the table has no unique constraint on userId, so adding
        // the same user twice yields two rows.
        db.insert(table, null, values);
    }
    /**
     * 插入数据
     */
    public void getData(String msg) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        db.insert(table, null, values);
    }
    /**
     * 查询用户
     */
    public List<User> getUser() {
        List<User> list = new ArrayList<>();

        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from " + table, null);
        while (cursor.moveToNext()) {
            User item = new User();
            item.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
            item.setToken(cursor.getString(cursor.getColumnIndex("token")));
            item.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
            item.setWx_code(cursor.getString(cursor.getColumnIndex("wx_code")));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * 删除数据
     */
    public void clearList() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every row, but because _id uses AUTOINCREMENT, new rows keep counting up from
        // the highest id ever given.
        db.execSQL("delete from " + table);
    }
}
