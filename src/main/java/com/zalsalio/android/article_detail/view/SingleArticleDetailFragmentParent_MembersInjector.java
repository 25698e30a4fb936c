/*
 * Injects an FESharedPreference into a SingleArticleDetailFragmentParent. The provider passed to
 * the constructor or to create is kept. Each injectMembers call then resolves it once and hands
 * the value to the static injectFeSharedPreference, which sets the field.
 */
package com.zalsalio.android.article_detail.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleArticleDetailFragmentParent_MembersInjector implements MembersInjector<SingleArticleDetailFragmentParent> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public SingleArticleDetailFragmentParent_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<SingleArticleDetailFragmentParent> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new SingleArticleDetailFragmentParent_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(SingleArticleDetailFragmentParent instance) {
    // The provider is read at injection time, not at construction, so a new value may arrive per
    // instance.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(SingleArticleDetailFragmentParent instance,
      FESharedPreference feSharedPreference) {
    // Stores whatever it is given, null included. The field cannot be private, since it is written
    // from this class.
    instance.feSharedPreference = feSharedPreference;
  }
}
