/*
 * Ignores its Unit argument and calls the view model's checkRamadanTime.
 */
package tj.alif.mobi.home.presentation.viewmodels

private class RamadanTimeChecker(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(unit: Unit) {
        model.checkRamadanTime()
    }
}
