/*
 * Hands a Context, a ChuckerInterceptor and an HttpLoggingInterceptor to the module's
 * provideSearchHttpClientWithInterceptor and returns the OkHttpClient it builds.
 */
package tj.alif.mobi.core.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideSearchHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  /**
   * A null from the module throws here, so a broken client setup fails at this point and not at
   * the first request.
   */
  public static OkHttpClient provideSearchHttpClientWithInterceptor(NetworkModule instance,
      Context context, ChuckerInterceptor chuckerInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHttpClientWithInterceptor(context, chuckerInterceptor, httpLoggingInterceptor));
  }
}
