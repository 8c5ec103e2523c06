/*
 * Declares one method that takes a SalomOrderSuccess for member injection.
 */
package tj.alif.mobi.salom;

public interface SalomOrderSuccess_GeneratedInjector {
  void injectSalomOrderSuccess(SalomOrderSuccess salomOrderSuccess);
}
