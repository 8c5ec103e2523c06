/*
 * Four singleton support targets; because the interface is sealed, a when over them can omit else.
 */
package tj.alif.mobi.core.model.installment

sealed interface SupportNavigation {
    object Chat : SupportNavigation
    object TelegramBot : SupportNavigation
    object Call : SupportNavigation
    object Default : SupportNavigation
}
