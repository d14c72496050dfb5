/*
 * Builds the graph that supplies a VideoPresenter to VideoActivity and ChatActivity. A Builder
 * gathers a VideoModule and an AppComponent, and build() fails if either is absent. initialize
 * then chains the Callapi from the AppComponent and the view from the module into the presenter
 * factory. The two inject methods hand their activity to an injector that fills its presenter from
 * that factory.
 */
package com.zenratro.apk.ui.activity.component;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.ui.activity.Module.VideoModule;
import com.zenratro.apk.ui.activity.Module.VideoModule_ProvideVideoViewFactory;
import com.zenratro.apk.ui.activity.Presenter.VideoPresenter;
import com.zenratro.apk.ui.activity.Presenter.VideoPresenter_Factory;
import com.zenratro.apk.ui.activity.contacts.VideoContacts;
import com.zenratro.apk.ui.activity.view.ChatActivity;
import com.zenratro.apk.ui.activity.view.ChatActivity_MembersInjector;
import com.zenratro.apk.ui.activity.view.VideoActivity;
import com.zenratro.apk.ui.activity.view.VideoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoComponent implements VideoComponent {
  private Provider<Callapi> getCallapiProvider;

  private Provider<VideoContacts.View> provideVideoViewProvider;

  private Provider<VideoPresenter> videoPresenterProvider;

  private MembersInjector<VideoActivity> videoActivityMembersInjector;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private DaggerVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Delegates to the parent AppComponent on every get rather than keeping a Callapi of its own.
    this.getCallapiProvider =
        new Factory<Callapi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Callapi get() {
            // A null Callapi from the AppComponent throws a NullPointerException with this message
            // at this point.
            return Preconditions.checkNotNull(
                appComponent.getCallapi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideVideoViewProvider = VideoModule_ProvideVideoViewFactory.create(builder.videoModule);
    // This line must run after both providers above are assigned, because the factory receives
    // them as arguments.
    this.videoPresenterProvider =
        VideoPresenter_Factory.create(getCallapiProvider, provideVideoViewProvider);
    // Both activities draw from the same presenter provider.
    this.videoActivityMembersInjector = VideoActivity_MembersInjector.create(videoPresenterProvider);
    this.chatActivityMembersInjector = ChatActivity_MembersInjector.create(videoPresenterProvider);
  }

  @Override
  public void inject(VideoActivity activity) {
    videoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChatActivity activity) {
    chatActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VideoModule videoModule;

    private AppComponent appComponent;

    private Builder() {}

    public VideoComponent build() {
      // Both required parts are validated before the constructor runs initialize, so initialize
      // never reads a null module or AppComponent from the Builder.
      if (videoModule == null) {
        throw new IllegalStateException(VideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoComponent(this);
    }

    public Builder videoModule(VideoModule videoModule) {
      // Rejects null immediately, so a null argument fails here rather than at build().
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
