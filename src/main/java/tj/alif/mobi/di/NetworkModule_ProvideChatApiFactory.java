/*
 * Provider of ChatApi. Each get() obtains a Retrofit instance from its provider and lets the
 * module's provideChatApi create the API.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.chat.ChatApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideChatApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideChatApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // The Retrofit instance comes from whatever provider was passed in, and it is requested again on
  // every call.
  @Override
  public ChatApi get() {
    return provideChatApi(module, retrofitProvider.get());
  }

  // A null API from the module throws NullPointerException.
  public static ChatApi provideChatApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideChatApi(retrofit));
  }
}
