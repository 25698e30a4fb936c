/*
 * Populates a SplashActivity's feSharedPreference field as a Dagger MembersInjector. The single
 * Provider is stored at construction, and injectMembers requests a value from it each time it
 * runs. It delegates to injectFeSharedPreference, a static method that assigns the field directly
 * and so needs that field to be visible from this package.
 */
package com.zalsalio.android.activity.splash;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public SplashActivity_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new SplashActivity_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(SplashActivity instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
