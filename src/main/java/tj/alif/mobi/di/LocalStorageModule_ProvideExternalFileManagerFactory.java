/*
 * Supplies an IInternalStorageManager through Dagger's Factory by passing a Context from
 * contextProvider to LocalStorageModule.provideExternalFileManager. A null result throws instead
 * of being returned.
 */
package tj.alif.mobi.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.repositories.IInternalStorageManager;

public final class LocalStorageModule_ProvideExternalFileManagerFactory implements Factory<IInternalStorageManager> {
  private final LocalStorageModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the module and provider, so no Context is requested until get() runs.
   */
  public LocalStorageModule_ProvideExternalFileManagerFactory(LocalStorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Keeps no instance between calls, so each get() runs the module method again with a freshly
   * obtained Context.
   */
  @Override
  public IInternalStorageManager get() {
    return provideExternalFileManager(module, contextProvider.get());
  }

  public static LocalStorageModule_ProvideExternalFileManagerFactory create(LocalStorageModule module,
      Provider<Context> contextProvider) {
    return new LocalStorageModule_ProvideExternalFileManagerFactory(module, contextProvider);
  }

  public static IInternalStorageManager provideExternalFileManager(LocalStorageModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalFileManager(context));
  }
}
