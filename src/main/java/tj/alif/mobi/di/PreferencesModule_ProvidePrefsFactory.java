/*
 * Supplies SharedPreferences by taking a Context from contextProvider on each get() call and
 * passing it to PreferencesModule.providePrefs. A null result is rejected by the not-null check.
 */
package tj.alif.mobi.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePrefsFactory implements Provider<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePrefsFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on every call rather than stored, so this class holds no Context
    // reference of its own.
    return providePrefs(module, contextProvider.get());
  }

  public static SharedPreferences providePrefs(PreferencesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(context));
  }
}
