/*
 * Fills the feSharedPreference field of an ArticleListFragment that already exists. injectMembers
 * takes one value from the stored provider and hands it to the static injectFeSharedPreference,
 * which does the actual assignment. That helper is public and static, so wiring code can inject a
 * value it already holds without building this injector.
 */
package com.zalsalio.android.article_list.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleListFragment_MembersInjector implements MembersInjector<ArticleListFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ArticleListFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ArticleListFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ArticleListFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ArticleListFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(ArticleListFragment instance,
      FESharedPreference feSharedPreference) {
    // This is a plain field write, so the field must be visible from this package; a null argument
    // is stored as is.
    instance.feSharedPreference = feSharedPreference;
  }
}
