/*
 * Returns the fully qualified OrderStatusViewModel class name as a key.
 */
package tj.alif.mobi.card.orderStatus;

public final class OrderStatusViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.card.orderStatus.OrderStatusViewModel";
  }
}
