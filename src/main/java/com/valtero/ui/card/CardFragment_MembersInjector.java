/*
 * Sets a CardFragment's shPreferences field from a Dagger provider. injectMembers asks the
 * provider for an instance on each call and passes it to the static injectShPreferences. That
 * method writes the field directly, so the field cannot be private.
 */
package com.valtero.ui.card;

import com.valtero.data.local.ShPreferences;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<ShPreferences> shPreferencesProvider;

  public CardFragment_MembersInjector(Provider<ShPreferences> shPreferencesProvider) {
    this.shPreferencesProvider = shPreferencesProvider;
  }

  public static MembersInjector<CardFragment> create(Provider<ShPreferences> shPreferencesProvider) {
    return new CardFragment_MembersInjector(shPreferencesProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.card.CardFragment.shPreferences")
  public static void injectShPreferences(CardFragment instance, ShPreferences shPreferences) {
    instance.shPreferences = shPreferences;
  }
}
