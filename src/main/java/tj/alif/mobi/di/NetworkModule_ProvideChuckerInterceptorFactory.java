/*
 * Provider of ChuckerInterceptor that delegates each get() to the module's
 * provideChuckerInterceptor, which needs no other dependency.
 */
package tj.alif.mobi.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideChuckerInterceptorFactory implements Provider {
  private final NetworkModule module;

  public NetworkModule_ProvideChuckerInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ChuckerInterceptor get() {
    return provideChuckerInterceptor(module);
  }

  // A null interceptor from the module throws NullPointerException.
  public static ChuckerInterceptor provideChuckerInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideChuckerInterceptor());
  }
}
