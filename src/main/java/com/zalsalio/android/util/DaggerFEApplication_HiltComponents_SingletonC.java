/*
 * Builds and wires the app's Dagger Hilt component tree. A singleton component sits at the root,
 * and activity-retained, activity, fragment, view, view-with-fragment, ViewModel and service
 * components hang below it; each is created by a small builder that is handed its parent
 * components. The singleton holds lazily created, once-only instances of the context, shared
 * preferences, HTTP client, Retrofit, API interface, database and data store, and lower components
 * reach them through their stored singletonCImpl reference. Activities and fragments get the
 * shared preference object set on them by member injectors, while ViewModels are looked up by
 * class name and built fresh, each with its own repository over the shared API and database. The
 * root Builder must receive an ApplicationContextModule before build(), and every child builder
 * needs its Android object set before build().
 */
package com.zalsalio.android.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalsalio.android.about_us.view.AboutUsFragment;
import com.zalsalio.android.about_us.view.AboutUsFragment_MembersInjector;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.activity.HomeActivity_MembersInjector;
import com.zalsalio.android.activity.splash.SplashActivity;
import com.zalsalio.android.activity.splash.SplashActivity_MembersInjector;
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel;
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.article_detail.view.ArticleDetailFragment;
import com.zalsalio.android.article_detail.view.ArticleDetailFragment_MembersInjector;
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragment;
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragmentParent;
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragmentParent_MembersInjector;
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragment_MembersInjector;
import com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel;
import com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment;
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment_MembersInjector;
import com.zalsalio.android.article_detail_infinite.viewmodel.ArticleDetailInfiniteViewModel;
import com.zalsalio.android.article_detail_infinite.viewmodel.ArticleDetailInfiniteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.article_list.view.ArticleListFragment;
import com.zalsalio.android.article_list.view.ArticleListFragment_MembersInjector;
import com.zalsalio.android.article_list.viewmodel.ArticleListViewModel;
import com.zalsalio.android.article_list.viewmodel.ArticleListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.astro.view.AstroFragment;
import com.zalsalio.android.astro.view.AstroFragment_MembersInjector;
import com.zalsalio.android.astro.viewmodel.AstroViewModel;
import com.zalsalio.android.astro.viewmodel.AstroViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.audio.view.AllShowDetail;
import com.zalsalio.android.audio.view.AllShowDetail_MembersInjector;
import com.zalsalio.android.audio.view.AllShowsFragment;
import com.zalsalio.android.audio.view.AllShowsFragment_MembersInjector;
import com.zalsalio.android.audio.view.PodcastActivity;
import com.zalsalio.android.audio.view.PodcastActivity_MembersInjector;
import com.zalsalio.android.audio.view.PodcastFragment;
import com.zalsalio.android.audio.view.PodcastFragment_MembersInjector;
import com.zalsalio.android.audio.viewmodel.AllShowDetailViewModel;
import com.zalsalio.android.audio.viewmodel.AllShowDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.audio.viewmodel.AllShowsViewModel;
import com.zalsalio.android.audio.viewmodel.AllShowsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.audio.viewmodel.PodcastActivityViewModel;
import com.zalsalio.android.audio.viewmodel.PodcastActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.audio.viewmodel.PodcastViewModel;
import com.zalsalio.android.audio.viewmodel.PodcastViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.auto.view.AutoFragment;
import com.zalsalio.android.auto.view.AutoFragment_MembersInjector;
import com.zalsalio.android.auto.viewmodel.AutoViewModel;
import com.zalsalio.android.auto.viewmodel.AutoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.bookmark.view.BookmarkFragment;
import com.zalsalio.android.bookmark.view.BookmarkFragment_MembersInjector;
import com.zalsalio.android.bookmark.viewmodel.BookmarkViewModel;
import com.zalsalio.android.bookmark.viewmodel.BookmarkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.contact_us.view.ContactUsFragment;
import com.zalsalio.android.contact_us.view.ContactUsFragment_MembersInjector;
import com.zalsalio.android.contact_us.viewmodel.ContactUsViewModel;
import com.zalsalio.android.contact_us.viewmodel.ContactUsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.e_paper.view.EPaperFragment;
import com.zalsalio.android.homelist.view.HomeList;
import com.zalsalio.android.homelist.view.HomeList_MembersInjector;
import com.zalsalio.android.homelist.viewmodel.HomeListViewModel;
import com.zalsalio.android.homelist.viewmodel.HomeListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.homeviewpager.view.HomeFragment;
import com.zalsalio.android.homeviewpager.view.HomeFragment_MembersInjector;
import com.zalsalio.android.homeviewpager.viewmodel.HomeFragmentViewModel;
import com.zalsalio.android.homeviewpager.viewmodel.HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.notification_frag.view.NotificationFragment;
import com.zalsalio.android.notification_frag.view.NotificationFragment_MembersInjector;
import com.zalsalio.android.notification_frag.viewmodel.NotificationViewModel;
import com.zalsalio.android.notification_frag.viewmodel.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail;
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail_MembersInjector;
import com.zalsalio.android.photo_detail.view.PhotoDetailFragment;
import com.zalsalio.android.photo_detail.view.PhotoDetailFragment_MembersInjector;
import com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel;
import com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.photo_list.view.PhotoListFragment;
import com.zalsalio.android.photo_list.view.PhotoListFragment_MembersInjector;
import com.zalsalio.android.photo_list.viewmodel.PhotoListViewModel;
import com.zalsalio.android.photo_list.viewmodel.PhotoListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.profile.delete_user.view.DeleteAccountFragment;
import com.zalsalio.android.profile.delete_user.view.DeleteAccountFragment_MembersInjector;
import com.zalsalio.android.profile.delete_user.viewmodel.DeleteFragmentViewModel;
import com.zalsalio.android.profile.delete_user.viewmodel.DeleteFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.profile.view.ChangeAddressFragment;
import com.zalsalio.android.profile.view.ChangeAddressFragment_MembersInjector;
import com.zalsalio.android.profile.view.ChangeEmailFragment;
import com.zalsalio.android.profile.view.ChangeEmailFragment_MembersInjector;
import com.zalsalio.android.profile.view.ChangeMobileFragment;
import com.zalsalio.android.profile.view.ChangeMobileFragment_MembersInjector;
import com.zalsalio.android.profile.view.UserProfileFragment;
import com.zalsalio.android.profile.view.UserProfileFragment_MembersInjector;
import com.zalsalio.android.profile.viewmodel.UserProfileViewModel;
import com.zalsalio.android.profile.viewmodel.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.registration.forget_password.view.ForgetPasswordFragment;
import com.zalsalio.android.registration.forget_password.view.ForgetPasswordFragment_MembersInjector;
import com.zalsalio.android.registration.login.LoginWithFacebook;
import com.zalsalio.android.registration.login.LoginWithFacebook_MembersInjector;
import com.zalsalio.android.registration.login.view.LoginFragment;
import com.zalsalio.android.registration.login.view.LoginFragment_MembersInjector;
import com.zalsalio.android.registration.login.viewmodel.LoginViewModel;
import com.zalsalio.android.registration.login.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.registration.otp_verify.view.OtpVerifyFragment;
import com.zalsalio.android.registration.otp_verify.view.OtpVerifyFragment_MembersInjector;
import com.zalsalio.android.registration.signup.view.SignupFragment;
import com.zalsalio.android.registration.signup.view.SignupFragment_MembersInjector;
import com.zalsalio.android.sections.view.SectionsFragment;
import com.zalsalio.android.sections.view.SectionsFragment_MembersInjector;
import com.zalsalio.android.sections.viewmodel.SectionsViewModel;
import com.zalsalio.android.sections.viewmodel.SectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.settings.view.Settings;
import com.zalsalio.android.settings.view.Settings_MembersInjector;
import com.zalsalio.android.settings.viewmodel.SettingsViewModel;
import com.zalsalio.android.settings.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.side_menu_sectioned_article_list.view.SideSectionedArticleList;
import com.zalsalio.android.side_menu_sectioned_article_list.view.SideSectionedArticleList_MembersInjector;
import com.zalsalio.android.side_menu_sectioned_article_list.viewmodel.SideSectionsViewModel;
import com.zalsalio.android.side_menu_sectioned_article_list.viewmodel.SideSectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.stocks.view.StocksFragment;
import com.zalsalio.android.stocks.viewmodel.StocksViewModel;
import com.zalsalio.android.stocks.viewmodel.StocksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.topics.view.TopicsFragment;
import com.zalsalio.android.topics.view.TopicsFragment_MembersInjector;
import com.zalsalio.android.topics.viewmodel.TopicsViewModel;
import com.zalsalio.android.topics.viewmodel.TopicsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.util.datastore.DataStoreManager;
import com.zalsalio.android.util.imply_integration.UserDataViewModel;
import com.zalsalio.android.util.imply_integration.UserDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.video_detail.view.VideoFragment;
import com.zalsalio.android.video_detail.view.VideoFragment_MembersInjector;
import com.zalsalio.android.video_detail.viewmodel.VideoViewModel;
import com.zalsalio.android.video_detail.viewmodel.VideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.video_fullscreen_activity.VideoFullScreenActivity;
import com.zalsalio.android.video_fullscreen_activity.VideoFullScreenActivity_MembersInjector;
import com.zalsalio.android.video_list.view.VideoListFragment;
import com.zalsalio.android.video_list.view.VideoListFragment_MembersInjector;
import com.zalsalio.android.video_list.viewmodel.VideoListViewModel;
import com.zalsalio.android.video_list.viewmodel.VideoListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.webstories.view.WebStoriesAllFragment;
import com.zalsalio.android.webstories.view.WebStoriesFragment;
import com.zalsalio.android.webstories.view.WebStoriesFragment_MembersInjector;
import com.zalsalio.android.webstories.view.WebStoriesListFragment;
import com.zalsalio.android.webstories.view.WebStoriesListFragment_MembersInjector;
import com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel;
import com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalsalio.android.webview.view.PlanWebViewFragment;
import com.zalsalio.android.webview.view.PlanWebViewFragment_MembersInjector;
import com.zalsalio.android.webview.view.WebViewFragment;
import com.zalsalio.android.webview.view.WebViewFragment_MembersInjector;
import com.zalsalio.android.webview.view.WebViewShortFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state itself. The private constructor stops instances, so the only way in is builder(),
 * and all behaviour lives in the nested component classes.
 */
public final class DaggerFEApplication_HiltComponents_SingletonC {
  private DaggerFEApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, empty Builder on each call. Builders are not shared, so two builders can
   * produce two independent root components, each with its own set of singleton objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the root component needs. Only applicationContextModule is stored; the
   * other setters validate their argument and then discard it.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to run while
     * it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null but keeps nothing. AppModule's provisions are reached through static factory
     * calls such as AppModule_ProvidesRetrofitFactory.providesRetrofit, so no module instance is
     * needed and calling this has no effect on the built component.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The one required input. This module supplies both the Context and the Application used
     * across the singleton and ViewModel components, so it must be set before build(). A null
     * argument fails here at once rather than later at build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same as appModule: the argument is null-checked and dropped, because the database is made
     * through the static DatabaseModule_ProvideDatabaseFactory.provideDatabase call in the
     * singleton switch.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Also null-checked and dropped. The singleton component answers the related flag query
     * through getDisableFragmentGetContextFix rather than through an instance of this module.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Creates the root component. For example, builder().applicationContextModule(m).build()
     * yields a SingletonCImpl over m, whereas builder().build() fails the requirement check naming
     * ApplicationContextModule. Each call makes a new SingletonCImpl, so calling build() twice
     * gives two separate sets of singletons.
     */
    public FEApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the component tied to a view created inside a fragment.
   * FragmentCImpl.viewWithFragmentComponentBuilder() hands it all four ancestor components, so the
   * caller only has to supply the View.
   */
  private static final class ViewWithFragmentCBuilder implements FEApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required, and null until view(...) is called.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here, so the requirement check in build() only catches the case where
      // view(...) was never called at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails if view(...) was skipped. Otherwise it passes the ancestors through unchanged, so the
     * new component shares their singleton, retained, activity and fragment state.
     */
    @Override
    public FEApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Adds no bindings of its own and only keeps its ancestors. The View parameter is accepted by
   * the constructor but is not stored.
   */
  private static final class ViewWithFragmentCImpl extends FEApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self reference kept in the same form as the ancestor fields, so every level of the tree
     * can be passed around as a plain argument in the same way.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(). The resulting fragment component
   * therefore shares that activity's component and, through it, the retained and singleton
   * components.
   */
  private static final class FragmentCBuilder implements FEApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    /**
     * Stores the three ancestors given by the activity component. The fragment itself still has to
     * be supplied through fragment(...).
     */
    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Requires fragment(...) to have been called first. FragmentCImpl receives the Fragment but
     * keeps only the ancestor references.
     */
    @Override
    public FEApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view component attached directly to an activity, with no fragment in between.
   * Compare ViewWithFragmentCBuilder, which also carries a FragmentCImpl.
   */
  private static final class ViewCBuilder implements FEApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Same contract as the other builders: a missing view fails the requirement check, and
     * otherwise the three ancestors are passed through as given.
     */
    @Override
    public FEApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewWithFragmentCImpl, it adds no bindings and keeps only its three ancestors; the View
   * parameter is not stored.
   */
  private static final class ViewCImpl extends FEApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Made by ActivityRetainedCImpl.activityComponentBuilder(). Every activity component built from
   * one retained component shares that component's ActivityRetainedLifecycle.
   */
  private static final class ActivityCBuilder implements FEApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Needs activity(...) first. The Activity is passed to the constructor, but only the two
     * ancestors are kept.
     */
    @Override
    public FEApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It injects the five activity types below, answers ViewModel factory
   * queries, and starts fragment and view components that share it.
   */
  private static final class ActivityCImpl extends FEApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each public inject method delegates to a private helper. All five activity helpers below set
     * the same memoized FESharedPreference object on their target.
     */
    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectPodcastActivity(PodcastActivity podcastActivity) {
      injectPodcastActivity2(podcastActivity);
    }

    @Override
    public void injectLoginWithFacebook(LoginWithFacebook loginWithFacebook) {
      injectLoginWithFacebook2(loginWithFacebook);
    }

    @Override
    public void injectVideoFullScreenActivity(
        VideoFullScreenActivity videoFullScreenActivity) {
      injectVideoFullScreenActivity2(videoFullScreenActivity);
    }

    /**
     * Pairs the set of known ViewModel keys with a fresh ViewModelCBuilder. The builder can make a
     * ViewModelCImpl whose getHiltViewModelMap() holds providers for those same keys. Because the
     * builder captures this activity's retained component, the ViewModels it produces see the same
     * retained and singleton state as the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each provide() call returns one ViewModel key, giving 29 entries that must stay in step with
     * the 29 entries of ViewModelCImpl.getHiltViewModelMap(). A ViewModel added to one but not the
     * other would either be unknown to the factory or have no provider. ImmutableSet.of drops
     * duplicates without failing, so a repeated key would shrink the set silently. A new set is
     * built on every call.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ActivityMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AllShowDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AllShowsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleDetailInfiniteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AstroViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AutoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactUsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeleteFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PhotoListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PodcastActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PodcastViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SideSectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StocksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TopicsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder on every call. It still needs savedStateHandle(...) and
     * viewModelLifecycle(...) before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragment components made here share this activity component, which is what lets
     * FragmentCImpl delegate ViewModel factory queries back to it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * fESharedPreferenceProvider is wrapped in DoubleCheck, so this is the same FESharedPreference
     * object that the application, the other activities and the fragments receive from this root
     * component.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    /**
     * Sets the preference field on the splash activity and returns the instance with only that
     * field changed.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private PodcastActivity injectPodcastActivity2(PodcastActivity instance) {
      PodcastActivity_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private LoginWithFacebook injectLoginWithFacebook2(LoginWithFacebook instance) {
      LoginWithFacebook_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private VideoFullScreenActivity injectVideoFullScreenActivity2(VideoFullScreenActivity instance) {
      VideoFullScreenActivity_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }
  }

  /**
   * Fragment-level component. Each inject method sets the shared FESharedPreference on one
   * fragment type, ViewModel factory queries go to the parent activity, and it can start
   * view-with-fragment components.
   */
  private static final class FragmentCImpl extends FEApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectAboutUsFragment(AboutUsFragment aboutUsFragment) {
      injectAboutUsFragment2(aboutUsFragment);
    }

    @Override
    public void injectArticleDetailFragment(ArticleDetailFragment articleDetailFragment) {
      injectArticleDetailFragment2(articleDetailFragment);
    }

    @Override
    public void injectSingleArticleDetailFragmentParent(
        SingleArticleDetailFragmentParent singleArticleDetailFragmentParent) {
      injectSingleArticleDetailFragmentParent2(singleArticleDetailFragmentParent);
    }

    @Override
    public void injectSingleArticleDetailFragment(
        SingleArticleDetailFragment singleArticleDetailFragment) {
      injectSingleArticleDetailFragment2(singleArticleDetailFragment);
    }

    @Override
    public void injectArticleDetailInfiniteFragment(
        ArticleDetailInfiniteFragment articleDetailInfiniteFragment) {
      injectArticleDetailInfiniteFragment2(articleDetailInfiniteFragment);
    }

    @Override
    public void injectArticleListFragment(ArticleListFragment articleListFragment) {
      injectArticleListFragment2(articleListFragment);
    }

    @Override
    public void injectAstroFragment(AstroFragment astroFragment) {
      injectAstroFragment2(astroFragment);
    }

    @Override
    public void injectAllShowDetail(AllShowDetail allShowDetail) {
      injectAllShowDetail2(allShowDetail);
    }

    @Override
    public void injectAllShowsFragment(AllShowsFragment allShowsFragment) {
      injectAllShowsFragment2(allShowsFragment);
    }

    @Override
    public void injectPodcastFragment(PodcastFragment podcastFragment) {
      injectPodcastFragment2(podcastFragment);
    }

    @Override
    public void injectAutoFragment(AutoFragment autoFragment) {
      injectAutoFragment2(autoFragment);
    }

    @Override
    public void injectBookmarkFragment(BookmarkFragment bookmarkFragment) {
      injectBookmarkFragment2(bookmarkFragment);
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
      injectContactUsFragment2(contactUsFragment);
    }

    /**
     * The body is empty: EPaperFragment gets no members from this component, so the call changes
     * nothing on the fragment.
     */
    @Override
    public void injectEPaperFragment(EPaperFragment ePaperFragment) {
    }

    @Override
    public void injectHomeList(HomeList homeList) {
      injectHomeList2(homeList);
    }

    /**
     * Also empty, so StocksFragment gets nothing set here. Its StocksViewModel can still be
     * created through the ViewModel map.
     */
    @Override
    public void injectStocksFragment(StocksFragment stocksFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
      injectNotificationFragment2(notificationFragment);
    }

    @Override
    public void injectNotificationPhotoDetail(
        NotificationPhotoDetail notificationPhotoDetail) {
      injectNotificationPhotoDetail2(notificationPhotoDetail);
    }

    @Override
    public void injectPhotoDetailFragment(PhotoDetailFragment photoDetailFragment) {
      injectPhotoDetailFragment2(photoDetailFragment);
    }

    @Override
    public void injectPhotoListFragment(PhotoListFragment photoListFragment) {
      injectPhotoListFragment2(photoListFragment);
    }

    @Override
    public void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment) {
      injectDeleteAccountFragment2(deleteAccountFragment);
    }

    @Override
    public void injectChangeAddressFragment(ChangeAddressFragment changeAddressFragment) {
      injectChangeAddressFragment2(changeAddressFragment);
    }

    @Override
    public void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment) {
      injectChangeEmailFragment2(changeEmailFragment);
    }

    @Override
    public void injectChangeMobileFragment(ChangeMobileFragment changeMobileFragment) {
      injectChangeMobileFragment2(changeMobileFragment);
    }

    @Override
    public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
      injectUserProfileFragment2(userProfileFragment);
    }

    @Override
    public void injectForgetPasswordFragment(
        ForgetPasswordFragment forgetPasswordFragment) {
      injectForgetPasswordFragment2(forgetPasswordFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectOtpVerifyFragment(OtpVerifyFragment otpVerifyFragment) {
      injectOtpVerifyFragment2(otpVerifyFragment);
    }

    @Override
    public void injectSignupFragment(SignupFragment signupFragment) {
      injectSignupFragment2(signupFragment);
    }

    @Override
    public void injectSectionsFragment(SectionsFragment sectionsFragment) {
      injectSectionsFragment2(sectionsFragment);
    }

    @Override
    public void injectSettings(Settings settings) {
      injectSettings2(settings);
    }

    @Override
    public void injectSideSectionedArticleList(
        SideSectionedArticleList sideSectionedArticleList) {
      injectSideSectionedArticleList2(sideSectionedArticleList);
    }

    @Override
    public void injectTopicsFragment(TopicsFragment topicsFragment) {
      injectTopicsFragment2(topicsFragment);
    }

    @Override
    public void injectVideoFragment(VideoFragment videoFragment) {
      injectVideoFragment2(videoFragment);
    }

    @Override
    public void injectVideoListFragment(VideoListFragment videoListFragment) {
      injectVideoListFragment2(videoListFragment);
    }

    /**
     * Empty, like the EPaperFragment and StocksFragment cases.
     */
    @Override
    public void injectWebStoriesAllFragment(WebStoriesAllFragment webStoriesAllFragment) {
    }

    @Override
    public void injectWebStoriesFragment(WebStoriesFragment webStoriesFragment) {
      injectWebStoriesFragment2(webStoriesFragment);
    }

    @Override
    public void injectWebStoriesListFragment(WebStoriesListFragment webStoriesListFragment) {
      injectWebStoriesListFragment2(webStoriesListFragment);
    }

    @Override
    public void injectPlanWebViewFragment(PlanWebViewFragment planWebViewFragment) {
      injectPlanWebViewFragment2(planWebViewFragment);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    /**
     * Empty. Compare WebViewFragment and PlanWebViewFragment above, which do receive the
     * preference object.
     */
    @Override
    public void injectWebViewShortFragment(WebViewShortFragment webViewShortFragment) {
    }

    /**
     * Delegates to the activity. A fragment and its host activity therefore use the same key set
     * and build their ViewModel components over the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the parent, together with the ancestors it already holds.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Follows the same pattern as the activity helpers: one field, one shared instance, and the
     * instance returned.
     */
    private AboutUsFragment injectAboutUsFragment2(AboutUsFragment instance) {
      AboutUsFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private ArticleDetailFragment injectArticleDetailFragment2(ArticleDetailFragment instance) {
      ArticleDetailFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private SingleArticleDetailFragmentParent injectSingleArticleDetailFragmentParent2(
        SingleArticleDetailFragmentParent instance) {
      SingleArticleDetailFragmentParent_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private SingleArticleDetailFragment injectSingleArticleDetailFragment2(
        SingleArticleDetailFragment instance) {
      SingleArticleDetailFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private ArticleDetailInfiniteFragment injectArticleDetailInfiniteFragment2(
        ArticleDetailInfiniteFragment instance) {
      ArticleDetailInfiniteFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private ArticleListFragment injectArticleListFragment2(ArticleListFragment instance) {
      ArticleListFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private AstroFragment injectAstroFragment2(AstroFragment instance) {
      AstroFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private AllShowDetail injectAllShowDetail2(AllShowDetail instance) {
      AllShowDetail_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private AllShowsFragment injectAllShowsFragment2(AllShowsFragment instance) {
      AllShowsFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private PodcastFragment injectPodcastFragment2(PodcastFragment instance) {
      PodcastFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private AutoFragment injectAutoFragment2(AutoFragment instance) {
      AutoFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private BookmarkFragment injectBookmarkFragment2(BookmarkFragment instance) {
      BookmarkFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private ContactUsFragment injectContactUsFragment2(ContactUsFragment instance) {
      ContactUsFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private HomeList injectHomeList2(HomeList instance) {
      HomeList_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private NotificationFragment injectNotificationFragment2(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private NotificationPhotoDetail injectNotificationPhotoDetail2(NotificationPhotoDetail instance) {
      NotificationPhotoDetail_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private PhotoDetailFragment injectPhotoDetailFragment2(PhotoDetailFragment instance) {
      PhotoDetailFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private PhotoListFragment injectPhotoListFragment2(PhotoListFragment instance) {
      PhotoListFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private DeleteAccountFragment injectDeleteAccountFragment2(DeleteAccountFragment instance) {
      DeleteAccountFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private ChangeAddressFragment injectChangeAddressFragment2(ChangeAddressFragment instance) {
      ChangeAddressFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private ChangeEmailFragment injectChangeEmailFragment2(ChangeEmailFragment instance) {
      ChangeEmailFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private ChangeMobileFragment injectChangeMobileFragment2(ChangeMobileFragment instance) {
      ChangeMobileFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private UserProfileFragment injectUserProfileFragment2(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private ForgetPasswordFragment injectForgetPasswordFragment2(
        ForgetPasswordFragment instance) {
      ForgetPasswordFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private OtpVerifyFragment injectOtpVerifyFragment2(OtpVerifyFragment instance) {
      OtpVerifyFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private SignupFragment injectSignupFragment2(SignupFragment instance) {
      SignupFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private SectionsFragment injectSectionsFragment2(SectionsFragment instance) {
      SectionsFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    /**
     * Settings receives the same FESharedPreference singleton through a differently named injector
     * method, injectIePreference.
     */
    private Settings injectSettings2(Settings instance) {
      Settings_MembersInjector.injectIePreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private SideSectionedArticleList injectSideSectionedArticleList2(
        SideSectionedArticleList instance) {
      SideSectionedArticleList_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private TopicsFragment injectTopicsFragment2(TopicsFragment instance) {
      TopicsFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private VideoFragment injectVideoFragment2(VideoFragment instance) {
      VideoFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private VideoListFragment injectVideoListFragment2(VideoListFragment instance) {
      VideoListFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private WebStoriesFragment injectWebStoriesFragment2(WebStoriesFragment instance) {
      WebStoriesFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private WebStoriesListFragment injectWebStoriesListFragment2(WebStoriesListFragment instance) {
      WebStoriesListFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private PlanWebViewFragment injectPlanWebViewFragment2(PlanWebViewFragment instance) {
      PlanWebViewFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }

    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectFeSharedPreference(instance, singletonCImpl.fESharedPreferenceProvider.get());
      return instance;
    }
  }

  /**
   * Takes only the singleton and retained components, not the activity, so ViewModels built here
   * cannot depend on activity- or fragment-level objects. Both setters below are required.
   */
  private static final class ViewModelCBuilder implements FEApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Holds the two ancestors. The caller must still set the saved state handle and lifecycle
     * before building.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks both inputs, SavedStateHandle first and then ViewModelLifecycle. If either is
     * missing, the build fails before any provider is created.
     */
    @Override
    public FEApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Each build() of ViewModelCBuilder makes one of these. It holds one provider per ViewModel
   * class, each a SwitchingProvider with a fixed id, and hands them out by fully qualified class
   * name.
   */
  private static final class ViewModelCImpl extends FEApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these providers is wrapped in DoubleCheck. Each get() therefore constructs a new
     * ViewModel along with a new FERepository.
     */
    private Provider<ActivityMainViewModel> activityMainViewModelProvider;

    private Provider<AllShowDetailViewModel> allShowDetailViewModelProvider;

    private Provider<AllShowsViewModel> allShowsViewModelProvider;

    private Provider<ArticleDetailInfiniteViewModel> articleDetailInfiniteViewModelProvider;

    private Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

    private Provider<ArticleListViewModel> articleListViewModelProvider;

    private Provider<AstroViewModel> astroViewModelProvider;

    private Provider<AutoViewModel> autoViewModelProvider;

    private Provider<BookmarkViewModel> bookmarkViewModelProvider;

    private Provider<ContactUsViewModel> contactUsViewModelProvider;

    private Provider<DeleteFragmentViewModel> deleteFragmentViewModelProvider;

    private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

    private Provider<HomeListViewModel> homeListViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<PhotoDetailViewModel> photoDetailViewModelProvider;

    private Provider<PhotoListViewModel> photoListViewModelProvider;

    private Provider<PodcastActivityViewModel> podcastActivityViewModelProvider;

    private Provider<PodcastViewModel> podcastViewModelProvider;

    private Provider<SectionsViewModel> sectionsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SideSectionsViewModel> sideSectionsViewModelProvider;

    private Provider<StocksViewModel> stocksViewModelProvider;

    private Provider<TopicsViewModel> topicsViewModelProvider;

    private Provider<UserDataViewModel> userDataViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private Provider<VideoListViewModel> videoListViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<WebStoriesFragmentViewModel> webStoriesFragmentViewModelProvider;

    /**
     * Both ancestors are stored before initialize runs, because the providers created there
     * capture them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Providers are assigned here, inside the constructor, so they are in place before
      // getHiltViewModelMap() can be called on the finished object.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new FERepository on every call from the Application, the singleton ApiInterface and
     * the singleton MyDatabase. The first call for a root component triggers the network chain:
     * ApiInterface needs Retrofit, which needs OkHttpClient, which needs a NetworkInterceptor.
     * Later calls reuse those memoized objects.
     */
    private FERepository fERepository() {
      return new FERepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.provideDatabaseProvider.get());
    }

    /**
     * Each provider gets an id that picks its branch in SwitchingProvider.get(). For example,
     * bookmarkViewModelProvider has id 8, so its get() runs case 8 and returns new
     * BookmarkViewModel(fERepository()). Changing an id here without changing the switch would
     * hand out the wrong ViewModel class under a key, and the unchecked cast would not catch it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.activityMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.allShowDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.allShowsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.articleDetailInfiniteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.articleDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.articleListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.astroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.autoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.bookmarkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.contactUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.deleteFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.homeListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.photoDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.photoListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.podcastActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.podcastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.sectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.sideSectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.stocksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.topicsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.userDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.videoListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.videoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.webStoriesFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider. The raw (Provider) cast is
     * needed because a Provider of BookmarkViewModel is not a Provider of ViewModel under Java's
     * generics. builderWithExpectedSize(29) only pre-sizes the builder. build() rejects duplicate
     * keys, so each class name may appear only once. A new map is made on each call, but it holds
     * the same provider objects.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(29).put("com.zalsalio.android.activity.viewmodel.ActivityMainViewModel", ((Provider) activityMainViewModelProvider)).put("com.zalsalio.android.audio.viewmodel.AllShowDetailViewModel", ((Provider) allShowDetailViewModelProvider)).put("com.zalsalio.android.audio.viewmodel.AllShowsViewModel", ((Provider) allShowsViewModelProvider)).put("com.zalsalio.android.article_detail_infinite.viewmodel.ArticleDetailInfiniteViewModel", ((Provider) articleDetailInfiniteViewModelProvider)).put("com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel", ((Provider) articleDetailViewModelProvider)).put("com.zalsalio.android.article_list.viewmodel.ArticleListViewModel", ((Provider) articleListViewModelProvider)).put("com.zalsalio.android.astro.viewmodel.AstroViewModel", ((Provider) astroViewModelProvider)).put("com.zalsalio.android.auto.viewmodel.AutoViewModel", ((Provider) autoViewModelProvider)).put("com.zalsalio.android.bookmark.viewmodel.BookmarkViewModel", ((Provider) bookmarkViewModelProvider)).put("com.zalsalio.android.contact_us.viewmodel.ContactUsViewModel", ((Provider) contactUsViewModelProvider)).put("com.zalsalio.android.profile.delete_user.viewmodel.DeleteFragmentViewModel", ((Provider) deleteFragmentViewModelProvider)).put("com.zalsalio.android.homeviewpager.viewmodel.HomeFragmentViewModel", ((Provider) homeFragmentViewModelProvider)).put("com.zalsalio.android.homelist.viewmodel.HomeListViewModel", ((Provider) homeListViewModelProvider)).put("com.zalsalio.android.registration.login.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.zalsalio.android.notification_frag.viewmodel.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel", ((Provider) photoDetailViewModelProvider)).put("com.zalsalio.android.photo_list.viewmodel.PhotoListViewModel", ((Provider) photoListViewModelProvider)).put("com.zalsalio.android.audio.viewmodel.PodcastActivityViewModel", ((Provider) podcastActivityViewModelProvider)).put("com.zalsalio.android.audio.viewmodel.PodcastViewModel", ((Provider) podcastViewModelProvider)).put("com.zalsalio.android.sections.viewmodel.SectionsViewModel", ((Provider) sectionsViewModelProvider)).put("com.zalsalio.android.settings.viewmodel.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.zalsalio.android.side_menu_sectioned_article_list.viewmodel.SideSectionsViewModel", ((Provider) sideSectionsViewModelProvider)).put("com.zalsalio.android.stocks.viewmodel.StocksViewModel", ((Provider) stocksViewModelProvider)).put("com.zalsalio.android.topics.viewmodel.TopicsViewModel", ((Provider) topicsViewModelProvider)).put("com.zalsalio.android.util.imply_integration.UserDataViewModel", ((Provider) userDataViewModelProvider)).put("com.zalsalio.android.profile.viewmodel.UserProfileViewModel", ((Provider) userProfileViewModelProvider)).put("com.zalsalio.android.video_list.viewmodel.VideoListViewModel", ((Provider) videoListViewModelProvider)).put("com.zalsalio.android.video_detail.viewmodel.VideoViewModel", ((Provider) videoViewModelProvider)).put("com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel", ((Provider) webStoriesFragmentViewModelProvider)).build();
    }

    /**
     * One class stands in for 29 providers: the id chosen in initialize() selects which ViewModel
     * get() constructs. It keeps the component references so each branch can reach singleton
     * bindings and the repository helper.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      /**
       * Stores the references and the id without building anything. Construction happens only when
       * get() is called.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Valid ids are 0 to 28. Most branches pass only a fresh repository; a few also take the
       * Application, the singleton DataStoreManager or the singleton FESharedPreference.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zalsalio.android.activity.viewmodel.ActivityMainViewModel 
          // ActivityMainViewModel takes three arguments: a new repository, the Application from
          // the context module, and the singleton DataStoreManager, which is created on its first
          // request.
          return (T) new ActivityMainViewModel(viewModelCImpl.fERepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataStoreManagerProvider.get());

          case 1: // com.zalsalio.android.audio.viewmodel.AllShowDetailViewModel 
          return (T) new AllShowDetailViewModel(viewModelCImpl.fERepository());

          case 2: // com.zalsalio.android.audio.viewmodel.AllShowsViewModel 
          return (T) new AllShowsViewModel(viewModelCImpl.fERepository());

          case 3: // com.zalsalio.android.article_detail_infinite.viewmodel.ArticleDetailInfiniteViewModel 
          return (T) new ArticleDetailInfiniteViewModel(viewModelCImpl.fERepository());

          case 4: // com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel 
          return (T) new ArticleDetailViewModel(viewModelCImpl.fERepository());

          case 5: // com.zalsalio.android.article_list.viewmodel.ArticleListViewModel 
          return (T) new ArticleListViewModel(viewModelCImpl.fERepository());

          case 6: // com.zalsalio.android.astro.viewmodel.AstroViewModel 
          return (T) new AstroViewModel(viewModelCImpl.fERepository());

          case 7: // com.zalsalio.android.auto.viewmodel.AutoViewModel 
          return (T) new AutoViewModel(viewModelCImpl.fERepository());

          case 8: // com.zalsalio.android.bookmark.viewmodel.BookmarkViewModel 
          return (T) new BookmarkViewModel(viewModelCImpl.fERepository());

          case 9: // com.zalsalio.android.contact_us.viewmodel.ContactUsViewModel 
          return (T) new ContactUsViewModel(viewModelCImpl.fERepository());

          case 10: // com.zalsalio.android.profile.delete_user.viewmodel.DeleteFragmentViewModel 
          return (T) new DeleteFragmentViewModel(viewModelCImpl.fERepository());

          case 11: // com.zalsalio.android.homeviewpager.viewmodel.HomeFragmentViewModel 
          return (T) new HomeFragmentViewModel(viewModelCImpl.fERepository());

          case 12: // com.zalsalio.android.homelist.viewmodel.HomeListViewModel 
          return (T) new HomeListViewModel(viewModelCImpl.fERepository());

          case 13: // com.zalsalio.android.registration.login.viewmodel.LoginViewModel 
          // LoginViewModel also gets the Application, taken straight from the module rather than
          // through a memoized provider.
          return (T) new LoginViewModel(viewModelCImpl.fERepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 14: // com.zalsalio.android.notification_frag.viewmodel.NotificationViewModel 
          return (T) new NotificationViewModel(viewModelCImpl.fERepository());

          case 15: // com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel 
          return (T) new PhotoDetailViewModel(viewModelCImpl.fERepository());

          case 16: // com.zalsalio.android.photo_list.viewmodel.PhotoListViewModel 
          return (T) new PhotoListViewModel(viewModelCImpl.fERepository());

          case 17: // com.zalsalio.android.audio.viewmodel.PodcastActivityViewModel 
          // PodcastActivityViewModel gets the shared DataStoreManager, the same instance that
          // VideoViewModel and ActivityMainViewModel receive.
          return (T) new PodcastActivityViewModel(viewModelCImpl.fERepository(), singletonCImpl.dataStoreManagerProvider.get());

          case 18: // com.zalsalio.android.audio.viewmodel.PodcastViewModel 
          return (T) new PodcastViewModel(viewModelCImpl.fERepository());

          case 19: // com.zalsalio.android.sections.viewmodel.SectionsViewModel 
          return (T) new SectionsViewModel(viewModelCImpl.fERepository());

          case 20: // com.zalsalio.android.settings.viewmodel.SettingsViewModel 
          return (T) new SettingsViewModel(viewModelCImpl.fERepository());

          case 21: // com.zalsalio.android.side_menu_sectioned_article_list.viewmodel.SideSectionsViewModel 
          return (T) new SideSectionsViewModel(viewModelCImpl.fERepository());

          case 22: // com.zalsalio.android.stocks.viewmodel.StocksViewModel 
          return (T) new StocksViewModel(viewModelCImpl.fERepository());

          case 23: // com.zalsalio.android.topics.viewmodel.TopicsViewModel 
          return (T) new TopicsViewModel(viewModelCImpl.fERepository());

          case 24: // com.zalsalio.android.util.imply_integration.UserDataViewModel 
          // UserDataViewModel is the only ViewModel in this switch that takes FESharedPreference,
          // and it gets the same instance injected into activities and fragments.
          return (T) new UserDataViewModel(viewModelCImpl.fERepository(), singletonCImpl.fESharedPreferenceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 25: // com.zalsalio.android.profile.viewmodel.UserProfileViewModel 
          return (T) new UserProfileViewModel(viewModelCImpl.fERepository());

          case 26: // com.zalsalio.android.video_list.viewmodel.VideoListViewModel 
          return (T) new VideoListViewModel(viewModelCImpl.fERepository());

          case 27: // com.zalsalio.android.video_detail.viewmodel.VideoViewModel 
          return (T) new VideoViewModel(viewModelCImpl.fERepository(), singletonCImpl.dataStoreManagerProvider.get());

          case 28: // com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel 
          return (T) new WebStoriesFragmentViewModel(viewModelCImpl.fERepository());

          // Reached only if an id outside 0 to 28 was passed to the constructor; the id is carried
          // in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs no input beyond the singleton component, so build() has no requirement check that can
   * fail.
   */
  private static final class ActivityRetainedCBuilder implements FEApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public FEApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Sits between the singleton and activity components. Its only binding is the
   * ActivityRetainedLifecycle, memoized so that each retained component has one lifecycle object.
   */
  private static final class ActivityRetainedCImpl extends FEApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Calls initialize() from the constructor, so the lifecycle provider exists before
     * getActivityRetainedLifecycle() can be reached.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the first get() create the lifecycle, and every later get() returns that
      // same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from here shares this retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the memoized lifecycle, creating it on the first call.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Uses the same id-switch scheme as in ViewModelCImpl, with a single valid id, 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the library's lifecycle factory to obtain the object.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for service components, made directly from the singleton component. service(...) is
   * required before build().
   */
  private static final class ServiceCBuilder implements FEApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FEApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Adds no bindings. It keeps only the singleton component, and the Service parameter is not
   * stored.
   */
  private static final class ServiceCImpl extends FEApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root of the tree. It holds the context module and seven memoized providers. All lower
   * components read these fields directly through their singletonCImpl reference, so each of these
   * objects exists at most once per root component.
   */
  private static final class SingletonCImpl extends FEApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<Context> provideContextProvider;

    /**
     * The most widely shared object. It is injected into the application, the five activity types
     * and most fragment types, and it is passed to UserDataViewModel.
     */
    private Provider<FESharedPreference> fESharedPreferenceProvider;

    /**
     * Built once with a NetworkInterceptor; Retrofit and then ApiInterface are layered on top of
     * it.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<ApiInterface> providesApiServiceProvider;

    /**
     * Made from the module's Context directly, not from provideContextProvider; see case 5 below.
     */
    private Provider<MyDatabase> provideDatabaseProvider;

    private Provider<DataStoreManager> dataStoreManagerProvider;

    /**
     * The module field is set first. The providers assigned in initialize read it later, when a
     * value is first requested.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Makes a new NetworkInterceptor on each call from the module's Context. Its only caller is
     * case 4, which is memoized, so one interceptor is made per root component.
     */
    private NetworkInterceptor networkInterceptor() {
      return new NetworkInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Providers are assigned in dependency order: Context (id 1) before FESharedPreference (0) and
     * DataStoreManager (6), which read it, and OkHttpClient (4) before Retrofit (3) before
     * ApiInterface (2). Each SwitchingProvider reads other fields only inside get(). What matters
     * is that all seven are assigned before the first get(), which the constructor ensures.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.fESharedPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.providesApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.dataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
    }

    /**
     * Called for the application object. It sets the same FESharedPreference that the rest of the
     * tree uses.
     */
    @Override
    public void injectFEApplication(FEApplication feApplication) {
      injectFEApplication2(feApplication);
    }

    /**
     * Returns an empty set, so nothing contributes a value for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new builder on each call. Every retained component made from it shares this
     * singleton component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private FEApplication injectFEApplication2(FEApplication instance) {
      FEApplication_MembersInjector.injectFeSharedPreference(instance, fESharedPreferenceProvider.get());
      return instance;
    }

    /**
     * Id-switch provider for the seven singleton bindings. Each instance is wrapped in DoubleCheck
     * in initialize() and each id is used once, so each branch runs at most once per root
     * component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // FESharedPreference is built from the memoized Context provider, so it and
          // DataStoreManager receive the same Context object.
          case 0: // com.zalsalio.android.util.FESharedPreference 
          return (T) new FESharedPreference(singletonCImpl.provideContextProvider.get());

          case 1: // android.content.Context 
          // The Context goes through AppModule's provider, which receives the context module's
          // Context as input. Whatever AppModule returns is what FESharedPreference and
          // DataStoreManager see.
          return (T) AppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.zalsalio.android.util.ApiInterface 
          // Asking for ApiInterface first pulls Retrofit (id 3), which pulls OkHttpClient (id 4).
          // For example, the first fERepository() call runs ids 2, 3 and 4 in that nested order,
          // and every later call gets all three from DoubleCheck without rebuilding them.
          return (T) AppModule_ProvidesApiServiceFactory.providesApiService(singletonCImpl.providesRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          return (T) AppModule_ProvidesRetrofitFactory.providesRetrofit(singletonCImpl.providesOkHttpClientProvider.get());

          case 4: // okhttp3.OkHttpClient 
          // The interceptor is created here and nowhere else. This branch runs only once, so the
          // client keeps that one interceptor.
          return (T) AppModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.networkInterceptor());

          case 5: // com.zalsalio.android.util.MyDatabase 
          // Uses the Context straight from ApplicationContextModule, rather than the
          // AppModule-processed Context used by ids 0 and 6.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.zalsalio.android.util.datastore.DataStoreManager 
          // DataStoreManager shares the memoized Context. Because it is memoized too, one instance
          // serves ActivityMainViewModel, PodcastActivityViewModel and VideoViewModel.
          return (T) new DataStoreManager(singletonCImpl.provideContextProvider.get());

          // initialize() assigns only ids 0 to 6, so any other value means that method and this
          // switch have fallen out of step.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
