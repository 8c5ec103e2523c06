/*
 * Enumerates navigation destinations, each paired with a string label. Every label is distinct,
 * and several differ from their constant's name, such as Provider with "providers". Renaming a
 * constant therefore leaves its label, and any matching on that label, unchanged.
 */
package tj.alif.mobi.favorites.presentation.navigation

enum class NavTarget(val label: String) {
    FavoritesMainScreen(label = "favorites"),
    ProviderChecker("providerChecker"),
    AddToFavoriteProviders("addToFavoriteProviders"),
    AddToFavorite("addToFavorite"),
    Provider(label = "providers"),
    ScheduleAutoPayment(label = "schedulePayment"),
    ReScheduleAutoPayment(label = "reSchedulePayment"),
    DepositStatusScreen("depositStatus"),
    AddDepositToFavoriteScreen("addDepositToFavorite"),
    CreditsStatusScreen(label = "creditsStatusScreen"),
    NavigateUp(label = "navigateUp"),
    NavigateToCalendar(label = "openCalendar"),
    NavigateToFragment("goToFragment"),
    NavigateToSuccessFragment(label = "goToSuccessFragment"),
    NavigateToInfoAutoPayment(label = "goToInfoAutoPayment");

}
