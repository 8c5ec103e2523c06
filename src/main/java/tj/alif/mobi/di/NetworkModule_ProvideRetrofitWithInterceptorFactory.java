/*
 * Supplies a Retrofit on each get() call by taking an OkHttpClient and a Moshi from their
 * providers and passing both to NetworkModule.provideRetrofitWithInterceptor. The static method
 * serves callers that already hold both objects.
 */
package tj.alif.mobi.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitWithInterceptorFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRetrofitWithInterceptorFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitWithInterceptor(module, clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit provideRetrofitWithInterceptor(NetworkModule instance, OkHttpClient client,
      Moshi moshi) {
    // The module's result goes through a not-null check that throws if it is null, so no caller
    // receives a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitWithInterceptor(client, moshi));
  }
}
