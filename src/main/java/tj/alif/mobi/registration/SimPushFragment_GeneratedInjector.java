/*
 * Declares one void method that takes the SimPushFragment to inject.
 */
package tj.alif.mobi.registration;

public interface SimPushFragment_GeneratedInjector {
  void injectSimPushFragment(SimPushFragment simPushFragment);
}
