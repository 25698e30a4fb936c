/*
 * Fills BookmarkFragment's feSharedPreference field after the fragment already exists.
 * injectMembers fetches an FESharedPreference from the stored provider and hands it to the static
 * injectFeSharedPreference, which writes the field.
 */
package com.zalsalio.android.bookmark.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkFragment_MembersInjector implements MembersInjector<BookmarkFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public BookmarkFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<BookmarkFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new BookmarkFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(BookmarkFragment instance) {
    // The provider is consulted once per injection, so whether fragments share one preference
    // object depends on that provider's scope.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(BookmarkFragment instance,
      FESharedPreference feSharedPreference) {
    // This is a plain field write from another class, so the fragment's field cannot be private.
    // Calling this again overwrites any earlier value.
    instance.feSharedPreference = feSharedPreference;
  }
}
