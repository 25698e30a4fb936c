/*
 * Injects a WebStoriesListFragment's feSharedPreference field from a Provider held in a final
 * field. injectMembers fetches a value from that provider each time and forwards it, with the
 * fragment, to the static injectFeSharedPreference, which performs the assignment. That static
 * method also works standalone when the value is already obtained.
 */
package com.zalsalio.android.webstories.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebStoriesListFragment_MembersInjector implements MembersInjector<WebStoriesListFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public WebStoriesListFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<WebStoriesListFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new WebStoriesListFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(WebStoriesListFragment instance) {
    // Calling get() per injection leaves it to the provider's scoping whether fragments receive
    // the same FESharedPreference.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(WebStoriesListFragment instance,
      FESharedPreference feSharedPreference) {
    // Assigns the field directly, which requires it to be non-private and accessible from this
    // package.
    instance.feSharedPreference = feSharedPreference;
  }
}
