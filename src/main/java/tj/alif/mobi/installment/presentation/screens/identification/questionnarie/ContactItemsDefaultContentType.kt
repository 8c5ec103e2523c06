/*
 * Content-type function returning null for any item, so all items share one type.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

internal object ContactItemsDefaultContentType: (Any) -> Any? {
	override fun invoke(item: Any): Any? = null
}
