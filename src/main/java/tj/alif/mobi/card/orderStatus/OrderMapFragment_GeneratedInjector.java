/*
 * Declares the one method that supplies dependencies to an OrderMapFragment.
 */
package tj.alif.mobi.card.orderStatus;

public interface OrderMapFragment_GeneratedInjector {
  void injectOrderMapFragment(OrderMapFragment orderMapFragment);
}
