/*
 * Dagger factory for the Callapi binding. get asks the Retrofit provider for an instance, passes
 * it to ApiModule.provideTVapi and fails through checkNotNull if the result is null.
 * proxyProvideTVapi calls the same module method without that check.
 */
package com.zenratro.apk.retrofit;

import com.zenratro.apk.api.Callapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTVapiFactory implements Factory<Callapi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTVapiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Callapi get() {
    // This factory does not cache: every get calls retrofitProvider and provideTVapi again.
    return Preconditions.checkNotNull(
        module.provideTVapi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Callapi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTVapiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideTVapi(Retrofit)}. */
  public static Callapi proxyProvideTVapi(ApiModule instance, Retrofit retrofit) {
    return instance.provideTVapi(retrofit);
  }
}
