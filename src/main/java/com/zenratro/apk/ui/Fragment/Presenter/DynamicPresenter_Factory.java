/*
 * Builds a DynamicPresenter for Dagger. get fetches a Callapi and a DynamicContacts.View from the
 * two providers on each call and constructs a new presenter from them. create only stores the
 * providers, so neither dependency is resolved until get runs.
 */
package com.zenratro.apk.ui.Fragment.Presenter;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  private final Provider<Callapi> apiProvider;

  private final Provider<DynamicContacts.View> viewProvider;

  public DynamicPresenter_Factory(Provider<Callapi> apiProvider,
      Provider<DynamicContacts.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DynamicPresenter get() {
    return new DynamicPresenter(apiProvider.get(), viewProvider.get());
  }

  public static Factory<DynamicPresenter> create(Provider<Callapi> apiProvider,
      Provider<DynamicContacts.View> viewProvider) {
    return new DynamicPresenter_Factory(apiProvider, viewProvider);
  }
}
