/*
 * Declares one method that takes a SalomOrderFragment for member injection.
 */
package tj.alif.mobi.salom;

public interface SalomOrderFragment_GeneratedInjector {
  void injectSalomOrderFragment(SalomOrderFragment salomOrderFragment);
}
