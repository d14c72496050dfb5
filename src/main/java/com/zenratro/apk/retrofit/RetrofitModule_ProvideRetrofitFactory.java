/*
 * Supplies a Retrofit instance to a Dagger graph. On each get() it pulls an OkHttpClient and the
 * CallApplication from their providers and hands both to RetrofitModule.provideRetrofit. create
 * builds the factory from the module and the two providers, and the static proxy calls the module
 * method directly with ready values.
 */
package com.zenratro.apk.retrofit;

import com.zenratro.apk.CallApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final RetrofitModule module;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<CallApplication> baseAppContextProvider;

    public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module, Provider<OkHttpClient> clientProvider, Provider<CallApplication> baseAppContextProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.baseAppContextProvider = baseAppContextProvider;
    }

    @Override
    public Retrofit get() {
        // A null result from provideRetrofit is rejected here with this message instead of
        // entering the graph, and no instance is kept, so each call runs provideRetrofit again.
        return Preconditions.checkNotNull(module.provideRetrofit(clientProvider.get(), baseAppContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(RetrofitModule module, Provider<OkHttpClient> clientProvider, Provider<CallApplication> baseAppContextProvider) {
        return new RetrofitModule_ProvideRetrofitFactory(module, clientProvider, baseAppContextProvider);
    }

    /**
     * Proxies {@link RetrofitModule#provideRetrofit(OkHttpClient, com.zenratro.apk.CallApplication)}.
     */
    public static Retrofit proxyProvideRetrofit(RetrofitModule instance, OkHttpClient client, com.zenratro.apk.CallApplication baseAppContext) {
        return instance.provideRetrofit(client, baseAppContext);
    }
}
