/*
 * Declares the one method that injects dependencies into a given MyQRFragment instance.
 */
package tj.alif.mobi.myqr;

public interface MyQRFragment_GeneratedInjector {
  void injectMyQRFragment(MyQRFragment fragment);
}
