/*
 * Provider of the chat OkHttpClient. Each get() obtains a ChuckerInterceptor and then an
 * HttpLoggingInterceptor from their providers and passes both to the module's
 * provideChatHttpClient, which assembles the client.
 */
package tj.alif.mobi.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideChatHttpClientFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideChatHttpClientFactory(NetworkModule module,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  // Both providers are called on every get(), so each new client receives whatever instances they
  // return. The argument order matches the module method's parameters.
  @Override
  public OkHttpClient get() {
    return provideChatHttpClient(module, chuckerInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  // Callable directly with ready interceptors. A null client from the module throws
  // NullPointerException instead of being returned.
  public static OkHttpClient provideChatHttpClient(NetworkModule module,
      ChuckerInterceptor chuckerInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideChatHttpClient(chuckerInterceptor, loggingInterceptor));
  }
}
