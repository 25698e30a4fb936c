/*
 * Assigns a WebViewFragment's feSharedPreference field using a Provider stored at construction.
 * Each injectMembers call asks the provider for a value and hands it to the static
 * injectFeSharedPreference, which writes the field. The static method remains usable on its own
 * when a value is already available.
 */
package com.zalsalio.android.webview.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public WebViewFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new WebViewFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // The provider is called per injection, so whether instances share an FESharedPreference
    // depends on its scope.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(WebViewFragment instance,
      FESharedPreference feSharedPreference) {
    // Direct assignment, requiring the field to be non-private and reachable from this package.
    instance.feSharedPreference = feSharedPreference;
  }
}
