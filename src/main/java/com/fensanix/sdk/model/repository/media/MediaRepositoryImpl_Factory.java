/*
 * Supplies MediaRepositoryImpl to Dagger from a MediaApi provider and a Schedulers provider. get()
 * resolves both and passes them to newInstance(), which callers can also use directly.
 */
package com.fensanix.sdk.model.repository.media;

import com.fensanix.sdk.api.MediaApi;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRepositoryImpl_Factory implements Factory<MediaRepositoryImpl> {
  private final Provider<MediaApi> apiProvider;

  private final Provider<Schedulers> schedulersProvider;

  public MediaRepositoryImpl_Factory(Provider<MediaApi> apiProvider,
      Provider<Schedulers> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MediaRepositoryImpl_Factory create(Provider<MediaApi> apiProvider,
      Provider<Schedulers> schedulersProvider) {
    return new MediaRepositoryImpl_Factory(apiProvider, schedulersProvider);
  }

  /**
   * The API comes first in the argument list, unlike factories here that lead with Schedulers;
   * since the types differ, a swapped call fails to compile.
   */
  public static MediaRepositoryImpl newInstance(MediaApi api, Schedulers schedulers) {
    return new MediaRepositoryImpl(api, schedulers);
  }

  @Override
  public MediaRepositoryImpl get() {
    // Both providers are queried on every call, so a new repository is built each time.
    return newInstance(apiProvider.get(), schedulersProvider.get());
  }
}
