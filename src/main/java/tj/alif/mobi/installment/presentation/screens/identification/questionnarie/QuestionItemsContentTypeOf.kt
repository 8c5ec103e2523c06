/*
 * Turns an item-level content-type function into an index-based one by looking up items[index]
 * first.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

internal class QuestionItemsContentTypeOf(
	private val contentType: ((Any?) -> Any?),
	private val items: List<Any?>,
) : (Int) -> Any? {

	override operator fun invoke(index: Int): Any? = contentType(items[index])
}
