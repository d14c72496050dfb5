/*
 * Round-trips one row through the app's CallProvider using the application's ContentResolver. It
 * inserts a path for a number, queries that path back by number, deletes the row, and then checks
 * that the table is empty.
 */
package com.zenratro.apk.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallProviderTest {

    @Test
    public void insertsQueriesAndDeletesCallShowRows() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The resolver reaches CallProvider through this authority and the video path. A string
        // with another authority would find no provider.
        Uri uri = Uri.parse("content://com.zenratro.apk.callProvider/video");
        ContentValues values = new ContentValues();
        values.put(CallProvider.PATH, "/sdcard/show.mp4");
        values.put(CallProvider.NUMBER, "13800138000");
        resolver.insert(uri, values);

        try (Cursor cursor = resolver.query(uri, new String[]{CallProvider.PATH}, CallProvider.NUMBER + "=?", new String[]{"13800138000"}, null)) {
            cursor.moveToFirst();
            // Column 0 is PATH, because the projection asked for that column alone.
            assertEquals("/sdcard/show.mp4", cursor.getString(0));
        }
        // Exactly one row must match the number, so the insert above added a single row.
        assertEquals(1, resolver.delete(uri, CallProvider.NUMBER + "=?", new String[]{"13800138000"}));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
