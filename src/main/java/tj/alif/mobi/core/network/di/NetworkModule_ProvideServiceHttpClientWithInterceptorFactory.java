/*
 * Passes a Context, a ChuckerInterceptor and an HttpLoggingInterceptor to the module's
 * provideServiceHttpClientWithInterceptor and returns the OkHttpClient built from them.
 */
package tj.alif.mobi.core.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideServiceHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  /**
   * Throws rather than return null, so a module method that yields null fails here and not later
   * when a request is made.
   */
  public static OkHttpClient provideServiceHttpClientWithInterceptor(NetworkModule instance,
      Context context, ChuckerInterceptor chuckerInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceHttpClientWithInterceptor(context, chuckerInterceptor, httpLoggingInterceptor));
  }
}
