/*
 * Wraps one OkHttpClient to fetch a URL asynchronously and stream the body into a file, reporting
 * progress, success or failure through OnDownloadListener. download returns at once, and the
 * listener methods run later on OkHttp's callback thread, not on the caller's thread.
 */
package com.zenratro.apk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：下载文件工具类
 */
public class DownloadUtil {

    private final OkHttpClient okHttpClient;
    private static DownloadUtil downloadUtil;

    /**
     * Creates the shared instance on first use; later calls reuse it and its client.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url              下载连接
     * @param destFileDir      下载的文件储存目录
     * @param destFileName     下载文件名称
     * @param listener         下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        final Request request = new Request.Builder().url(url).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {//下载失败监听回调
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // The target directory is created when the response arrives, and the file itself
                // is opened only after the status check passes.
                File file = new File(destFileDir);
                if (!file.exists()){
                    file.mkdirs();
                }
                    file = new File(file,destFileName);
                try {
                    // A non-2xx status becomes an IOException that the catch below turns into
                    // onDownloadFailed.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    is = response.body().byteStream();

                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is the share of bytes read, as a percentage: with total 4096,
                        // the first 2048-byte read gives 50. When the length is unknown, total is
                        // -1 and no progress is reported.
                        int progress = (int) (sum * 1.0F / total * 100.0F);
                        //下载中更新进度条 (only when the length is known)
                        if (total > 0) listener.onDownloading(progress);
                    }
                    fos.flush();
                    //下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any failure while reading or writing, including the status check, reaches
                    // the listener here instead of escaping onResponse.
                    listener.onDownloadFailed(e);
                } finally {
                    // Both streams are closed whatever happened, and errors while closing are
                    // ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }

                }
            }
        });
    }


    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
