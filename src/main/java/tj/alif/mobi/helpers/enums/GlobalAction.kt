/*
 * A single action constant whose value is a camel-case string.
 */
package tj.alif.mobi.helpers.enums

enum class GlobalAction(val value: String) {
    OPENTRANSFERCATEGORY("openTransferCategory")
}
