/*
 * Declares the injection entry point that receives a TopUpToAlifMobiSecondFragment instance.
 */
package tj.alif.mobi.topuptoalifmobi;

public interface TopUpToAlifMobiSecondFragment_GeneratedInjector {
  void injectTopUpToAlifMobiSecondFragment(TopUpToAlifMobiSecondFragment topUpToAlifMobiSecondFragment);
}
