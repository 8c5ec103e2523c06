/*
 * Builds UploadRepositoryImpl objects for Dagger from providers of SdkContext, Schedulers,
 * MediaApi and SharedStorage. create() or the constructor stores the four providers and get()
 * resolves them. newInstance then passes the values to the repository constructor in the same
 * order.
 */
package com.fensanix.sdk.model.repository.upload;

import com.fensanix.sdk.api.MediaApi;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRepositoryImpl_Factory implements Factory<UploadRepositoryImpl> {
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<MediaApi> apiProvider;

  private final Provider<SharedStorage> storageProvider;

  public UploadRepositoryImpl_Factory(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<MediaApi> apiProvider,
      Provider<SharedStorage> storageProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public UploadRepositoryImpl get() {
    // Providers are resolved in argument order, SdkContext first and storage last. Each call
    // yields a new repository holding whatever objects the providers return at that moment.
    return newInstance(sdkContextProvider.get(), schedulersProvider.get(), apiProvider.get(), storageProvider.get());
  }

  public static UploadRepositoryImpl_Factory create(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<MediaApi> apiProvider,
      Provider<SharedStorage> storageProvider) {
    return new UploadRepositoryImpl_Factory(sdkContextProvider, schedulersProvider, apiProvider, storageProvider);
  }

  /**
   * Static, so code that already holds the four values can build a repository without providers.
   */
  public static UploadRepositoryImpl newInstance(SdkContext sdkContext, Schedulers schedulers,
      MediaApi api, SharedStorage storage) {
    return new UploadRepositoryImpl(sdkContext, schedulers, api, storage);
  }
}
