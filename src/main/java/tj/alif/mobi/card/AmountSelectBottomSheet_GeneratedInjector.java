/*
 * Declares a single method that receives an AmountSelectBottomSheet so that its dependencies can
 * be injected.
 */
package tj.alif.mobi.card;

public interface AmountSelectBottomSheet_GeneratedInjector {
  void injectAmountSelectBottomSheet(AmountSelectBottomSheet amountSelectBottomSheet);
}
