/*
 * Lets the dependency graph obtain the SearchModule's view through get(); create makes the
 * wrapper, and the static proxy reaches the module method directly with no null check.
 */
package com.zenratro.apk.ui.activity.Module;

import com.zenratro.apk.ui.activity.contacts.SearchContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchViewFactory implements Factory<SearchContacts.View> {
  private final SearchModule module;

  public SearchModule_ProvideSearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContacts.View get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below rather than passing null on.
    return Preconditions.checkNotNull(
        module.provideSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContacts.View> create(SearchModule module) {
    return new SearchModule_ProvideSearchViewFactory(module);
  }

  /** Proxies {@link SearchModule#provideSearchView()}. */
  public static SearchContacts.View proxyProvideSearchView(SearchModule instance) {
    return instance.provideSearchView();
  }
}
