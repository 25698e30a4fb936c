/*
 * Registers ArticleListViewModel with Hilt's ViewModel support through two modules. BindsModule
 * adds the view model to a map of ViewModel keyed by its fully qualified class name. KeyModule
 * contributes the same name to a set of strings.
 */
package com.zalsalio.android.article_list.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleListViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the nested modules and cannot be
   * created from outside.
   */
  private ArticleListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.article_list.viewmodel.ArticleListViewModel")
    public abstract ViewModel binds(ArticleListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal matches the @StringKey on binds above, so the set entry and the map key name
      // the same class.
      return "com.zalsalio.android.article_list.viewmodel.ArticleListViewModel";
    }
  }
}
