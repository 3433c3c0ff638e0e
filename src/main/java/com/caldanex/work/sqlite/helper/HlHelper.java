/*
 * Defines the schema of the "login" table, which SQLiteOpenHelper creates through onCreate only
 * when the database file does not yet exist.
 */
package com.caldanex.work.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HlHelper extends SQLiteOpenHelper {

    public HlHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table login(_id integer primary key autoincrement,userId varchar(40), token varchar(40), nickname varchar(40), wx_code varchar(40));");
    }

    /**
     * Empty, so a higher version number leaves the existing table and its rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
