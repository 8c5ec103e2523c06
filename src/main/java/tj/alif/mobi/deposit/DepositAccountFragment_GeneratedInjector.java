/*
 * Declares the single method used to fill the injected fields of a given DepositAccountFragment.
 */
package tj.alif.mobi.deposit;

public interface DepositAccountFragment_GeneratedInjector {
  void injectDepositAccountFragment(DepositAccountFragment depositAccountFragment);
}
