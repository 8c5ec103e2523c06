/*
 * Assembles an AuthRepository for Dagger from four dependencies. get() resolves the push API, auth
 * API, Context and SharedPreferences providers, passes them with the stored module to
 * provideAuthRepository, and throws if the module returns null.
 */
package tj.alif.mobi.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.core.network.retrofit.AuthApi;
import tj.alif.mobi.core.network.retrofit.PushApi;
import tj.alif.mobi.repositories.auth.AuthRepository;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Keeps the four providers unresolved; none is called until get(), so creating the factory asks
   * nothing of them.
   */
  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<PushApi> pushApiProvider, Provider<AuthApi> authApiProvider,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
    this.authApiProvider = authApiProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Java evaluates these arguments left to right, so the providers are asked in the order pushApi,
   * authApi, context, sharedPreferences. If one throws, the later ones are not asked and the
   * module is never called.
   */
  @Override
  public AuthRepository get() {
    return provideAuthRepository(module, pushApiProvider.get(), authApiProvider.get(), contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<PushApi> pushApiProvider, Provider<AuthApi> authApiProvider,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, pushApiProvider, authApiProvider, contextProvider, sharedPreferencesProvider);
  }

  /**
   * The parameter order matches the module method: pushApi, authApi, context, sharedPreferences.
   */
  public static AuthRepository provideAuthRepository(RepositoryModule instance, PushApi pushApi,
      AuthApi authApi, Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(pushApi, authApi, context, sharedPreferences));
  }
}
