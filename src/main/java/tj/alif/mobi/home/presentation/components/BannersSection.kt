/*
 * Renders the home screen's horizontal row of service banners. It shows four placeholder shimmers
 * while banners load, nothing once loading ends with an empty list, and otherwise one tappable
 * item per banner. A tap is routed in a fixed order. A non-null mini-app payload goes to the
 * shared event bus. Otherwise a few known banner keys navigate inside the app, and any other key
 * is handed to the system as a view intent built from the banner's link. The banner list, auth
 * token and requisite tree are all read from the passed BannerUIState.
 */
package tj.alif.mobi.home.presentation.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.args.transfer.TransferCategoryArgsModel
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.services.ServiceItem
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.ServiceShimmer
import tj.alif.mobi.home.presentation.screens.WrappedColumn
import tj.alif.mobi.home.presentation.viewmodels.HomeViewModel
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.BannerUIState

@Composable
fun BannersSection(
    viewModel: HomeViewModel,
    bannerUIState: State<BannerUIState>,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit,
    navigation: DestinationsNavigator,
) {

    val miniApp = viewModel.miniAppState.collectAsState().value
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Loading is checked before emptiness, so the empty flag is ignored while loading. If loading
    // has finished and the list is empty, neither branch runs and the section takes up no space.
    if (bannerUIState.value.bannersLoading) {
        // Shimmer для баннеров
        Spacer(modifier = Modifier.size(20.dp))
        // An empty title keeps the header's spacing in the placeholder layout, so the content does
        // not jump when the real title appears.
        SectionHeader("")
        // The 16dp edges and 8dp gaps between the four shimmers match the loaded LazyRow's
        // horizontal content padding and item spacing.
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.size(16.dp))

            ServiceShimmer()

            Spacer(modifier = Modifier.size(8.dp))
            ServiceShimmer()

            Spacer(modifier = Modifier.size(8.dp))
            ServiceShimmer()

            Spacer(modifier = Modifier.size(8.dp))
            ServiceShimmer()

            Spacer(modifier = Modifier.size(16.dp))
        }
    } else if (!bannerUIState.value.isBannersEmpty) {
        Spacer(modifier = Modifier.size(20.dp))
        SectionHeader(stringResource(R.string.main_screen_services))

        Column(modifier = Modifier.fillMaxWidth()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each item is keyed by banner.key, or by the banner object itself when the key is
                // null. Lazy list keys must be unique, so two banners with the same non-null key
                // are not allowed here.
                items(
                    bannerUIState.value.banners,
                    key = { it.key ?: it }
                ) { banner ->
                    WrappedColumn {
                        // Calling toString on a null key, title or image yields the literal text
                        // "null" rather than an empty string.
                        ServiceItem(
                            banner.key.toString(),
                            banner.title.toString(),
                            bannerUIState.value.authToken,
                            banner.image.toString()
                        ) {
                            // A mini-app payload takes priority over the key, so a banner with a
                            // payload never reaches the navigation branches below.
                            if (banner.miniAppPayload != null) {
                                EventBus.openMiniApp.postValue(banner.miniAppPayload)
                            } else {

                                when (banner.key) {

                                    "nasiaBor" -> {
                                        // launchSingleTop stops repeated taps from stacking copies
                                        // of this screen. popUpTo home with saveState, together
                                        // with restoreState, keeps the home back stack state so it
                                        // can be restored when the user returns.
                                        navigation.navigate("installment_main_screen") {
                                            launchSingleTop = true
                                            restoreState = true

                                            popUpTo("home_screen") {
                                                saveState = true
                                            }
                                        }
                                    }

                                    "attoPayment" -> {
                                        // This route sets no single-top or popUpTo options, so
                                        // each tap pushes another copy onto the back stack.
                                        navigation.navigate("atto_screen")
                                    }

                                    "requisites" -> {

                                        // When requisite is null, the arguments carry an empty
                                        // title and an empty category list, but hasChild is still
                                        // true.
                                        bannerUIState.value.requisite.let { requisite ->
                                            val requisiteArgs: String

                                            // The arguments are serialized to JSON with Moshi's
                                            // reflective Kotlin adapter, and a new Moshi instance
                                            // is built on every tap.
                                            requisiteArgs = Moshi.Builder()
                                                .add(KotlinJsonAdapterFactory())
                                                .build()
                                                .adapter(
                                                    TransferCategoryArgsModel::class.java
                                                ).toJson(
                                                    TransferCategoryArgsModel(
                                                        title = requisite?.title ?: "",
                                                        categories = requisite?.child ?: listOf(),
                                                        hasChild = true,
                                                        type = "requisites"
                                                    )
                                                )

                                            // Uri.encode escapes the JSON, so its braces, quotes
                                            // and any slashes stay inside one route segment and
                                            // are not parsed as part of the route.
                                            navigation.navigate(
                                                "transfer_category_screen/${Uri.encode(requisiteArgs)}"
                                            ) {
                                                launchSingleTop = true
                                                restoreState = true

                                                popUpTo("home_screen") {
                                                    saveState = true
                                                }
                                            }
                                        }
                                    }

                                    "remittanceFromRuToUz" -> {
                                        // Uses the same single-top, popUpTo and saveState options
                                        // as the installment route above.
                                        navigation.navigate("remittance") {
                                            launchSingleTop = true
                                            restoreState = true

                                            popUpTo("home_screen") {
                                                saveState = true
                                            }
                                        }
                                    }

                                    else -> {
                                        // Any other banner opens its link externally; failures are ignored
                                        try {
                                            val deepLinkUri = Uri.parse(banner.link)
                                            val intent = Intent(Intent.ACTION_VIEW, deepLinkUri)
                                            // startActivity throws ActivityNotFoundException when
                                            // no installed app handles the URI. The catch below
                                            // absorbs it, so the tap simply does nothing.
                                            context.startActivity(intent)

                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
