/*
 * Builds UpdatePushTokenUseCase objects from five providers: the SDK context, the schedulers, the
 * shared storage, the PushApi and the profile repository. The constructor and create() only store
 * the providers. Each get() call queries all five and passes them to newInstance(), which runs the
 * UpdatePushTokenUseCase constructor, so repeated get() calls produce separate use case objects.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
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
public final class UpdatePushTokenUseCase_Factory implements Factory<UpdatePushTokenUseCase> {
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UpdatePushTokenUseCase_Factory(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<SharedStorage> storageProvider,
      Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.pushApiProvider = pushApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UpdatePushTokenUseCase get() {
    // Each provider is queried once per call, in argument order from context to profile
    // repository. A failure in one skips the rest and builds nothing.
    return newInstance(sdkContextProvider.get(), schedulersProvider.get(), storageProvider.get(), pushApiProvider.get(), profileRepositoryProvider.get());
  }

  public static UpdatePushTokenUseCase_Factory create(Provider<SdkContext> sdkContextProvider,
      Provider<Schedulers> schedulersProvider, Provider<SharedStorage> storageProvider,
      Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UpdatePushTokenUseCase_Factory(sdkContextProvider, schedulersProvider, storageProvider, pushApiProvider, profileRepositoryProvider);
  }

  // Bypasses the providers for callers that already hold the dependencies; keep the parameter
  // order aligned with the UpdatePushTokenUseCase constructor.
  public static UpdatePushTokenUseCase newInstance(SdkContext sdkContext, Schedulers schedulers,
      SharedStorage storage, PushApi pushApi, ProfileRepository profileRepository) {
    return new UpdatePushTokenUseCase(sdkContext, schedulers, storage, pushApi, profileRepository);
  }
}
