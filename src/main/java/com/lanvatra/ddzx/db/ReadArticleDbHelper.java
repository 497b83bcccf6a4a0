/*
 * Keeps a set of read article ids in the ReadArticle table created by ReadArticleSQLiteOpenHelper.
 * Every method opens a database through the helper, does its work and closes it, so
 * mSQLiteDataBase only holds the handle of the latest call. addArticle and deleteArticle first
 * call isHaveArticle, which opens and closes its own handle before they open theirs.
 */
package com.lanvatra.ddzx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ReadArticleDbHelper {

    /**
     * Must match the table name created in ReadArticleSQLiteOpenHelper.onCreate.
     */
    public String mTableName = "ReadArticle";
    public ReadArticleSQLiteOpenHelper mSQLiteOpenHelper;
    public SQLiteDatabase mSQLiteDataBase;


    public ReadArticleDbHelper(Context context) {
        mSQLiteOpenHelper = new ReadArticleSQLiteOpenHelper(context);
    }

    public void addArticle(int articleId) {

        // This check keeps each id to one row, since the table has no unique constraint on
        // articleId.
        if (isHaveArticle(articleId)) {
            return;
        }

        mSQLiteDataBase = mSQLiteOpenHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put("articleId", articleId);

        mSQLiteDataBase.insert(mTableName, null, values);
        mSQLiteDataBase.close();

    }

    public void deleteArticle(int articleId) {

        if (!isHaveArticle(articleId)) {
            return;
        }

        mSQLiteDataBase = mSQLiteOpenHelper.getReadableDatabase();

        // articleId is an int, so the concatenation puts a plain number into the SQL.
        mSQLiteDataBase.execSQL("delete from " + mTableName + " where articleId = " + articleId);
        mSQLiteDataBase.close();

    }

    public boolean isHaveArticle(int articleId) {
        mSQLiteDataBase = mSQLiteOpenHelper.getReadableDatabase();
        Cursor cursor = mSQLiteDataBase.query(mTableName, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int readArticleId = cursor.getInt(cursor.getColumnIndexOrThrow("articleId"));
            // Returns on the first match, closing the cursor and the database first.
            if (articleId == readArticleId) {
                cursor.close();
                mSQLiteDataBase.close();
                return true;
            }
        }

        cursor.close();
        mSQLiteDataBase.close();
        return false;
    }

    public List<Integer> getReadArticleList() {
        List<Integer> articleIds = new ArrayList<>();

        mSQLiteDataBase = mSQLiteOpenHelper.getReadableDatabase();
        // No order is requested, so list order is whatever SQLite returns; an empty table gives an
        // empty list, not null.
        Cursor cursor = mSQLiteDataBase.query(mTableName, null, null, null, null, null, null);

        while (cursor.moveToNext()) {
            articleIds.add(cursor.getInt(cursor.getColumnIndexOrThrow("articleId")));
        }

        cursor.close();
        mSQLiteDataBase.close();
        return articleIds;
    }

    public void deleteAllReadArticle() {
        mSQLiteDataBase = mSQLiteOpenHelper.getWritableDatabase();
        // Removes every row but keeps the table; with AUTOINCREMENT the id counter is not reset.
        mSQLiteDataBase.execSQL("delete from " + mTableName);
        mSQLiteDataBase.close();
    }
}
