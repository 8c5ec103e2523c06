/*
 * Item key function that returns null for every item, whatever its value.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

object NullItemKeyTwo : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?) = null
}
