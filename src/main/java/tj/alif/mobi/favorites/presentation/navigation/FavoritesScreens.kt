/*
 * Composable entry points for the autopayment and favourites routes. Each screen reads its values
 * from the current NavBackStackEntry's bundle through routeArguments, and falls back to the values
 * its caller passes when that bundle lacks them. Every callback is wrapped so that the intent it
 * raises reaches AutoPaymentNavigationViewModel.navigationDispatcher. graphRoute turns an intent
 * back into a route string. The two provider lists share providersScreen, and each brings its own
 * mapping from provider intents to autopayment intents.
 */
package tj.alif.mobi.favorites.presentation.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import tj.alif.mobi.alifservices.presentation.screens.credits.SalomStatusScreen
import tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite.AddDepositeToFavorite
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusScreen
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.models.providers.toProviderFieldsModelList
import tj.alif.mobi.favorites.presentation.ProviderChecker
import tj.alif.mobi.favorites.presentation.screens.addToFavorite.AddToFavorite
import tj.alif.mobi.favorites.presentation.screens.autopayment.AutoPaymentScreen
import tj.alif.mobi.favorites.presentation.screens.autopayment.InfoAutoPaymentScreen
import tj.alif.mobi.favorites.presentation.screens.favorite.FavoriteScreen
import tj.alif.mobi.favorites.presentation.screens.scheduleScreens.ReSchedulePayment
import tj.alif.mobi.favorites.presentation.screens.scheduleScreens.SchedulePayment
import tj.alif.mobi.favorites.presentation.screens.topFavoritesScreen.TopFavorites
import tj.alif.mobi.providers.model.intent.ProviderNavIntent
import tj.alif.mobi.providers.presentation.Providers as ProvidersList

/**
 * The screens of FavoritesNavigation's routes. Each reads its route's arguments from the back stack
 * entry it is composed in and hands the intents it raises to the navigation view model.
 */
@Composable
private fun routeArguments(): Bundle? = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments

/** The route of FavoritesNavigation that an intent names by its navType, with its path values; null for a host's intent. */
internal fun AutoPaymentNavIntent.graphRoute(): String? = when (this) {
    is AutoPaymentNavIntent.Provider -> "${navType.label}/$id/${Uri.encode(title)}"
    is AutoPaymentNavIntent.ProviderChecker -> "${navType.label}/$id/$isFav"
    is AutoPaymentNavIntent.FavoriteProviderChecker -> "${navType.label}/$id/$isFav"
    is AutoPaymentNavIntent.DepositStatusScreen -> "${navType.label}/false"
    is AutoPaymentNavIntent.FavoriteDepositStatusChecker -> "${navType.label}/$isFav"
    is AutoPaymentNavIntent.CreditsStatusScreen -> "${navType.label}/false"
    is AutoPaymentNavIntent.AddToFavorite -> "${navType.label}/$id/$ownMobile"
    is AutoPaymentNavIntent.AddDepositToFavorite -> navType.label
    is AutoPaymentNavIntent.ScheduleAutoPayment -> "${navType.label}/$id/${Uri.encode(amount)}"
    is AutoPaymentNavIntent.ReScheduleAutoPayment -> "${navType.label}/$id"
    is AutoPaymentNavIntent.NavigateToInfoAutoPayment -> navType.label
    else -> null
}

/**
 * Neither click navigates by itself: a favourite becomes NavigateOnFavoriteClicked, and an
 * autopayment becomes NavigateToFavorite.
 */
@Composable
internal fun topFavoritesScreen(navigationViewModel: AutoPaymentNavigationViewModel) {
    TopFavorites(
        favItemClicked = { navigationViewModel.navigationDispatcher(AutoPaymentNavIntent.NavigateOnFavoriteClicked(fav = it)) },
        autoPaymentItemClicked = { navigationViewModel.navigationDispatcher(AutoPaymentNavIntent.NavigateToFavorite(autopayment = it)) },
    )
}

@Composable
internal fun addToFavoriteScreen(id: Int, navigationViewModel: AutoPaymentNavigationViewModel) {
    // getInt("id", id) takes the route's id or, if the bundle lacks the key, the caller's id; the
    // ?: id covers a composition with no back stack entry at all.
    AddToFavorite(
        id = routeArguments()?.getInt("id", id) ?: id,
        ownMobileProvider = routeArguments()?.getBoolean("isOwnMobile") ?: false,
        navigationDispatcher = navigationViewModel::navigationDispatcher,
    )
}

/**
 * isFav is fixed to true here, and saving returns to the favourites main screen instead of just
 * going back.
 */
@Composable
internal fun addDepositToFavoriteScreen(navigationViewModel: AutoPaymentNavigationViewModel) {
    AddDepositeToFavorite(
        isFav = true,
        onSave = { navigationViewModel.navigationDispatcher(AutoPaymentNavIntent.FavoritesMainScreen()) },
        navigateBack = { navigationViewModel.navigationDispatcher(AutoPaymentNavIntent.NavigateUp()) },
    )
}

/** A provider picked from a category is added to the favourites. */
@Composable
internal fun addToFavoriteProvidersScreen(id: Int, navigationViewModel: AutoPaymentNavigationViewModel) {
    // Browsing stays inside the add flow: a subcategory opens NavigateToAddFavorite with its id
    // and title, and a chosen provider opens AddToFavorite with its own-mobile flag.
    providersScreen(id, navigationViewModel) {
        when (it) {
            is ProviderNavIntent.OnProviderSelected -> AutoPaymentNavIntent.AddToFavorite(id = it.id, ownMobile = it.ownMobileProvider)
            is ProviderNavIntent.ProviderCategory -> AutoPaymentNavIntent.NavigateToAddFavorite(id = it.id, title = it.title)
            is ProviderNavIntent.DepositStatusScreen -> AutoPaymentNavIntent.AddDepositToFavorite(id = it.id)
            is ProviderNavIntent.CreditsStatusScreen -> AutoPaymentNavIntent.FavoriteCreditChecker()
            // The when is the lambda's result without an else, so it must cover every
            // ProviderNavIntent; a new kind of intent must be mapped here and in Providers before
            // the code compiles.
            ProviderNavIntent.NavigateUp -> AutoPaymentNavIntent.NavigateUp()
        }
    }
}

/** A provider picked from a category is checked before its autopayment is scheduled. */
@Composable
internal fun Providers(id: Int, navigationViewModel: AutoPaymentNavigationViewModel) {
    // Unlike the add-to-favourite list, a chosen provider first goes through ProviderChecker, and
    // a credit carries its id with the CreditsStatusScreen target.
    providersScreen(id, navigationViewModel) {
        when (it) {
            is ProviderNavIntent.OnProviderSelected -> AutoPaymentNavIntent.ProviderChecker(id = it.id)
            is ProviderNavIntent.ProviderCategory -> AutoPaymentNavIntent.Provider(id = it.id, title = it.title)
            is ProviderNavIntent.DepositStatusScreen -> AutoPaymentNavIntent.DepositStatusScreen(id = it.id)
            is ProviderNavIntent.CreditsStatusScreen ->
                AutoPaymentNavIntent.CreditsStatusScreen(navType = NavTarget.CreditsStatusScreen, id = it.id)
            ProviderNavIntent.NavigateUp -> AutoPaymentNavIntent.NavigateUp()
        }
    }
}

/**
 * Shared body of both provider lists: title and catID come from the route, catID falls back to id,
 * and intentOf translates each list intent before it is dispatched.
 */
@Composable
private fun providersScreen(
    id: Int,
    navigationViewModel: AutoPaymentNavigationViewModel,
    intentOf: (ProviderNavIntent) -> AutoPaymentNavIntent,
) {
    // Null when the composition's ViewModelStoreOwner is not a NavBackStackEntry; each value then
    // falls back to its parameter or default.
    val arguments = routeArguments()
    ProvidersList(
        title = arguments?.getString("title").orEmpty(),
        catID = arguments?.getInt("catID", id) ?: id,
        navigationDispatcher = { navigationViewModel.navigationDispatcher(intentOf(it)) },
    )
}

/**
 * hiltViewModel() is scoped to the current ViewModelStoreOwner, so each back stack entry of this
 * route gets its own view model.
 */
@Composable
internal fun favoritesAutoPaymentScreen(id: Int, navigationViewModel: AutoPaymentNavigationViewModel) {
    AutoPaymentScreen(viewModel = hiltViewModel(), id = id, navigationDispatcher = navigationViewModel::navigationDispatcher)
}

@Composable
internal fun favoritesFavScreen(navigationViewModel: AutoPaymentNavigationViewModel) {
    FavoriteScreen(viewModel = hiltViewModel(), navigationDispatcher = navigationViewModel::navigationDispatcher)
}

@Composable
internal fun providerCheckerScreen(navigationViewModel: AutoPaymentNavigationViewModel, onNavigateUp: () -> Unit) {
    val arguments = routeArguments()
    // With no route bundle the id is -1; a bundle that lacks "id" gives getInt's default, 0.
    ProviderChecker(
        id = arguments?.getInt("id") ?: -1,
        isFav = arguments?.getBoolean("isFav") ?: false,
    ) {
        // Every intent is still dispatched; NavigateUp also calls onNavigateUp first.
        if (it is AutoPaymentNavIntent.NavigateUp) onNavigateUp()
        navigationViewModel.navigationDispatcher(it)
    }
}

/** fields is the JSON list a host hands in; without one the fields the previous screen stored are used. */
@Composable
internal fun schedulePaymentScreen(
    id: Int,
    amount: String,
    navigationViewModel: AutoPaymentNavigationViewModel,
    startDest: String,
    fields: String,
) {
    // Any failure to parse the JSON becomes null, so malformed input falls back to the view
    // model's providersFields, the same as an empty list.
    val handed = runCatching { Gson().fromJson(fields, Array<ProviderFieldsModel>::class.java)?.toList() }.getOrNull()
    val arguments = routeArguments()
    // date is collected from the view model, so a date picked on another screen recomposes this
    // one. fromHome is true when the graph's start route begins with the ScheduleAutoPayment
    // label, that is, when the host opened the schedule directly.
    SchedulePayment(
        id = arguments?.getInt("id", id) ?: id,
        amount = arguments?.getString("amount") ?: amount,
        date = navigationViewModel.date.collectAsState().value,
        fromHome = startDest.startsWith(NavTarget.ScheduleAutoPayment.label),
        fields = if (handed.isNullOrEmpty()) navigationViewModel.providersFields else handed,
        navigationDispatcher = navigationViewModel::navigationDispatcher,
    )
}

@Composable
internal fun reSchedulePaymentScreen(id: Int, navigationViewModel: AutoPaymentNavigationViewModel, startDest: String) {
    // The same as scheduling, but with no amount or fields, and fromHome checked against the
    // ReScheduleAutoPayment label.
    ReSchedulePayment(
        id = routeArguments()?.getInt("id", id) ?: id,
        date = navigationViewModel.date.collectAsState().value,
        fromHome = startDest.startsWith(NavTarget.ReScheduleAutoPayment.label),
        navigationDispatcher = navigationViewModel::navigationDispatcher,
    )
}

/** A checked deposit or credit goes on to the schedule of its autopayment with the fields filled in. */
private fun scheduleFrom(navigationViewModel: AutoPaymentNavigationViewModel) =
    { serviceId: Int, amount: String, fields: List<FieldState> ->
        navigationViewModel.navigationDispatcher(
            AutoPaymentNavIntent.ScheduleAutoPayment(id = serviceId, amount = amount, fieldList = fields.toProviderFieldsModelList())
        )
    }

@Composable
internal fun depositStatusScreen(navigationViewModel: AutoPaymentNavigationViewModel) {
    // A saved deposit goes through scheduleFrom, which turns its FieldState list into
    // ProviderFieldsModel before dispatching ScheduleAutoPayment.
    DepositStatusScreen(
        isFav = routeArguments()?.getBoolean("isFav") ?: false,
        navigateTo = scheduleFrom(navigationViewModel),
        navigateBack = { navigationViewModel.navigationDispatcher(AutoPaymentNavIntent.NavigateUp()) },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun creditsStatusScreen(navigationViewModel: AutoPaymentNavigationViewModel) {
    // The credit screen shares scheduleFrom and the back handling with the deposit screen; the
    // opt-in is needed for SalomStatusScreen's experimental Material API.
    SalomStatusScreen(
        isFav = routeArguments()?.getBoolean("isFav") ?: false,
        navigateTo = scheduleFrom(navigationViewModel),
        navigateBack = { navigationViewModel.navigationDispatcher(AutoPaymentNavIntent.NavigateUp()) },
    )
}

@Composable
internal fun infoAutoPaymentScreen(navigationViewModel: AutoPaymentNavigationViewModel) {
    // No route values are read; the screen only raises intents.
    InfoAutoPaymentScreen(navigationDispatcher = navigationViewModel::navigationDispatcher)
}
