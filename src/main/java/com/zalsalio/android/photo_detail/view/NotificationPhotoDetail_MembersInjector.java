/*
 * Injects NotificationPhotoDetail's feSharedPreference field. The injectMembers method reads the
 * held provider once per call and delegates to the static injectFeSharedPreference, which writes
 * the value straight into the field.
 */
package com.zalsalio.android.photo_detail.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPhotoDetail_MembersInjector implements MembersInjector<NotificationPhotoDetail> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public NotificationPhotoDetail_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<NotificationPhotoDetail> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new NotificationPhotoDetail_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(NotificationPhotoDetail instance) {
    // Each injection fetches a new value from the provider, so whether separate instances share
    // one preference object depends on its binding.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(NotificationPhotoDetail instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
