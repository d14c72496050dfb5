/*
 * Dagger singleton component that joins the application, Retrofit and API modules; its one
 * accessor hands out the Callapi built from them.
 */
package com.zenratro.apk.retrofit;

import com.zenratro.apk.api.Callapi;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 组件
 */
@Singleton
@Component(modules = {ApplicationModule.class, RetrofitModule.class, ApiModule.class})
public interface AppComponent {
    Callapi getCallapi();
}
