/*
 * Fills the feSharedPreference field of an ArticleDetailFragment. injectMembers asks the stored
 * Provider for one FESharedPreference and passes it to the static setter, which writes the field
 * directly.
 */
package com.zalsalio.android.article_detail.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailFragment_MembersInjector implements MembersInjector<ArticleDetailFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ArticleDetailFragment_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ArticleDetailFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ArticleDetailFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ArticleDetailFragment instance) {
    // Calls get() again on every injection, so whether fragments share one preference object
    // depends on how the provider is scoped.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(ArticleDetailFragment instance,
      FESharedPreference feSharedPreference) {
    // Plain assignment with no null check, so the field must be visible from this package.
    instance.feSharedPreference = feSharedPreference;
  }
}
