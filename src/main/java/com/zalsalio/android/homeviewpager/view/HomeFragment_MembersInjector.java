/*
 * Fills the feSharedPreference field of a HomeFragment. Each time injectMembers runs, it obtains a
 * value from the stored Provider and passes it to the static injectFeSharedPreference.
 */
package com.zalsalio.android.homeviewpager.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public HomeFragment_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new HomeFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(HomeFragment instance,
      FESharedPreference feSharedPreference) {
    // Writes the field directly, so HomeFragment must keep it non-private. The static form lets a
    // caller supply a value without going through a Provider.
    instance.feSharedPreference = feSharedPreference;
  }
}
