/*
 * A single shared no-op callback for any place that takes a () -> Unit.
 */
package tj.alif.mobi.home.ui.home

data object StatusIdentCallback : () -> Unit {
    override fun invoke() {
        // не требуется
    }

}
