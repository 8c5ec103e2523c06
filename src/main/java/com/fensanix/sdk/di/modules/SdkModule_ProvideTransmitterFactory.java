/*
 * Supplies the Transmitter interface by handing a DefaultTransmitter to
 * SdkModule.provideTransmitter, so the code that injects it depends only on the interface. The
 * DefaultTransmitter is pulled from its Provider on each get call.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.socket.transmitter.DefaultTransmitter;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideTransmitterFactory implements Factory<Transmitter> {
  private final SdkModule module;

  /**
   * This provides the concrete DefaultTransmitter, which the module then exposes as the
   * Transmitter type.
   */
  private final Provider<DefaultTransmitter> transmitterProvider;

  public SdkModule_ProvideTransmitterFactory(SdkModule module,
      Provider<DefaultTransmitter> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public Transmitter get() {
    return provideTransmitter(module, transmitterProvider.get());
  }

  public static SdkModule_ProvideTransmitterFactory create(SdkModule module,
      Provider<DefaultTransmitter> transmitterProvider) {
    return new SdkModule_ProvideTransmitterFactory(module, transmitterProvider);
  }

  public static Transmitter provideTransmitter(SdkModule instance,
      DefaultTransmitter transmitter) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransmitter(transmitter));
  }
}
