/*
 * Wraps a MusicModule so the dependency graph can pull its view through get(); create builds the
 * wrapper, and the static proxy calls the module method directly without any null check.
 */
package com.zenratro.apk.ui.activity.Module;

import com.zenratro.apk.ui.activity.contacts.MusicContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicModule_ProvideMusicViewFactory implements Factory<MusicContacts.View> {
  private final MusicModule module;

  public MusicModule_ProvideMusicViewFactory(MusicModule module) {
    this.module = module;
  }

  @Override
  public MusicContacts.View get() {
    // A null view, such as one from a module constructed with null, fails here with
    // NullPointerException instead of being handed on.
    return Preconditions.checkNotNull(
        module.provideMusicView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MusicContacts.View> create(MusicModule module) {
    return new MusicModule_ProvideMusicViewFactory(module);
  }

  /** Proxies {@link MusicModule#provideMusicView()}. */
  public static MusicContacts.View proxyProvideMusicView(MusicModule instance) {
    return instance.provideMusicView();
  }
}
