/*
 * Exposes the OrderStatusViewModel key string through a Dagger Factory; get simply delegates to
 * provide.
 */
package tj.alif.mobi.card.orderStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Fails with an exception instead of returning null.
    return Preconditions.checkNotNullFromProvides(OrderStatusViewModel_HiltModules$KeyModule.provide());
  }
}
