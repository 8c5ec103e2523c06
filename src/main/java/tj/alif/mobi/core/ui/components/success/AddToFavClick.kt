/*
 * Wraps an add-to-favourites callback as a function object that runs it on invoke.
 */
package tj.alif.mobi.core.ui.components.success

internal class AddToFavClick(
    private val addToFavClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        addToFavClicked()
    }

}
