/*
 * Declares the one method that Hilt's generated component implements to inject dependencies into
 * this fragment.
 */
package tj.alif.mobi.ui;

public interface InstallmentFragment_GeneratedInjector {
  void injectInstallmentFragment(InstallmentFragment installmentFragment);
}
