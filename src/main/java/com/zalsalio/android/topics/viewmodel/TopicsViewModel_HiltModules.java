/*
 * Registers TopicsViewModel through two Dagger modules. BindsModule puts the view model into a map
 * under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.zalsalio.android.topics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TopicsViewModel_HiltModules {
  /**
   * The outer class holds only the nested modules, and the private constructor keeps it from being
   * instantiated.
   */
  private TopicsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule.provide returns exactly, or the map entry and
     * the key set would disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.topics.viewmodel.TopicsViewModel")
    public abstract ViewModel binds(TopicsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.topics.viewmodel.TopicsViewModel";
    }
  }
}
