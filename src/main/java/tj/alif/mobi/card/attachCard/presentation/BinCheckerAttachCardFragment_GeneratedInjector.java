/*
 * Declares the one method that supplies dependencies to a BinCheckerAttachCardFragment.
 */
package tj.alif.mobi.card.attachCard.presentation;

public interface BinCheckerAttachCardFragment_GeneratedInjector {
  void injectBinCheckerAttachCardFragment(BinCheckerAttachCardFragment binCheckerAttachCardFragment);
}
