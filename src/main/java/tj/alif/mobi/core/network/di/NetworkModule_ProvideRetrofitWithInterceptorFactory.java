/*
 * Builds a Retrofit from a Context, an OkHttpClient, a Moshi and SharedPreferences by delegating
 * to the module's provideRetrofitWithInterceptor.
 */
package tj.alif.mobi.core.network.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitWithInterceptorFactory implements Factory<Retrofit> {
  /**
   * The four inputs reach the module unchanged and in the same order; a null result throws.
   */
  public static Retrofit provideRetrofitWithInterceptor(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, Moshi moshi, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitWithInterceptor(context, okHttpClient, moshi, sharedPreferences));
  }
}
