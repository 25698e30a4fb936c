/*
 * Registers ArticleDetailViewModel through two Dagger modules. BindsModule adds the view model to
 * a ViewModel map under its fully qualified class name. KeyModule adds that same name to a set of
 * strings.
 */
package com.zalsalio.android.article_detail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleDetailViewModel_HiltModules {
  /**
   * Holder for the nested modules only, so it cannot be instantiated.
   */
  private ArticleDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule provides, or the map entry and the key set no
     * longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel")
    public abstract ViewModel binds(ArticleDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel";
    }
  }
}
