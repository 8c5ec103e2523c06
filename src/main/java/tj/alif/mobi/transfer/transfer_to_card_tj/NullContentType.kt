/*
 * Content-type function that returns null for any item it is given.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

internal val nullContentType: (Any?) -> Nothing? = { null }
