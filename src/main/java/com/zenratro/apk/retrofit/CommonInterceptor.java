/*
 * OkHttp interceptor that adds common parameters and a signature to POST form bodies and GET
 * queries before passing the request on. A POST with a FormBody is rebuilt with time_stamp, appid,
 * platform, channel, uid and a sign taken from Sign. A GET has its query extended, signed inline
 * and rebuilt. Both signatures sort name=value pairs, join only the values and MD5 the result.
 * Constant.KEY is in the signed set but is never sent, and platform is sent but never signed.
 */
package com.zenratro.apk.retrofit;

import android.util.Log;

import com.zenratro.apk.CallApplication;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.MD5Utils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {

    @Inject
    public CommonInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // One clock read, so the signed time_stamp is the one sent.
        String time_stamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Requests with any method other than POST or GET pass through unchanged.
        if ("POST".equals(request.method())) {
            // The sign is taken from the original body before it is rebuilt; for a non-form body
            // Sign returns an empty string that is never used.
            String sign = Sign(request, time_stamp);
            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                //把原来的参数添加到新的构造器
                for (int i = 0; i < formBody.size(); i++) {
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }

                // uid falls back to "0" when DataUtils holds no uid object; otherwise the stored
                // object's getUid value is turned into a string.
                String uid = "0";
                if (DataUtils.getInstance().getUid() != null) {
                    uid = DataUtils.getInstance().getUid().getUid() + "";
                }
                //添加公共的参数并添加到构造器
                formBody = bodyBuilder
                        .addEncoded("time_stamp", time_stamp)
                        .addEncoded("appid", Constant.APPID)
                        .addEncoded("platform", "Android")
                        .addEncoded("channel", CallApplication.getChannel())
                        .addEncoded("uid", uid)
                        .addEncoded("sign", sign)
                        .build();

                // The rebuilt form replaces the body and the method stays POST.
                request = request.newBuilder().post(formBody).build();
                for (int i = 0; i < formBody.size(); i++) {
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }
            Headers headers = request.headers();
            for (int i = 0; i < headers.size(); i++) {
            }
        } else if ("GET".equals(request.method())) {
            String uid = "0";
            if (DataUtils.getInstance().getUid() != null) {
                uid = DataUtils.getInstance().getUid().getUid() + "";
                Log.e("hjw", uid);
            }
            // This first URL carries Constant.api_key=Constant.KEY and has no platform; it is
            // built only to compute the signature.
            HttpUrl httpUrl = request.url().newBuilder()
                    .addQueryParameter("time_stamp", time_stamp)
                    .addQueryParameter("appid", Constant.APPID)
                    .addQueryParameter("uid", uid)
                    .addQueryParameter("channel", CallApplication.getChannel())
                    .addQueryParameter(Constant.api_key, Constant.KEY).build();
            String url = httpUrl.url().toString();
            // The text after the first '?' is taken; that '?' is always present here because query
            // parameters were just added.
            String params = url.substring(url.indexOf("?") + 1, url.length());
            StringBuilder values = new StringBuilder();
            // Pairs stay URL-encoded and are sorted as whole name=value strings, so they order by
            // name. For example "uid=7" and "appid=x" sort to appid first, and the values join to
            // "x7".
            List<String> stringList = Arrays.asList(params.split("\\&"));
            Collections.sort(stringList);
            for (String s : stringList) {
                // Empty pieces, such as those left by a doubled or trailing '&', add nothing.
                if (!s.equals("")) {
                    values.append(s.substring(s.indexOf("=") + 1, s.length()));
                }
            }
            // Decoding happens after the values are joined, so "a%20b" is hashed as "a b"; the
            // POST path hashes encoded values instead.
            String sign = URLDecoder.decode(values.toString(), "UTF-8");
            // The URL is rebuilt from the original, not the signing URL, so the api_key pair is
            // dropped, platform is added and any existing query is kept.
            httpUrl = request.url().newBuilder()
                    .addQueryParameter("time_stamp", time_stamp)
                    .addQueryParameter("appid", Constant.APPID)
                    .addQueryParameter("platform", "Android")
                    .addQueryParameter("uid", uid)
                    .addQueryParameter("channel", CallApplication.getChannel())
                    .addQueryParameter("sign", MD5Utils.digest(sign))
                    .build();
            request = request.newBuilder().url(httpUrl).build();
            Log.e("GET请求参数", httpUrl + "");
        }
        return chain.proceed(request);
    }

    /**
     * Returns the MD5 of the sorted form values plus time_stamp, appid, uid, channel and the key
     * pair, or "" for a non-form body. The time_stamp must be the same value that intercept later
     * sends.
     */
    public String Sign(Request request, String time_stamp) {
        if (request.body() instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            //把原来的参数添加到新的构造器
            for (int i = 0; i < formBody.size(); i++) {
                bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }

            String uid = "0";
            if (DataUtils.getInstance().getUid() == null) {
                uid = "0";
            } else {
                uid = DataUtils.getInstance().getUid().getUid() + "";
            }
            //添加公共的参数并添加到构造器
            formBody = bodyBuilder
                    .addEncoded("time_stamp", time_stamp)
                    .addEncoded("appid", Constant.APPID)
                    .addEncoded("uid", uid)
                    .addEncoded("channel", CallApplication.getChannel())
                    .addEncoded(Constant.api_key, Constant.KEY)
                    .build();

            StringBuilder values = new StringBuilder();
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < formBody.size(); i++) {
                // Each field is written as name=value so that sorting orders the pairs by name,
                // the same way the GET path does.
                stringList.add(formBody.encodedName(i) + "=" + formBody.encodedValue(i));
            }
            Collections.sort(stringList);
            for (String s : stringList) {
                if (!s.equals("")) {

                    // Cutting after the first '=' keeps any later '=' inside the value.
                    values.append(s.substring(s.indexOf("=") + 1, s.length()));
                }
            }
            return MD5Utils.digest(values.toString());
        } else return "";
    }
}
