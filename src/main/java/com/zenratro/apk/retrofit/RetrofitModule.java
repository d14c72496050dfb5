/*
 * Supplies the HTTP client and the Retrofit instance for the graph; the base URL passed to the
 * constructor becomes the default host of every request.
 */
package com.zenratro.apk.retrofit;

import com.zenratro.apk.CallApplication;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class RetrofitModule {
    private final String baseUrl;

    public RetrofitModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Both timeouts are 15 seconds, and the interceptor runs on every request made through this
     * client.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(CommonInterceptor interceptor) {
        // The url manager swaps the host for the global domain that screens set.
        return RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(interceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, CallApplication baseAppContext) {
        // Gson parses the JSON responses and RxJava 2 wraps calls as observables, which is what
        // lets callers subscribe with a BaseCallback; baseUrl throws IllegalArgumentException if
        // the string is not a valid HTTP URL.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
