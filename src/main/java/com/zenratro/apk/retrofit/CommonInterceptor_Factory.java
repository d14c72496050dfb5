/*
 * Dagger factory for CommonInterceptor: create returns one shared factory, and its get builds a
 * new interceptor on each call because the constructor needs no dependencies.
 */
package com.zenratro.apk.retrofit;

import dagger.internal.Factory;

public final class CommonInterceptor_Factory implements Factory<CommonInterceptor> {
  private static final CommonInterceptor_Factory INSTANCE = new CommonInterceptor_Factory();

  @Override
  public CommonInterceptor get() {
    return new CommonInterceptor();
  }

  public static Factory<CommonInterceptor> create() {
    return INSTANCE;
  }
}
