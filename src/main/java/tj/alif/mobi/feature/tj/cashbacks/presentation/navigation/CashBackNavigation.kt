package tj.alif.mobi.feature.tj.cashbacks.presentation.navigation

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.gson.Gson
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.CashbackDetailScreen
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.CashbackTop

/**
 * The cashback screens: the stores list and a store's cashbacks. startDest is a route, the detail
 * one with its cashBackDetail query (a store as Uri-encoded Gson JSON, or empty when only the
 * store's id is known); id is that store id.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun CashBackNavigation(
    startDest: String,
    id: String,
    onBack: () -> Unit,
    openMapKit: (List<String>, HashMap<Int, String>) -> Unit,
) {
    val navController = rememberNavController()
    val detailRoute = CashBackDestination.CashBackDetail.route + "?cashBackDetail={cashBackDetail}"
    NavHost(
        navController = navController,
        startDestination = if (startDest.startsWith(CashBackDestination.CashBackDetail.route)) detailRoute else startDest
    ) {
        composable(CashBackDestination.CashBackMain.route) {
            CashbackTop(
                viewModel = hiltViewModel(),
                navigate = { navController.navigate(CashBackDestination.CashBackDetail.route + "?cashBackDetail=" + Uri.encode(Gson().toJson(it))) },
                navigateToMap = openMapKit
            )
        }
        composable(
            detailRoute,
            arguments = listOf(navArgument("cashBackDetail") { type = NavType.StringType; nullable = true; defaultValue = null })
        ) { entry ->
            val payload = entry.arguments?.getString("cashBackDetail")?.takeIf { it.isNotEmpty() }
                ?.let { Gson().fromJson(it, CashBackDetailPayload::class.java) }
            CashbackDetailScreen(
                payload = payload,
                cashBackId = id.takeIf { payload == null },
                viewModel = hiltViewModel(),
                navigateBack = { if (!navController.popBackStack()) onBack() }
            )
        }
    }
}
