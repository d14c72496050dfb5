/*
 * Dagger module that builds the Callapi service from the injected Retrofit, one per component
 * because of @Singleton.
 */
package com.zenratro.apk.retrofit;

import com.zenratro.apk.api.Callapi;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class ApiModule {

    @Provides
    @Singleton
    Callapi provideTVapi(Retrofit retrofit) {
        return retrofit.create(Callapi.class);
    }
}
