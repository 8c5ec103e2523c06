/*
 * Hands a Context, a ChuckerInterceptor and an HttpLoggingInterceptor to the module's
 * provideProfileHttpClientWithInterceptor and returns the OkHttpClient it builds.
 */
package tj.alif.mobi.core.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideProfileHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  /**
   * Throws rather than return null, so a module method that yields null fails at this point and
   * not later at a network call.
   */
  public static OkHttpClient provideProfileHttpClientWithInterceptor(NetworkModule instance,
      Context context, ChuckerInterceptor chuckerInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileHttpClientWithInterceptor(context, chuckerInterceptor, httpLoggingInterceptor));
  }
}
