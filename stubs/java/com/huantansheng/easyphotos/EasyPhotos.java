// Stand-in for the EasyPhotos album (not served by Maven Central): picking goes through the system
// picker (see AlbumBuilder), and notifyMedia hands saved files to the media scanner so the gallery
// lists them.
package com.huantansheng.easyphotos;

import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.activity.ComponentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.io.File;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(ComponentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static void notifyMedia(Context context, File file) {
        notifyMedia(context, file.getAbsolutePath());
    }

    public static void notifyMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
