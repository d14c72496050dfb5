/*
 * Creates a new SearchPresenter on each get(), drawing the Callapi and the SearchContacts.View
 * from their providers every time, with no caching here; create is a static shortcut for the
 * constructor.
 */
package com.zenratro.apk.ui.activity.Presenter;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.ui.activity.contacts.SearchContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<Callapi> apiProvider;

  private final Provider<SearchContacts.View> viewProvider;

  public SearchPresenter_Factory(
      Provider<Callapi> apiProvider, Provider<SearchContacts.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchPresenter get() {
    return new SearchPresenter(apiProvider.get(), viewProvider.get());
  }

  public static Factory<SearchPresenter> create(
      Provider<Callapi> apiProvider, Provider<SearchContacts.View> viewProvider) {
    return new SearchPresenter_Factory(apiProvider, viewProvider);
  }
}
