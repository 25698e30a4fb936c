/*
 * Sets the feSharedPreference field of an ArticleDetailInfiniteFragment. The Provider given at
 * construction is resolved on each injectMembers call, and the result goes to the static setter,
 * which can also be called directly with a ready value.
 */
package com.zalsalio.android.article_detail_infinite.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailInfiniteFragment_MembersInjector implements MembersInjector<ArticleDetailInfiniteFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ArticleDetailInfiniteFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ArticleDetailInfiniteFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ArticleDetailInfiniteFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ArticleDetailInfiniteFragment instance) {
    // Looks the value up per injection, not once per injector, so the provider's scope decides
    // whether it is shared.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(ArticleDetailInfiniteFragment instance,
      FESharedPreference feSharedPreference) {
    // Unchecked assignment, so null is stored if passed. The field must be reachable from this
    // package.
    instance.feSharedPreference = feSharedPreference;
  }
}
