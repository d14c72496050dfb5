// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served by Maven Central): instead of a
// local proxy it keeps whole copies of played videos in the app's cache folder. getProxyUrl gives the
// file:// address of a complete copy when there is one; otherwise it gives the original address back
// and downloads the copy in the background, so the next play of that address reads the file.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File dir;
    private final Set<String> loading = new HashSet<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "video-cache");
        t.setDaemon(true);
        return t;
    });

    public HttpProxyCacheServer(Context context) {
        // Unlike the library, whose default setup keeps this folder under a total size limit by
        // removing the least recently used files, nothing here ever removes finished copies, so
        // the folder only grows.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        dir = new File(base, "video-cache");
    }

    public String getProxyUrl(String url) {
        File file = fileOf(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            cache(url, file);
        }
        return url;
    }

    public boolean isCached(String url) {
        return fileOf(url).exists();
    }

    private void cache(String url, File file) {
        synchronized (loading) {
            if (!loading.add(url)) return;
        }
        executor.execute(() -> {
            File part = new File(dir, file.getName() + ".download");
            try {
                dir.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() / 100 == 2) {
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    }
                    part.renameTo(file);
                }
                connection.disconnect();
            } catch (Exception e) {
                Log.w("HttpProxyCacheServer", "caching " + url + " failed: " + e);
                part.delete();
            } finally {
                synchronized (loading) {
                    loading.remove(url);
                }
            }
        });
    }

    private File fileOf(String url) {
        String name;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            name = hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && path.length() - dot <= 5) name += path.substring(dot);
        return new File(dir, name);
    }
}
