/*
 * Declares the Dagger component tree Hilt uses for the FEApplication app: a singleton root
 * (SingletonC) with activity-retained and service children, activity components under the retained
 * one, fragment and view components under activities, and a view-with-fragment component under
 * fragments, plus a per-view-model component. Each parent reaches its children through a small
 * module that lists the child in `subcomponents` and binds the child's Builder to the matching
 * Hilt builder type. Hilt's component managers fetch those builders through the entry-point
 * interfaces each parent implements. The `*_GeneratedInjector` interfaces on ActivityC and
 * FragmentC decide which activities and fragments are member-injected at that level. A binding
 * carrying a scope annotation lives exactly as long as the component with that annotation.
 */
package com.zalsalio.android.util;

import com.zalsalio.android.about_us.view.AboutUsFragment_GeneratedInjector;
import com.zalsalio.android.activity.HomeActivity_GeneratedInjector;
import com.zalsalio.android.activity.splash.SplashActivity_GeneratedInjector;
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel_HiltModules;
import com.zalsalio.android.article_detail.view.ArticleDetailFragment_GeneratedInjector;
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragmentParent_GeneratedInjector;
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragment_GeneratedInjector;
import com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel_HiltModules;
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment_GeneratedInjector;
import com.zalsalio.android.article_detail_infinite.viewmodel.ArticleDetailInfiniteViewModel_HiltModules;
import com.zalsalio.android.article_list.view.ArticleListFragment_GeneratedInjector;
import com.zalsalio.android.article_list.viewmodel.ArticleListViewModel_HiltModules;
import com.zalsalio.android.astro.view.AstroFragment_GeneratedInjector;
import com.zalsalio.android.astro.viewmodel.AstroViewModel_HiltModules;
import com.zalsalio.android.audio.view.AllShowDetail_GeneratedInjector;
import com.zalsalio.android.audio.view.AllShowsFragment_GeneratedInjector;
import com.zalsalio.android.audio.view.PodcastActivity_GeneratedInjector;
import com.zalsalio.android.audio.view.PodcastFragment_GeneratedInjector;
import com.zalsalio.android.audio.viewmodel.AllShowDetailViewModel_HiltModules;
import com.zalsalio.android.audio.viewmodel.AllShowsViewModel_HiltModules;
import com.zalsalio.android.audio.viewmodel.PodcastActivityViewModel_HiltModules;
import com.zalsalio.android.audio.viewmodel.PodcastViewModel_HiltModules;
import com.zalsalio.android.auto.view.AutoFragment_GeneratedInjector;
import com.zalsalio.android.auto.viewmodel.AutoViewModel_HiltModules;
import com.zalsalio.android.bookmark.view.BookmarkFragment_GeneratedInjector;
import com.zalsalio.android.bookmark.viewmodel.BookmarkViewModel_HiltModules;
import com.zalsalio.android.contact_us.view.ContactUsFragment_GeneratedInjector;
import com.zalsalio.android.contact_us.viewmodel.ContactUsViewModel_HiltModules;
import com.zalsalio.android.e_paper.view.EPaperFragment_GeneratedInjector;
import com.zalsalio.android.homelist.view.HomeList_GeneratedInjector;
import com.zalsalio.android.homelist.viewmodel.HomeListViewModel_HiltModules;
import com.zalsalio.android.homeviewpager.view.HomeFragment_GeneratedInjector;
import com.zalsalio.android.homeviewpager.viewmodel.HomeFragmentViewModel_HiltModules;
import com.zalsalio.android.notification_frag.view.NotificationFragment_GeneratedInjector;
import com.zalsalio.android.notification_frag.viewmodel.NotificationViewModel_HiltModules;
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail_GeneratedInjector;
import com.zalsalio.android.photo_detail.view.PhotoDetailFragment_GeneratedInjector;
import com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel_HiltModules;
import com.zalsalio.android.photo_list.view.PhotoListFragment_GeneratedInjector;
import com.zalsalio.android.photo_list.viewmodel.PhotoListViewModel_HiltModules;
import com.zalsalio.android.profile.delete_user.view.DeleteAccountFragment_GeneratedInjector;
import com.zalsalio.android.profile.delete_user.viewmodel.DeleteFragmentViewModel_HiltModules;
import com.zalsalio.android.profile.view.ChangeAddressFragment_GeneratedInjector;
import com.zalsalio.android.profile.view.ChangeEmailFragment_GeneratedInjector;
import com.zalsalio.android.profile.view.ChangeMobileFragment_GeneratedInjector;
import com.zalsalio.android.profile.view.UserProfileFragment_GeneratedInjector;
import com.zalsalio.android.profile.viewmodel.UserProfileViewModel_HiltModules;
import com.zalsalio.android.registration.forget_password.view.ForgetPasswordFragment_GeneratedInjector;
import com.zalsalio.android.registration.login.LoginWithFacebook_GeneratedInjector;
import com.zalsalio.android.registration.login.view.LoginFragment_GeneratedInjector;
import com.zalsalio.android.registration.login.viewmodel.LoginViewModel_HiltModules;
import com.zalsalio.android.registration.otp_verify.view.OtpVerifyFragment_GeneratedInjector;
import com.zalsalio.android.registration.signup.view.SignupFragment_GeneratedInjector;
import com.zalsalio.android.sections.view.SectionsFragment_GeneratedInjector;
import com.zalsalio.android.sections.viewmodel.SectionsViewModel_HiltModules;
import com.zalsalio.android.settings.view.Settings_GeneratedInjector;
import com.zalsalio.android.settings.viewmodel.SettingsViewModel_HiltModules;
import com.zalsalio.android.side_menu_sectioned_article_list.view.SideSectionedArticleList_GeneratedInjector;
import com.zalsalio.android.side_menu_sectioned_article_list.viewmodel.SideSectionsViewModel_HiltModules;
import com.zalsalio.android.stocks.view.StocksFragment_GeneratedInjector;
import com.zalsalio.android.stocks.viewmodel.StocksViewModel_HiltModules;
import com.zalsalio.android.topics.view.TopicsFragment_GeneratedInjector;
import com.zalsalio.android.topics.viewmodel.TopicsViewModel_HiltModules;
import com.zalsalio.android.util.imply_integration.UserDataModule;
import com.zalsalio.android.util.imply_integration.UserDataViewModel_HiltModules;
import com.zalsalio.android.video_detail.view.VideoFragment_GeneratedInjector;
import com.zalsalio.android.video_detail.viewmodel.VideoViewModel_HiltModules;
import com.zalsalio.android.video_fullscreen_activity.VideoFullScreenActivity_GeneratedInjector;
import com.zalsalio.android.video_list.view.VideoListFragment_GeneratedInjector;
import com.zalsalio.android.video_list.viewmodel.VideoListViewModel_HiltModules;
import com.zalsalio.android.webstories.view.WebStoriesAllFragment_GeneratedInjector;
import com.zalsalio.android.webstories.view.WebStoriesFragment_GeneratedInjector;
import com.zalsalio.android.webstories.view.WebStoriesListFragment_GeneratedInjector;
import com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel_HiltModules;
import com.zalsalio.android.webview.view.PlanWebViewFragment_GeneratedInjector;
import com.zalsalio.android.webview.view.WebViewFragment_GeneratedInjector;
import com.zalsalio.android.webview.view.WebViewShortFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested component and module types; the private constructor keeps it
 * from being instantiated.
 */
public final class FEApplication_HiltComponents {
  private FEApplication_HiltComponents() {
  }

  @Component(
      modules = {
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FEApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component kept across an activity's configuration changes; Hilt's activity-retained manager
   * creates one per activity instance and keeps it until that activity finally finishes. Each view
   * model's KeyModule adds that view model's key to the set HiltViewModelFactory checks before it
   * will build a view model, and the matching BindsModule sits in ViewModelC. Both lists hold the
   * same 29 view models; a view model added to only one of them cannot be created through the
   * factory. UserDataModule's bindings land here, so ActivityC, FragmentC, the view components and
   * ViewModelC can all use them. ActivityCBuilderModule and ViewModelCBuilderModule make this the
   * parent of both activity and view-model components.
   */
  @Subcomponent(
      modules = {
          ActivityMainViewModel_HiltModules.KeyModule.class,
          AllShowDetailViewModel_HiltModules.KeyModule.class,
          AllShowsViewModel_HiltModules.KeyModule.class,
          ArticleDetailInfiniteViewModel_HiltModules.KeyModule.class,
          ArticleDetailViewModel_HiltModules.KeyModule.class,
          ArticleListViewModel_HiltModules.KeyModule.class,
          AstroViewModel_HiltModules.KeyModule.class,
          AutoViewModel_HiltModules.KeyModule.class,
          BookmarkViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          DeleteFragmentViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          HomeListViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PhotoDetailViewModel_HiltModules.KeyModule.class,
          PhotoListViewModel_HiltModules.KeyModule.class,
          PodcastActivityViewModel_HiltModules.KeyModule.class,
          PodcastViewModel_HiltModules.KeyModule.class,
          SectionsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SideSectionsViewModel_HiltModules.KeyModule.class,
          StocksViewModel_HiltModules.KeyModule.class,
          TopicsViewModel_HiltModules.KeyModule.class,
          UserDataModule.class,
          UserDataViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          VideoListViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          WebStoriesFragmentViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule; the
    // retained-component manager reaches it through the builder entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for Android services; with no modules and no scope it sees only SingletonC's
   * bindings, and it implements no service injector interface.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule so ServiceComponentManager can
     * create one per service through SingletonC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      PodcastActivity_GeneratedInjector,
      LoginWithFacebook_GeneratedInjector,
      VideoFullScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule; ActivityComponentManager uses
    // it, through ActivityRetainedC's entry point, with the activity instance as seed.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for views hosted directly by an activity, not by a fragment; with no modules or
   * scope it only inherits ActivityC's bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AboutUsFragment_GeneratedInjector,
      ArticleDetailFragment_GeneratedInjector,
      SingleArticleDetailFragmentParent_GeneratedInjector,
      SingleArticleDetailFragment_GeneratedInjector,
      ArticleDetailInfiniteFragment_GeneratedInjector,
      ArticleListFragment_GeneratedInjector,
      AstroFragment_GeneratedInjector,
      AllShowDetail_GeneratedInjector,
      AllShowsFragment_GeneratedInjector,
      PodcastFragment_GeneratedInjector,
      AutoFragment_GeneratedInjector,
      BookmarkFragment_GeneratedInjector,
      ContactUsFragment_GeneratedInjector,
      EPaperFragment_GeneratedInjector,
      HomeList_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      NotificationPhotoDetail_GeneratedInjector,
      PhotoDetailFragment_GeneratedInjector,
      PhotoListFragment_GeneratedInjector,
      DeleteAccountFragment_GeneratedInjector,
      ChangeAddressFragment_GeneratedInjector,
      ChangeEmailFragment_GeneratedInjector,
      ChangeMobileFragment_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      ForgetPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      OtpVerifyFragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      SectionsFragment_GeneratedInjector,
      Settings_GeneratedInjector,
      SideSectionedArticleList_GeneratedInjector,
      StocksFragment_GeneratedInjector,
      TopicsFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      VideoListFragment_GeneratedInjector,
      WebStoriesAllFragment_GeneratedInjector,
      WebStoriesFragment_GeneratedInjector,
      WebStoriesListFragment_GeneratedInjector,
      PlanWebViewFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      WebViewShortFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule; FragmentComponentManager uses
    // it through ActivityC's entry point.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views created inside a fragment, below FragmentC, so such views can reach
   * fragment-scoped bindings that a plain ViewC cannot.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule, which FragmentC
     * installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityMainViewModel_HiltModules.BindsModule.class,
          AllShowDetailViewModel_HiltModules.BindsModule.class,
          AllShowsViewModel_HiltModules.BindsModule.class,
          ArticleDetailInfiniteViewModel_HiltModules.BindsModule.class,
          ArticleDetailViewModel_HiltModules.BindsModule.class,
          ArticleListViewModel_HiltModules.BindsModule.class,
          AstroViewModel_HiltModules.BindsModule.class,
          AutoViewModel_HiltModules.BindsModule.class,
          BookmarkViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          DeleteFragmentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          HomeListViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PhotoDetailViewModel_HiltModules.BindsModule.class,
          PhotoListViewModel_HiltModules.BindsModule.class,
          PodcastActivityViewModel_HiltModules.BindsModule.class,
          PodcastViewModel_HiltModules.BindsModule.class,
          SectionsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SideSectionsViewModel_HiltModules.BindsModule.class,
          StocksViewModel_HiltModules.BindsModule.class,
          TopicsViewModel_HiltModules.BindsModule.class,
          UserDataViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          VideoListViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          WebStoriesFragmentViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs; the factory seeds it with the view model's saved state before building.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC; the `subcomponents` attribute is what makes ActivityRetainedC a child
   * of the root, and removing this module from SingletonC's list would leave the retained
   * component, and everything under it, unreachable.
   */
  @dagger.Module(
      subcomponents = FEApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The method is never called; Dagger only reads the signature to expose the concrete Builder
     * under the Hilt builder type that the component managers ask for.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        FEApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC; makes ServiceC a child of the root, exposing its builder under the
   * Hilt builder type.
   */
  @dagger.Module(
      subcomponents = FEApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(FEApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not SingletonC, so each activity component is nested under the
   * retained component of its own activity.
   */
  @dagger.Module(
      subcomponents = FEApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(FEApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC; ties ViewC under the activity it belongs to.
   */
  @dagger.Module(
      subcomponents = FEApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(FEApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; ties FragmentC under the hosting activity's component.
   */
  @dagger.Module(
      subcomponents = FEApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FEApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC; ties ViewWithFragmentC under the fragment's component.
   */
  @dagger.Module(
      subcomponents = FEApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        FEApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; view-model components therefore share the retained parent of
   * the activity whose view models they build.
   */
  @dagger.Module(
      subcomponents = FEApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(FEApplication_HiltComponents.ViewModelC.Builder builder);
  }
}
