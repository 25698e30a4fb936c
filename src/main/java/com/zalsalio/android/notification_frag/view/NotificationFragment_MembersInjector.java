/*
 * Fills NotificationFragment's feSharedPreference field on an instance that already exists. The
 * injectMembers method takes a value from the held provider and passes it to the static
 * injectFeSharedPreference, which assigns the field directly.
 */
package com.zalsalio.android.notification_frag.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public NotificationFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new NotificationFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Injection happens after construction, so the field is still null if the fragment reads it
    // before this runs.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(NotificationFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
