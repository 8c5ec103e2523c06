/*
 * Declares the injection entry point that receives a TopUpToAlifMobiFragment instance.
 */
package tj.alif.mobi.topuptoalifmobi;

public interface TopUpToAlifMobiFragment_GeneratedInjector {
  void injectTopUpToAlifMobiFragment(TopUpToAlifMobiFragment topUpToAlifMobiFragment);
}
