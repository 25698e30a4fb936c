/*
 * Fills the iePreference field of a Settings object: injectMembers takes an FESharedPreference
 * from the stored provider and hands it to the static injectIePreference, which assigns it
 * directly.
 */
package com.zalsalio.android.settings.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Settings_MembersInjector implements MembersInjector<Settings> {
  private final Provider<FESharedPreference> iePreferenceProvider;

  public Settings_MembersInjector(Provider<FESharedPreference> iePreferenceProvider) {
    this.iePreferenceProvider = iePreferenceProvider;
  }

  public static MembersInjector<Settings> create(Provider<FESharedPreference> iePreferenceProvider) {
    return new Settings_MembersInjector(iePreferenceProvider);
  }

  @Override
  public void injectMembers(Settings instance) {
    injectIePreference(instance, iePreferenceProvider.get());
  }

  public static void injectIePreference(Settings instance, FESharedPreference iePreference) {
    // The field is written directly from this class, so it cannot be private in Settings.
    instance.iePreference = iePreference;
  }
}
