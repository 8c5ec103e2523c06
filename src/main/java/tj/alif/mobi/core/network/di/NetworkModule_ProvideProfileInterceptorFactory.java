/*
 * Turns a Context, an OkHttpClient, a Moshi and SharedPreferences into a value through the
 * module's provideProfileInterceptor; that value is a Retrofit.
 */
package tj.alif.mobi.core.network.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProfileInterceptorFactory implements Factory<Retrofit> {
  /**
   * A null from the module throws here instead of being passed on.
   */
  public static Retrofit provideProfileInterceptor(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, Moshi moshi, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInterceptor(context, okHttpClient, moshi, sharedPreferences));
  }
}
