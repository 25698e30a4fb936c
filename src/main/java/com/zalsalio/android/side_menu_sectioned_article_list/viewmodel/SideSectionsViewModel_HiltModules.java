/*
 * Declares two Dagger modules for SideSectionsViewModel: BindsModule enters it into a map of
 * ViewModel under its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.zalsalio.android.side_menu_sectioned_article_list.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SideSectionsViewModel_HiltModules {
  private SideSectionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming or moving the view model class means updating this key and the KeyModule string
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.side_menu_sectioned_article_list.viewmodel.SideSectionsViewModel")
    public abstract ViewModel binds(SideSectionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.side_menu_sectioned_article_list.viewmodel.SideSectionsViewModel";
    }
  }
}
