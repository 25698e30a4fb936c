/*
 * Supplies a SingleArticleDetailFragment with its FESharedPreference. create and the constructor
 * only keep the Provider. injectMembers resolves it and delegates to the static setter, which
 * other injection code can also call with a value it already holds.
 */
package com.zalsalio.android.article_detail.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleArticleDetailFragment_MembersInjector implements MembersInjector<SingleArticleDetailFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public SingleArticleDetailFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<SingleArticleDetailFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new SingleArticleDetailFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(SingleArticleDetailFragment instance) {
    // One provider lookup per injected instance. Repeated calls reuse the value only if the
    // provider is scoped.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(SingleArticleDetailFragment instance,
      FESharedPreference feSharedPreference) {
    // Direct field write with no validation, so a null from the caller is stored as is.
    instance.feSharedPreference = feSharedPreference;
  }
}
