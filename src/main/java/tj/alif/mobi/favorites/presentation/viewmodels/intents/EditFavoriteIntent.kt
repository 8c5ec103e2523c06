package tj.alif.mobi.favorites.presentation.viewmodels.intents

/** The favourite edit sheet's text changes, handed to EditFavoriteVIewModel. */
sealed interface EditFavoriteIntent {
    data class ChangeTitleEditBottomSheet(val value: String) : EditFavoriteIntent
    data class ChangeAmountEditBottomSheet(val value: String) : EditFavoriteIntent
}
