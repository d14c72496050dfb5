// Part of the EasyPhotos stand-in (not served by Maven Central): start() opens the system picker for
// images (ACTION_GET_CONTENT through the activity's result registry) and hands the chosen ones, at
// most setCount of them, to the SelectCallback as Photos whose path is the content address. Nothing
// is handed on when the picker is left without a choice.
package com.huantansheng.easyphotos;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumBuilder {
    private static int requests;
    private final ComponentActivity activity;
    private int count = 1;
    private boolean compress;

    AlbumBuilder(ComponentActivity activity) {
        this.activity = activity;
    }

    /** Compressed results are not the originals: the callback's isOriginal is false. */
    public AlbumBuilder isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void start(SelectCallback callback) {
        String key = "EasyPhotos#" + ++requests;
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        if (count > 1) {
            launcher[0] = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.GetMultipleContents(),
                    uris -> {
                        launcher[0].unregister();
                        deliver(uris, callback);
                    });
        } else {
            launcher[0] = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.GetContent(),
                    uri -> {
                        launcher[0].unregister();
                        deliver(uri == null ? Collections.emptyList() : Collections.singletonList(uri), callback);
                    });
        }
        launcher[0].launch("image/*");
    }

    private void deliver(List<Uri> uris, SelectCallback callback) {
        if (uris == null || uris.isEmpty()) return;
        ArrayList<Photo> photos = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(count, uris.size()))) {
            photos.add(new Photo(uri.toString()));
            paths.add(uri.toString());
        }
        callback.onResult(photos, paths, !compress);
    }
}
