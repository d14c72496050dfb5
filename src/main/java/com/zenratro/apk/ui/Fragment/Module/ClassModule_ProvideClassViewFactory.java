/*
 * Supplies ClassContacts.View to Dagger from a ClassModule. get calls provideClassView on each
 * request and rejects a null result with the given message. create only wraps the module, and
 * proxyProvideClassView calls the module method without the null check.
 */
package com.zenratro.apk.ui.Fragment.Module;

import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassModule_ProvideClassViewFactory implements Factory<ClassContacts.View> {
  private final ClassModule module;

  public ClassModule_ProvideClassViewFactory(ClassModule module) {
    this.module = module;
  }

  @Override
  public ClassContacts.View get() {
    return Preconditions.checkNotNull(
        module.provideClassView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassContacts.View> create(ClassModule module) {
    return new ClassModule_ProvideClassViewFactory(module);
  }

  public static ClassContacts.View proxyProvideClassView(ClassModule instance) {
    return instance.provideClassView();
  }
}
