/*
 * Dagger module that serves the Application given to its constructor under three types:
 * Application, Context and CallApplication.
 */
package com.zenratro.apk.retrofit;

import android.app.Application;
import android.content.Context;

import com.zenratro.apk.CallApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    Application context;


    public ApplicationModule(Application context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    CallApplication provideCanBossAppContext() {
        // The cast throws ClassCastException if the Application passed to the constructor is not a
        // CallApplication.
        return (CallApplication) context;
    }
}
