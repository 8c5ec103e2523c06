/*
 * Function object passing each new slider position, unchanged, to sliderPositionChanged.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

private class SliderPositionHandler(
    private val sliderPositionChanged: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(position: Float) {
        sliderPositionChanged(position)
    }
}
