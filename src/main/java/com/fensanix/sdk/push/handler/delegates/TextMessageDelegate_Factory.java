/*
 * Builds TextMessageDelegate objects for Dagger from an SdkContext provider and a Schedulers
 * provider. get() resolves both and calls newInstance.
 */
package com.fensanix.sdk.push.handler.delegates;

import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextMessageDelegate_Factory implements Factory<TextMessageDelegate> {
  private final Provider<SdkContext> contextProvider;

  private final Provider<Schedulers> schedulersProvider;

  public TextMessageDelegate_Factory(Provider<SdkContext> contextProvider,
      Provider<Schedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TextMessageDelegate get() {
    // The context is resolved before the schedulers. Each call returns a distinct delegate, since
    // newInstance always calls the constructor.
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static TextMessageDelegate_Factory create(Provider<SdkContext> contextProvider,
      Provider<Schedulers> schedulersProvider) {
    return new TextMessageDelegate_Factory(contextProvider, schedulersProvider);
  }

  /**
   * Lets a delegate be built from ready values, bypassing the providers entirely.
   */
  public static TextMessageDelegate newInstance(SdkContext context, Schedulers schedulers) {
    return new TextMessageDelegate(context, schedulers);
  }
}
