/*
 * A shared no-op callback for UI slots that need an action but should do nothing.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

internal object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
