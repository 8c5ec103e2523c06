/*
 * Builds SdkConfigUseCase objects from seven providers: the SDK context, the schedulers, the
 * shared storage, the SdkApi, the socket service, and the upload and rating repositories. The
 * providers stay unresolved until get() runs. At that point each is queried once and the results
 * go to newInstance(), which invokes the SdkConfigUseCase constructor. create() is the static way
 * to obtain a factory, and newInstance() serves callers that already hold the dependencies.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.api.SdkApi;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkConfigUseCase_Factory implements Factory<SdkConfigUseCase> {
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<SdkApi> sdkApiProvider;

  // Held like the other providers, so the socket service is only requested when get() runs, not
  // when this factory is built.
  private final Provider<JivoWebSocketService> jivoWebSocketServiceProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  public SdkConfigUseCase_Factory(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<SharedStorage> storageProvider,
      Provider<SdkApi> sdkApiProvider, Provider<JivoWebSocketService> jivoWebSocketServiceProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.jivoWebSocketServiceProvider = jivoWebSocketServiceProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public SdkConfigUseCase get() {
    // Arguments are evaluated left to right, so the context provider is queried first and the
    // rating repository provider last. If one throws, the later ones are not called.
    return newInstance(sdkContextProvider.get(), schedulersProvider.get(), storageProvider.get(), sdkApiProvider.get(), jivoWebSocketServiceProvider.get(), uploadRepositoryProvider.get(), ratingRepositoryProvider.get());
  }

  public static SdkConfigUseCase_Factory create(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<SharedStorage> storageProvider,
      Provider<SdkApi> sdkApiProvider, Provider<JivoWebSocketService> jivoWebSocketServiceProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    // Allocates a new factory on each call; nothing here caches or shares factories between
    // callers.
    return new SdkConfigUseCase_Factory(sdkContextProvider, schedulersProvider, storageProvider, sdkApiProvider, jivoWebSocketServiceProvider, uploadRepositoryProvider, ratingRepositoryProvider);
  }

  // The seven parameter types are all distinct, so a reordering mistake fails to compile instead
  // of passing the wrong dependency.
  public static SdkConfigUseCase newInstance(SdkContext sdkContext, Schedulers schedulers,
      SharedStorage storage, SdkApi sdkApi, JivoWebSocketService jivoWebSocketService,
      UploadRepository uploadRepository, RatingRepository ratingRepository) {
    return new SdkConfigUseCase(sdkContext, schedulers, storage, sdkApi, jivoWebSocketService, uploadRepository, ratingRepository);
  }
}
