/*
 * Sets the feSharedPreference field of a SideSectionedArticleList: the injector stores an
 * FESharedPreference provider, and injectMembers fetches a value from it and passes it to the
 * static helper that does the assignment.
 */
package com.zalsalio.android.side_menu_sectioned_article_list.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideSectionedArticleList_MembersInjector implements MembersInjector<SideSectionedArticleList> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public SideSectionedArticleList_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<SideSectionedArticleList> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new SideSectionedArticleList_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(SideSectionedArticleList instance) {
    // The provider is queried once per injection, so each call may receive a different instance
    // unless the binding is scoped.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(SideSectionedArticleList instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
