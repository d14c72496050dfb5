/*
 * Exposes one SQLite table, "video", through the ContentProvider interface. onCreate opens a
 * writable database through DataBaseHelper, and query, insert and delete then pass their arguments
 * straight to that table whatever the URI. getType gives no MIME type and update changes no rows.
 */
package com.zenratro.apk.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class CallProvider extends ContentProvider {
    private static final String TAG = "LLL";
    public static final String PATH = "path";
    public static final String NUMBER = "number";
    /**
     * Opened once in onCreate and shared by every data method; the framework runs onCreate before
     * routing any query, insert or delete here.
     */
    private SQLiteDatabase mDatabase;

    public CallProvider() {
    }

    @Override
    public boolean onCreate() {
        DataBaseHelper mDBHelper = new DataBaseHelper(getContext());
        mDatabase = mDBHelper.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The uri is ignored, so every URI served by this provider reads the same table with the
        // caller's selection and sort order.
        return mDatabase.query("video", projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Log.d(TAG, "values = " + values);
        mDatabase.insert("video", null, values);
        // The row id from insert is discarded, so the caller gets back the same URI it passed in,
        // whether or not a row was written.
        return uri;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mDatabase.delete("video", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
