/*
 * Adapts LocalStorageModule.provideContentResolver to Dagger's Factory. get() takes a Context from
 * contextProvider and passes it, with the stored module, to the static helper, which calls the
 * module and throws on a null result.
 */
package tj.alif.mobi.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final LocalStorageModule module;

  private final Provider<Context> contextProvider;

  public LocalStorageModule_ProvideContentResolverFactory(LocalStorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call asks contextProvider again and reruns the module method.
   */
  @Override
  public ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static LocalStorageModule_ProvideContentResolverFactory create(LocalStorageModule module,
      Provider<Context> contextProvider) {
    return new LocalStorageModule_ProvideContentResolverFactory(module, contextProvider);
  }

  /**
   * Callers that already hold the module and a Context can use this without a factory instance.
   */
  public static ContentResolver provideContentResolver(LocalStorageModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
