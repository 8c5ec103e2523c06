/*
 * Shows one merchant's detail page in the installment section: its name, tags and logo, its store
 * addresses and its installment conditions. MerchantDetailScreen reads the Merchant and a region
 * string from the previous back stack entry's saved state, and asks MerchantViewModel once to load
 * conditions and addresses for that merchant's id. It then redraws from the two StateFlows it
 * collects as they change between Loading and Success. Addresses pass through
 * MerchantsAddressSection, which limits a long list to five until expanded, and each address is
 * drawn by MerchantAddressItem.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.R
import tj.alif.mobi.components.PhoneTextFiled
import tj.alif.mobi.components.ShimmerAnimation
import tj.alif.mobi.components.ShimmerEffectType
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentMerchantAddress
import tj.alif.mobi.core.model.installment.merchants.Merchant
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.components.MerchantConditionItem
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel
import tj.alif.mobi.utils.Utils

/**
 * Draws one store address as up to two rows, the address text and then the phone number, and
 * leaves out either row when its value is null or empty. A null address and a null phone together
 * give an empty column.
 */
@Composable
fun MerchantAddressItem(
    merchantAddress: InstallmentMerchantAddress
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The `== true` comparison makes both a null address and an empty string skip the text
        // row.
        if (merchantAddress.address?.isNotEmpty() == true) {
            Text(
                text = merchantAddress.address,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }

        // A null phone becomes an empty string here, so the length check below sees 0 and no phone
        // field is drawn. Only the plain `text.text` of this styled string is read afterwards.
        val text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = AlifTheme.colors.primary500)) {
                append(merchantAddress.phone ?: "")
            }
        }
        if (text.text.length > 0) {
            // The stored phone is used without a leading plus, so one is added before formatting.
            // For example, "123" becomes "+123" and is then passed to toPhoneNumber.
            val phone = "+${text.text}"

            PhoneTextFiled(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                text = phone.toPhoneNumber()
            )
        }
    }
}

/**
 * Builds the full merchant page. It expects the caller to have put a Merchant under "merchant",
 * and optionally a String under "region", into the previous entry's savedStateHandle before
 * navigating here.
 */
@Composable
fun MerchantDetailScreen(
    navController: NavController,
    merchantViewModel: MerchantViewModel
) {
    // Both flows are collected as state, so each change in the loading status of either flow
    // recomposes the screen and reselects the branches below.
    val merchantConditions = merchantViewModel.merchantConditions.collectAsState()
    val merchantsAddress = merchantViewModel.merchantAddress.collectAsState()
    // remember keeps the Merchant read on first composition, so later recompositions reuse it.
    // selectedRegion below has no remember and is read again on every recomposition.
    val salePoint = remember {
        navController.previousBackStackEntry?.savedStateHandle?.get<Merchant>("merchant")
    }
    val selectedRegion =
        navController.previousBackStackEntry?.savedStateHandle?.get<String>("region")
    // If the merchant or its tag list is null, tag is null and the tag line shows "". A tag with a
    // null name still adds a separator; for example, tags A, null and B give "A, , B".
    val tag = salePoint?.tags?.joinToString(", ") { it.name ?: "" }
    // The cast throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    // This call sits directly in the composable body and not in an effect, so it runs again on
    // every recomposition.
    Utils.setBottomBarState(activity, false)
    // Sets "id" to 1 in this screen's own back stack entry on every recomposition.
    navController.currentBackStackEntry?.savedStateHandle?.set<Int>("id", 1)

    // Keyed on Unit, the effect runs once when the screen enters composition and not on
    // recomposition. With no merchant or a null id, neither load is requested and both flows keep
    // whatever state the view model already holds.
    LaunchedEffect(Unit) {
        salePoint?.id?.let { merchantViewModel.getMerchantCondition(it) }
        // toString on a null region passes the literal string "null" to the view model.
        salePoint?.id?.let { merchantViewModel.getMerchantsAddress(it, selectedRegion.toString()) }
    }
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AlifTheme.colors.background)
                    .padding(
                        top = 30.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The back arrow is an Icon with a click modifier, so it has no button semantics
                // and no content description.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 24.dp, top = 14.dp)
                        .clickable {
                            // navigateUp returns to the previous entry, which is the one that
                            // supplied the merchant and region.
                            navController.navigateUp()
                        },
                    tint = AlifTheme.colors.basic500
                )
            }
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AlifTheme.colors.background),
            ) {
                // Header row: the weight(1f) on both children splits the width equally between the
                // name and tags column and the logo.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(start = 24.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = salePoint?.name ?: "",
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.display3
                            )
                            Text(
                                text = tag ?: "",
                                modifier = Modifier.padding(top = 8.dp, end = 20.dp, bottom = 20.dp),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.caps
                            )
                        }
                        // Coil loads the logo. The Loading spinner fills the slot while the
                        // request runs, and the merchant's name is drawn in its place when loading
                        // fails.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(salePoint?.logoPath)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(1f)
                                .width(120.dp)
                                .height(100.dp)
                                .padding(end = 20.dp),
                            loading = {
                                Loading()
                            },
                            error = {
                                Text(
                                    text = salePoint?.name ?: "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(20.dp),
                                    color = AlifTheme.colors.basic500,
                                    textAlign = TextAlign.Center,
                                    style = AlifTheme.typography.subtitle1
                                )

                            },
                            contentScale = ContentScale.Inside
                        )
                    }
                }
                item {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                        color = AlifTheme.colors.surface300
                    )

                    // Only Success draws anything here. Loading and every other state leave the
                    // address area empty, unlike the conditions block below, which shows shimmers
                    // while loading.
                    when (merchantsAddress.value) {
                        is Resource.Loading -> {

                        }

                        is Resource.Success -> {
                            Text(
                                text = stringResource(id = R.string.address_of_store),
                                modifier = Modifier.padding(start = 20.dp, top = 24.dp),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle1
                            )
                            // A Success with a null model still shows the "address of store"
                            // heading, with no list under it.
                            merchantsAddress.value.model?.let {
                                MerchantsAddressSection(
                                    address = it
                                )
                            }
                        }

                        else -> {

                        }
                    }
                }
                item {
                    when (merchantConditions.value) {
                        is Resource.Loading -> {
                            // Four text-field shimmers stand in for the condition rows until the
                            // conditions arrive.
                            repeat(4) {
                                ShimmerAnimation(ShimmerEffectType.TEXTFIELD)
                            }
                        }

                        is Resource.Success -> {
                            Text(
                                text = stringResource(id = R.string.nasia_conditions),
                                modifier = Modifier.padding(start = 20.dp, top = 24.dp),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle1
                            )

                            // Modifier order matters here: padding comes before clip, so the
                            // rounded corners apply to the inset card, and background comes after
                            // clip, so the fill follows the rounded shape.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(24.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(color = AlifTheme.colors.surface400),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The three header cells each have weight 1f and centered text,
                                // which gives equal thirds for period, prepayment and markup.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.nasia_period).uppercase(),
                                        modifier = Modifier
                                            .padding(top = 20.dp)
                                            .fillMaxWidth()
                                            .weight(1f),
                                        color = AlifTheme.colors.basic300,
                                        textAlign = TextAlign.Center,
                                        style = AlifTheme.typography.caps
                                    )
                                    Text(
                                        text = stringResource(id = R.string.nasia_prepayment).uppercase(),
                                        modifier = Modifier
                                            .padding(top = 20.dp)
                                            .fillMaxWidth()
                                            .weight(1f),
                                        color = AlifTheme.colors.basic300,
                                        textAlign = TextAlign.Center,
                                        style = AlifTheme.typography.caps
                                    )
                                    Text(
                                        text = stringResource(id = R.string.nasia_markup).uppercase(),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 20.dp)
                                            .weight(1f),
                                        color = AlifTheme.colors.basic300,
                                        textAlign = TextAlign.Center,
                                        style = AlifTheme.typography.caps
                                    )
                                }
                                // One MerchantConditionItem is drawn per condition, in list order.
                                // A null model leaves the card with only the headers and the
                                // bottom spacer.
                                merchantConditions.value.model?.let { list ->
                                    for (i in list.indices) {
                                        MerchantConditionItem(
                                            conditions = list[i]
                                        )
                                    }
                                }

                                // Adds bottom space inside the card, below the last condition row.
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(20.dp)
                                )
                            }
                        }
                        else -> {}
                    }

                }
            }
        }
    )
}

/**
 * Lists a merchant's addresses and collapses lists longer than five. For example, 7 addresses show
 * the first 5 plus a "see all" button, and a tap shows all 7. A list of 5 or fewer shows every
 * item with no button, and an empty list draws nothing.
 */
@Composable
fun MerchantsAddressSection(
    address: List<InstallmentMerchantAddress>
) {
    // The expanded flag survives recomposition but is created again as false whenever this section
    // leaves composition and comes back.
    var expendState by remember {
        mutableStateOf(false)
    }


    // Exactly 5 addresses take the else branch and show without a button. Only 6 or more can be
    // collapsed.
    if (address.size > 5) {
        if (expendState) {
            for (i in address.indices) {
                MerchantAddressItem(merchantAddress = address[i])
            }
        } else {
            // Inside this branch the size is already above 5, so the bound always evaluates to 5
            // and indices 0 to 4 are drawn.
            for (i in 0 until if (address.size > 5) 5 else address.size) {
                MerchantAddressItem(merchantAddress = address[i])
            }
            // The button exists only in the collapsed branch, so after one tap the list stays
            // expanded and the button disappears. There is no way back to the short list short of
            // the state being recreated.
            OutlinedButton(
                onClick = {
                    expendState = !expendState
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                border = BorderStroke(
                    width = 1.dp,
                    color = AlifTheme.colors.primary500
                ),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = AlifTheme.colors.background,
                    contentColor = AlifTheme.colors.primary500
                ),
            ) {
                // The label is the "see all" string resource, drawn in the same primary color as
                // the button border.
                Text(
                    text = stringResource(id = R.string.see_all),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.button
                )
            }
        }
    } else {
        for (i in address.indices) {
            MerchantAddressItem(merchantAddress = address[i])
        }
    }
}

/** The placeholder a merchant's picture shows while it loads. */
@Composable
private fun Loading() {
    // fillMaxSize takes the bounds the image slot gives it, so the spinner sits centered inside
    // the logo's area.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AlifTheme.colors.primary500)
    }
}
