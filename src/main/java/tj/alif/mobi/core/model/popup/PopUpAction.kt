/*
 * Four singleton menu actions in a sealed hierarchy, so when-expressions over them can be
 * exhaustive.
 */
package tj.alif.mobi.core.model.popup

sealed class PopUpAction {
    object Rename : PopUpAction()
    object Pin : PopUpAction()
    object Unpin : PopUpAction()
    object Delete : PopUpAction()
}
