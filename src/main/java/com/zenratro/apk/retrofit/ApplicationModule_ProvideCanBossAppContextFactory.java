/*
 * Dagger factory for the CallApplication binding. get calls
 * ApplicationModule.provideCanBossAppContext and fails through checkNotNull on a null result,
 * while proxyProvideCanBossAppContext calls that method without the check. Nothing is cached here;
 * each get asks the module again, and the module hands back the Application it stored.
 */
package com.zenratro.apk.retrofit;

import com.zenratro.apk.CallApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCanBossAppContextFactory implements Factory<CallApplication> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideCanBossAppContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public CallApplication get() {
        return Preconditions.checkNotNull(
                module.provideCanBossAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CallApplication> create(ApplicationModule module) {
        return new ApplicationModule_ProvideCanBossAppContextFactory(module);
    }

    /** Proxies {@link ApplicationModule#provideCanBossAppContext()}. */
    public static CallApplication proxyProvideCanBossAppContext(ApplicationModule instance) {
        return instance.provideCanBossAppContext();
    }
}
