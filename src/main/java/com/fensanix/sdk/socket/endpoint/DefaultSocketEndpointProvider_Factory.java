/*
 * Builds DefaultSocketEndpointProvider objects for Dagger from SdkContext and SharedStorage
 * providers. get() resolves both and hands them to newInstance, the only call to the constructor
 * in this class.
 */
package com.fensanix.sdk.socket.endpoint;

import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSocketEndpointProvider_Factory implements Factory<DefaultSocketEndpointProvider> {
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<SharedStorage> storageProvider;

  public DefaultSocketEndpointProvider_Factory(Provider<SdkContext> sdkContextProvider,
      Provider<SharedStorage> storageProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DefaultSocketEndpointProvider get() {
    // SdkContext is resolved before storage. Every call constructs a new endpoint provider rather
    // than returning an earlier one.
    return newInstance(sdkContextProvider.get(), storageProvider.get());
  }

  public static DefaultSocketEndpointProvider_Factory create(Provider<SdkContext> sdkContextProvider,
      Provider<SharedStorage> storageProvider) {
    return new DefaultSocketEndpointProvider_Factory(sdkContextProvider, storageProvider);
  }

  /**
   * Static path for building an endpoint provider from ready values without any providers.
   */
  public static DefaultSocketEndpointProvider newInstance(SdkContext sdkContext,
      SharedStorage storage) {
    return new DefaultSocketEndpointProvider(sdkContext, storage);
  }
}
