/*
 * Adapts RetrofitModule.provideOkHttpClient to a Factory the component can hold. Each get()
 * fetches an interceptor from its provider and calls the module method, so every call builds a new
 * client unless the caller caches it, as DaggerAppComponent does with DoubleCheck.
 */
package com.zenratro.apk.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<CommonInterceptor> interceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module, Provider<CommonInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // If the module returns null, this throws a NullPointerException carrying the message below
    // instead of letting a null client reach Retrofit.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(RetrofitModule module, Provider<CommonInterceptor> interceptorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  /** Proxies {@link RetrofitModule#provideOkHttpClient(CommonInterceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClient(RetrofitModule instance, CommonInterceptor interceptor) {
    return instance.provideOkHttpClient(interceptor);
  }
}
