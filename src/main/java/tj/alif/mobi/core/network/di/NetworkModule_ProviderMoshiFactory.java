/*
 * Supplies a Moshi from the module's providerMoshi; the module is the only dependency, so get
 * simply forwards the stored module.
 */
package tj.alif.mobi.core.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProviderMoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProviderMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return providerMoshi(module);
  }

  /**
   * Throws if the module's providerMoshi returns null.
   */
  public static Moshi providerMoshi(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerMoshi());
  }
}
