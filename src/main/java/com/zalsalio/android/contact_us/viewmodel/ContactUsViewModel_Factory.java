/*
 * Produces ContactUsViewModel instances for Dagger. get() pulls an FERepository from the stored
 * provider and passes it to newInstance, which constructs the ViewModel. create() only builds a
 * new factory around the supplied provider.
 */
package com.zalsalio.android.contact_us.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public ContactUsViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // Nothing is cached here, so every call yields a separate ContactUsViewModel with a repository
    // freshly requested from the provider.
    return newInstance(feRepositoryProvider.get());
  }

  public static ContactUsViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new ContactUsViewModel_Factory(feRepositoryProvider);
  }

  public static ContactUsViewModel newInstance(FERepository feRepository) {
    return new ContactUsViewModel(feRepository);
  }
}
