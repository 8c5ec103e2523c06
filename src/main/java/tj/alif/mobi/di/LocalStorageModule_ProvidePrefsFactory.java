/*
 * Supplies SharedPreferences through Dagger's Factory. get() fetches a Context from
 * contextProvider and hands it, with the stored module, to providePrefs, which throws on a null
 * result.
 */
package tj.alif.mobi.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageModule_ProvidePrefsFactory implements Factory<SharedPreferences> {
  private final LocalStorageModule module;

  private final Provider<Context> contextProvider;

  public LocalStorageModule_ProvidePrefsFactory(LocalStorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call runs the module's providePrefs again with a new Context
   * lookup.
   */
  @Override
  public SharedPreferences get() {
    return providePrefs(module, contextProvider.get());
  }

  public static LocalStorageModule_ProvidePrefsFactory create(LocalStorageModule module,
      Provider<Context> contextProvider) {
    return new LocalStorageModule_ProvidePrefsFactory(module, contextProvider);
  }

  /**
   * Static entry point for callers that already hold the module and a Context, skipping the
   * Provider.
   */
  public static SharedPreferences providePrefs(LocalStorageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(context));
  }
}
