/*
 * Gives the dependency graph a get() that reads the VideoModule's view; create builds the wrapper,
 * and the static proxy calls the module method directly without a null check.
 */
package com.zenratro.apk.ui.activity.Module;

import com.zenratro.apk.ui.activity.contacts.VideoContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_ProvideVideoViewFactory implements Factory<VideoContacts.View> {
  private final VideoModule module;

  public VideoModule_ProvideVideoViewFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public VideoContacts.View get() {
    // A module holding a null view makes this throw NullPointerException with this message instead
    // of returning null.
    return Preconditions.checkNotNull(
        module.provideVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoContacts.View> create(VideoModule module) {
    return new VideoModule_ProvideVideoViewFactory(module);
  }

  /** Proxies {@link VideoModule#provideVideoView()}. */
  public static VideoContacts.View proxyProvideVideoView(VideoModule instance) {
    return instance.provideVideoView();
  }
}
