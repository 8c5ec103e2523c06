/*
 * Provider of the chat Retrofit instance. The module builds it from an OkHttpClient and a Moshi
 * instance that each get() obtains from the two injected providers.
 */
package tj.alif.mobi.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideChatRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<OkHttpClient> chatHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideChatRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> chatHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.chatHttpClientProvider = chatHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  // The client and Moshi are requested anew on every call; this class caches neither them nor the
  // Retrofit it returns.
  @Override
  public Retrofit get() {
    return provideChatRetrofit(module, chatHttpClientProvider.get(), moshiProvider.get());
  }

  // Static form shared with get(). A null Retrofit from the module is turned into a
  // NullPointerException.
  public static Retrofit provideChatRetrofit(NetworkModule module, OkHttpClient chatHttpClient,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(module.provideChatRetrofit(chatHttpClient, moshi));
  }
}
