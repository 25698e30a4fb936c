/*
 * Supplies ContactUsFragment's feSharedPreference field once the fragment has been created.
 * injectMembers obtains an FESharedPreference from the held provider and passes it to the static
 * injectFeSharedPreference, which stores it straight into the field.
 */
package com.zalsalio.android.contact_us.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ContactUsFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ContactUsFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ContactUsFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    // Each injection calls the provider anew, so any sharing of the preference object between
    // fragments comes from that provider's scope.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(ContactUsFragment instance,
      FESharedPreference feSharedPreference) {
    // The field is written directly from outside the fragment, so it must not be private, and a
    // repeated call replaces whatever was stored before.
    instance.feSharedPreference = feSharedPreference;
  }
}
