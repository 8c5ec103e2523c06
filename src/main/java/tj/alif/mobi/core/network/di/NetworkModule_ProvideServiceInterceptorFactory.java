/*
 * Feeds a Context, an OkHttpClient, a Moshi and SharedPreferences to the module's
 * provideServiceInterceptor, which yields a Retrofit.
 */
package tj.alif.mobi.core.network.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideServiceInterceptorFactory implements Factory<Retrofit> {
  /**
   * The module's result is checked here, and a null throws instead of being passed on.
   */
  public static Retrofit provideServiceInterceptor(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, Moshi moshi, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceInterceptor(context, okHttpClient, moshi, sharedPreferences));
  }
}
