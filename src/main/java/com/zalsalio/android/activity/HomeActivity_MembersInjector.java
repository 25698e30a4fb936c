/*
 * Writes an FESharedPreference into a HomeActivity's feSharedPreference field. The injector keeps
 * one Provider, given through the constructor or create. Each injectMembers call takes a value
 * from that provider and passes it to the static injectFeSharedPreference, which makes a plain
 * field assignment with no null check.
 */
package com.zalsalio.android.activity;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public HomeActivity_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new HomeActivity_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(HomeActivity instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
