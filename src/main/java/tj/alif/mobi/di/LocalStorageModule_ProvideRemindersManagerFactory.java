/*
 * Supplies a RemindersManager through Dagger's Factory by passing a Context from contextProvider
 * to LocalStorageModule.provideRemindersManager. It throws if that call returns null.
 */
package tj.alif.mobi.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.core.localstorage.utils.RemindersManager;

public final class LocalStorageModule_ProvideRemindersManagerFactory implements Factory<RemindersManager> {
  private final LocalStorageModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores the provider unresolved, so building this factory does not need a Context yet.
   */
  public LocalStorageModule_ProvideRemindersManagerFactory(LocalStorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Runs the module method on every call, because this class holds no RemindersManager of its own.
   */
  @Override
  public RemindersManager get() {
    return provideRemindersManager(module, contextProvider.get());
  }

  public static LocalStorageModule_ProvideRemindersManagerFactory create(LocalStorageModule module,
      Provider<Context> contextProvider) {
    return new LocalStorageModule_ProvideRemindersManagerFactory(module, contextProvider);
  }

  /**
   * Applies the same null check as get() and can be called directly with a Context already
   * obtained.
   */
  public static RemindersManager provideRemindersManager(LocalStorageModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemindersManager(context));
  }
}
