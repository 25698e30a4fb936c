/*
 * Sets the feSharedPreference field of a WebStoriesFragment using a Provider passed in at
 * construction. On each injectMembers call the provider's get() result goes to the static
 * injectFeSharedPreference, which assigns the field. Callers holding a value already can invoke
 * that static method without the provider.
 */
package com.zalsalio.android.webstories.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebStoriesFragment_MembersInjector implements MembersInjector<WebStoriesFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public WebStoriesFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<WebStoriesFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new WebStoriesFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(WebStoriesFragment instance) {
    // The provider is queried on each injection, so sharing of the FESharedPreference across
    // fragments follows the provider's scope.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(WebStoriesFragment instance,
      FESharedPreference feSharedPreference) {
    // A plain field assignment; WebStoriesFragment.feSharedPreference must therefore be
    // non-private and visible in this package.
    instance.feSharedPreference = feSharedPreference;
  }
}
