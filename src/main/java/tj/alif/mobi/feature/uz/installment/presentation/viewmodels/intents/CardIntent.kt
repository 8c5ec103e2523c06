/*
 * Three argument-free card actions a card view model can receive.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

sealed interface CardIntent {
    object SendCards : CardIntent

    object ReloadCards : CardIntent

    object MakeDefault : CardIntent
}
