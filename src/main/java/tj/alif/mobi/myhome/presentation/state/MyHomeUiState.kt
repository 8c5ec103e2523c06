/*
 * Holds everything the home screen shows as one immutable value: loading flags, the loaded home
 * and its favorites, rename and delete outcomes, dialog and bottom-sheet visibility, and snackbar
 * kind.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.myhome.data.model.actions.SnackBarType
import tj.alif.mobi.myhome.data.model.response.MyHomeData

/**
 * Defaults describe a fresh screen with no data or favorites, every flag false, homeId 0, snackbar
 * DEFAULT and paymentRoute "payment_screen"; fields change only through copy.
 */
data class MyHomeUiState(
    val loading: Boolean = false,
    val homeId: Int = 0,
    val data: MyHomeData? = null,
    val renameLoading: Boolean = false,
    val errorMessage: String = "",
    val isRenameSuccess: Boolean = false,
    val isDeleteSuccess: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val loadingFavorites: Boolean = false,
    val favorites: List<FavoriteData> = emptyList(),
    val providerUrl: String = "",
    val showFavoriteDeleteDialog: Boolean = false,
    val selectedFavorite: FavoriteData? = null,
    val openUpdateBottomSheet: Boolean = false,
    val snackBarType: SnackBarType = SnackBarType.DEFAULT,
    val paymentRoute: String = "payment_screen",
    val loadingBalance: Boolean = false
)
