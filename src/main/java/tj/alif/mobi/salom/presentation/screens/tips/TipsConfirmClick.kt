package tj.alif.mobi.salom.presentation.screens.tips

// Name of the top-level @Composable function that contains this lambda: "TipsConfirmBottomSheet"
internal class TipsConfirmClick(
  private val onConfirmClick: () -> Unit,
) : Function0<Unit> {
  /**
   * Only forwards to the confirm callback. It adds no state or arguments.
   */
  override operator fun invoke() {
    onConfirmClick()
  }
}
