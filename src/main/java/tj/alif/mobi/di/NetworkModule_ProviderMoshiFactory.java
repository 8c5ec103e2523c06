/*
 * Supplies Moshi by calling NetworkModule.providerMoshi on the held module each time get() runs,
 * and rejects a null result through the not-null check.
 */
package tj.alif.mobi.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProviderMoshiFactory implements Provider<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProviderMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return providerMoshi(module);
  }

  public static Moshi providerMoshi(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerMoshi());
  }
}
