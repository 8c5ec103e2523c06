/*
 * Builds ContactFormRepositoryImpl for Dagger from four providers: Schedulers, SharedStorage,
 * Moshi and a Transmitter. The constructor and create() only store the providers, so nothing is
 * resolved until get() runs. get() then pulls each dependency and passes them to newInstance() in
 * the order the repository constructor declares. newInstance() can also be called directly when
 * the dependencies already exist.
 */
package com.fensanix.sdk.model.repository.contacts;

import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.socket.transmitter.Transmitter;
import com.fensanix.sdk.support.async.Schedulers;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactFormRepositoryImpl_Factory implements Factory<ContactFormRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Transmitter> messageTransmitterProvider;

  public ContactFormRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<Moshi> moshiProvider,
      Provider<Transmitter> messageTransmitterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.moshiProvider = moshiProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
  }

  public static ContactFormRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<Moshi> moshiProvider,
      Provider<Transmitter> messageTransmitterProvider) {
    return new ContactFormRepositoryImpl_Factory(schedulersProvider, storageProvider, moshiProvider, messageTransmitterProvider);
  }

  public static ContactFormRepositoryImpl newInstance(Schedulers schedulers, SharedStorage storage,
      Moshi moshi, Transmitter messageTransmitter) {
    // The argument order must match the repository constructor (schedulers, storage, moshi,
    // messageTransmitter); the four types differ, so a mismatch fails to compile.
    return new ContactFormRepositoryImpl(schedulers, storage, moshi, messageTransmitter);
  }

  @Override
  public ContactFormRepositoryImpl get() {
    // Dependencies are resolved left to right: schedulers, storage, Moshi, then the transmitter.
    // If any provider throws, no repository is created and the values already fetched go unused.
    return newInstance(schedulersProvider.get(), storageProvider.get(), moshiProvider.get(), messageTransmitterProvider.get());
  }
}
