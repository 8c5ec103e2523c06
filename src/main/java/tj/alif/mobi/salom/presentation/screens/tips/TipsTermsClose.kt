package tj.alif.mobi.salom.presentation.screens.tips

// Name of the top-level @Composable function that contains this lambda: "TipsTermsBottomSheet"
internal class TipsTermsClose(
  private val onCloseClicked: () -> Unit,
) : Function0<Unit> {
  /**
   * Only forwards to the close callback. It adds no state or arguments.
   */
  override operator fun invoke() {
    onCloseClicked()
  }
}
