/*
 * Declares the one method an implementing component calls to inject dependencies into a
 * MiniAppBottomSheetFragment.
 */
package tj.alif.mobi.feature.miniapp;

public interface MiniAppBottomSheetFragment_GeneratedInjector {
  void injectMiniAppBottomSheetFragment(MiniAppBottomSheetFragment miniAppBottomSheetFragment);
}
