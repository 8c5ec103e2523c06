package tj.alif.mobi.installment.presentation.viewmodels

import tj.alif.mobi.installment.data.models.NavigationData

// Ignores the navigation data it receives
suspend fun findNavigationHandler(navigationData : NavigationData?){
}
