/*
 * Holds two Dagger modules that register WebStoriesFragmentViewModel by its fully qualified class
 * name. BindsModule places the view model into a map of ViewModel keyed by that name, and
 * KeyModule adds the same name to a set of strings.
 */
package com.zalsalio.android.webstories.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebStoriesFragmentViewModel_HiltModules {
  /**
   * A private constructor stops this holder class from ever being instantiated.
   */
  private WebStoriesFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here must stay identical to the string KeyModule returns so the map entry and set
     * entry continue to match.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel")
    public abstract ViewModel binds(WebStoriesFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel";
    }
  }
}
