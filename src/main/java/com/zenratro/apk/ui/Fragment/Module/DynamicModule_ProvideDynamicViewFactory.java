/*
 * Supplies DynamicContacts.View to Dagger from a DynamicModule. get calls provideDynamicView each
 * time and throws with the given message if it returns null. create only wraps the module, and
 * proxyProvideDynamicView calls the module method directly without that check.
 */
package com.zenratro.apk.ui.Fragment.Module;

import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicModule_ProvideDynamicViewFactory implements Factory<DynamicContacts.View> {
  private final DynamicModule module;

  public DynamicModule_ProvideDynamicViewFactory(DynamicModule module) {
    this.module = module;
  }

  @Override
  public DynamicContacts.View get() {
    return Preconditions.checkNotNull(
        module.provideDynamicView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicContacts.View> create(DynamicModule module) {
    return new DynamicModule_ProvideDynamicViewFactory(module);
  }

  public static DynamicContacts.View proxyProvideDynamicView(DynamicModule instance) {
    return instance.provideDynamicView();
  }
}
