/*
 * Fills the feSharedPreference field of a HomeList. On each call, injectMembers asks the stored
 * Provider for an instance and passes it to the static setter, which writes the field directly.
 */
package com.zalsalio.android.homelist.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeList_MembersInjector implements MembersInjector<HomeList> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public HomeList_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<HomeList> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new HomeList_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(HomeList instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(HomeList instance,
      FESharedPreference feSharedPreference) {
    // Direct assignment requires that the HomeList field not be private. Callers may also use this
    // setter to supply a value without a Provider.
    instance.feSharedPreference = feSharedPreference;
  }
}
