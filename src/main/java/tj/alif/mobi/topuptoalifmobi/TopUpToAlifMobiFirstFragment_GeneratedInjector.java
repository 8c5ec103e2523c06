/*
 * Declares the injection entry point that receives a TopUpToAlifMobiFirstFragment instance.
 */
package tj.alif.mobi.topuptoalifmobi;

public interface TopUpToAlifMobiFirstFragment_GeneratedInjector {
  void injectTopUpToAlifMobiFirstFragment(TopUpToAlifMobiFirstFragment topUpToAlifMobiFirstFragment);
}
