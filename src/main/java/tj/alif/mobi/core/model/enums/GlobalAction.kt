/*
 * Pairs four global actions with camelCase strings, and CREDITS maps to "openCredits".
 */
package tj.alif.mobi.core.model.enums

enum class GlobalAction(val value: String) {
    DEEPLINK(value = "deeplink"),
    OPENTRANSFERCATEGORY(value = "openTransferCategory"),
    CREDITS(value = "openCredits"),
    TIMER(value = "timer"),
}
