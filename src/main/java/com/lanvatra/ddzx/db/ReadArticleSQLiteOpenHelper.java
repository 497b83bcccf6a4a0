/*
 * Creates and opens Article.db, whose single ReadArticle table backs ReadArticleDbHelper.
 */
package com.lanvatra.ddzx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReadArticleSQLiteOpenHelper extends SQLiteOpenHelper {

    public static final int DB_VERSION = 1;
    public static final String DB_NAME = "Article.db";

    public ReadArticleSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; articleId has no unique constraint,
        // so duplicates are kept out by the caller.
        String sql = "create table ReadArticle (id integer primary key autoincrement,"
                + "articleId integer)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
