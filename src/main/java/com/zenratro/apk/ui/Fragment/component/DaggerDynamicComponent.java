/*
 * Builds the graph that DynamicComponent declares, with the same shape as the class-screen
 * component. builder() takes a DynamicModule and an AppComponent, build() validates them, and
 * initialize wires a Callapi provider and a view provider into one DynamicPresenter provider. That
 * provider feeds the injectors for DynamicFragment, StaticFragment, HeadFragment and
 * StaticActivity. DynamictActivity has no injector field, and its inject call does nothing.
 */
package com.zenratro.apk.ui.Fragment.component;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.ui.Fragment.Module.DynamicModule;
import com.zenratro.apk.ui.Fragment.Module.DynamicModule_ProvideDynamicViewFactory;
import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;
import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter_Factory;
import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;
import com.zenratro.apk.ui.Fragment.view.DynamicFragment;
import com.zenratro.apk.ui.Fragment.view.DynamicFragment_MembersInjector;
import com.zenratro.apk.ui.Fragment.view.HeadFragment;
import com.zenratro.apk.ui.Fragment.view.HeadFragment_MembersInjector;
import com.zenratro.apk.ui.Fragment.view.StaticFragment;
import com.zenratro.apk.ui.Fragment.view.StaticFragment_MembersInjector;
import com.zenratro.apk.ui.activity.view.DynamictActivity;
import com.zenratro.apk.ui.activity.view.StaticActivity;
import com.zenratro.apk.ui.activity.view.StaticActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicComponent implements DynamicComponent {
  private MembersInjector<StaticActivity> staticActivityMembersInjector;

  private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

  private MembersInjector<StaticFragment> staticFragmentMembersInjector;

  private MembersInjector<HeadFragment> headFragmentMembersInjector;

  /**
   * Pulls Callapi from AppComponent on every get() rather than holding one instance.
   */
  private Provider<Callapi> getCallapiProvider;

  private Provider<DynamicContacts.View> provideDynamicViewProvider;

  private Provider<DynamicPresenter> dynamicPresenterProvider;

  private DaggerDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getCallapiProvider =
        new Factory<Callapi>() {
          private final AppComponent appComponent = builder.appComponent;

          @SuppressWarnings("NullableProblems")
          @Override
          public Callapi get() {
            // Throws NullPointerException with this message if AppComponent returns null, so the
            // presenter factory never receives a null Callapi through this provider.
            return Preconditions.checkNotNull(
                appComponent.getCallapi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideDynamicViewProvider =
        DynamicModule_ProvideDynamicViewFactory.create(builder.dynamicModule);

    // Must follow the two provider assignments above, because the factory takes the field values
    // as they stand now; reordering would pass nulls.
    this.dynamicPresenterProvider =
        DynamicPresenter_Factory.create(getCallapiProvider, provideDynamicViewProvider);

    // All four injectors share dynamicPresenterProvider, so the three fragments and StaticActivity
    // get presenters built the same way.
    this.dynamicFragmentMembersInjector =
        DynamicFragment_MembersInjector.create(dynamicPresenterProvider);

    this.staticFragmentMembersInjector =
        StaticFragment_MembersInjector.create(dynamicPresenterProvider);

    this.headFragmentMembersInjector =
        HeadFragment_MembersInjector.create(dynamicPresenterProvider);

    this.staticActivityMembersInjector =
        StaticActivity_MembersInjector.create(dynamicPresenterProvider);
  }

  @Override
  public void inject(DynamicFragment fragment) {
    dynamicFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses a no-op injector, so the call leaves the activity as it was and reads nothing from
   * dynamicPresenterProvider.
   */
  @Override
  public void inject(DynamictActivity activity) {
    MembersInjectors.<DynamictActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(StaticFragment fragment) {
    staticFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HeadFragment fragment) {
    headFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StaticActivity activity) {
    staticActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DynamicModule dynamicModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent. For example, builder().dynamicModule(m).build()
     * throws IllegalStateException with AppComponent's canonical name followed by "must be set".
     */
    public DynamicComponent build() {
      if (dynamicModule == null) {
        throw new IllegalStateException(DynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicComponent(this);
    }

    /**
     * Rejects null immediately and returns this so calls can chain before build.
     */
    public Builder dynamicModule(DynamicModule dynamicModule) {
      this.dynamicModule = Preconditions.checkNotNull(dynamicModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
