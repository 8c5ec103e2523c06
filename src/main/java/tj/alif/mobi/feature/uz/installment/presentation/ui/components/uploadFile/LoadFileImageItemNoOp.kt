/*
 * A shared () -> Unit object whose invoke does nothing.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.uploadFile

internal object LoadFileImageItemNoOp : () -> Unit {
    override fun invoke() {}
}
