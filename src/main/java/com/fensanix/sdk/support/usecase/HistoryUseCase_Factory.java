/*
 * Builds HistoryUseCase objects from five providers: the SDK context, the schedulers, the SdkApi,
 * the shared storage and the history repository. The constructor and create() only hold the
 * providers. get() resolves all five and hands them to newInstance(), which calls the
 * HistoryUseCase constructor, so each get() yields a new use case object.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.api.SdkApi;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryUseCase_Factory implements Factory<HistoryUseCase> {
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  public HistoryUseCase_Factory(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<SdkApi> sdkApiProvider,
      Provider<SharedStorage> storageProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.storageProvider = storageProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryUseCase get() {
    // Providers are asked in argument order, context first and history repository last. An
    // exception from any of them stops the call before the use case is constructed.
    return newInstance(sdkContextProvider.get(), schedulersProvider.get(), sdkApiProvider.get(), storageProvider.get(), historyRepositoryProvider.get());
  }

  public static HistoryUseCase_Factory create(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<SdkApi> sdkApiProvider,
      Provider<SharedStorage> storageProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HistoryUseCase_Factory(sdkContextProvider, schedulersProvider, sdkApiProvider, storageProvider, historyRepositoryProvider);
  }

  // Direct construction path for callers that already hold the five dependencies; the parameter
  // order here must match the HistoryUseCase constructor.
  public static HistoryUseCase newInstance(SdkContext sdkContext, Schedulers schedulers,
      SdkApi sdkApi, SharedStorage storage, HistoryRepository historyRepository) {
    return new HistoryUseCase(sdkContext, schedulers, sdkApi, storage, historyRepository);
  }
}
