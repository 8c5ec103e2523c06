/*
 * Builds AtomMeIdDelegate objects for Dagger from four providers. Each get() call resolves the
 * profile repository, schedulers and contact form repository. The push token use case is handled
 * differently: its Provider is handed to the delegate itself, so the delegate controls when, and
 * how often, that use case is obtained.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.support.async.Schedulers;
import com.fensanix.sdk.support.usecase.UpdatePushTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomMeIdDelegate_Factory implements Factory<AtomMeIdDelegate> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UpdatePushTokenUseCase> updatePushTokenUseCaseProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  public AtomMeIdDelegate_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UpdatePushTokenUseCase> updatePushTokenUseCaseProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.updatePushTokenUseCaseProvider = updatePushTokenUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
  }

  public static AtomMeIdDelegate_Factory create(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UpdatePushTokenUseCase> updatePushTokenUseCaseProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider) {
    return new AtomMeIdDelegate_Factory(profileRepositoryProvider, updatePushTokenUseCaseProvider, schedulersProvider, contactFormRepositoryProvider);
  }

  /**
   * newInstance takes the push token use case as a Provider rather than an instance, matching the
   * delegate constructor, so callers must pass a provider and not a resolved
   * UpdatePushTokenUseCase.
   */
  public static AtomMeIdDelegate newInstance(ProfileRepository profileRepository,
      Provider<UpdatePushTokenUseCase> updatePushTokenUseCaseProvider, Schedulers schedulers,
      ContactFormRepository contactFormRepository) {
    return new AtomMeIdDelegate(profileRepository, updatePushTokenUseCaseProvider, schedulers, contactFormRepository);
  }

  @Override
  public AtomMeIdDelegate get() {
    // updatePushTokenUseCaseProvider is passed without calling get(), so building the delegate
    // does not create the use case; the other three providers are resolved here, left to right.
    return newInstance(profileRepositoryProvider.get(), updatePushTokenUseCaseProvider, schedulersProvider.get(), contactFormRepositoryProvider.get());
  }
}
