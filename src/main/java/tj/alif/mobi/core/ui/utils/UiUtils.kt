/*
 * Provides shared Compose helpers and lookups for screens: a swipe-to-refresh wrapper with a white
 * indicator, a bottom-sheet drag handle, and mappers from backend strings to keyboard types,
 * card-status messages, card drawables and currency signs. The field helpers validate a FieldState
 * into a string resource id, or turn its touched, error and value flags into InputResponseData for
 * a text field. Validators return resource ids and leave resolving the text to the caller.
 */
package tj.alif.mobi.core.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.R as UiR
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.theme.AlifTheme

object UiUtils {

    @Composable
    fun AlifSwipeRefresh(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
        // Keyed on onRefresh, so SwipeRefresh receives the same lambda instance across
        // recompositions until the caller passes a different callback.
        val stabilizedOnRefresh = remember(onRefresh) {
            { onRefresh() }
        }
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = stabilizedOnRefresh,
            indicator = { state, trigger ->
                SwipeRefreshIndicator(
                    state = state,
                    refreshTriggerDistance = trigger,
                    backgroundColor = Color.White,
                    contentColor = Color.Black,
                )
            }
        ) {
            content()
        }
    }

    @Composable
    fun BottomSheetTopCenterLine() {
        val roundedCornerShape = RoundedCornerShape(12.dp)
        val topLinePadding = 12.dp
        Column(
            modifier = Modifier
                .padding(top = topLinePadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 36x5dp pill is centred by its own align, which overrides the column's Start
            // alignment.
            Box(
                modifier = Modifier
                    .size(width = 36.dp, height = 5.dp)
                    .clip(roundedCornerShape)
                    .background(AlifTheme.colors.surface300)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }


    fun getKeyboardType(type: String): KeyboardType {
        // Lowercasing lets "Phone" or "EMAIL" match. "url" maps to Uri, and any unknown type, such
        // as "date", falls back to Text.
        return when (type.lowercase()) {
            "number" -> KeyboardType.Number
            "phone" -> KeyboardType.Phone
            "email" -> KeyboardType.Email
            "password" -> KeyboardType.Password
            "text" -> KeyboardType.Text
            "url" -> KeyboardType.Uri
            else -> KeyboardType.Text
        }
    }


    fun getAmountErrorIdOrNull(input: FieldState): Int? {
        // A null value becomes "0", which then fails the minimum check below.
        val value = input.value ?: "0"
        val correctedValue = when {
            value == "." || value.isEmpty() -> "0.0"
            // A leading-dot fraction gains a zero, so ".5" becomes "0.5", which parses to 0.5 and
            // gets the error.
            value.matches(Regex("^\\.[0-9]{1,2}$")) -> "0$value"
            else -> value
        }

        return when {
            // The minimum is inclusive: "1" passes, while "0.99" returns error_amount.
            correctedValue.isEmpty() || correctedValue.toDouble() < 1.0 -> R.string.error_amount
            else -> null
        }
    }

    fun getTextErrorIdOrNull(input: FieldState): Int? {
        val value = input.value ?: ""
        // Without a regex nothing is checked. Otherwise the value must match it and have between 2
        // and 100 characters, so "a" fails even when it matches.
        return when {
            input.regex == null -> null
            !value.matches(input.regex!!) -> R.string.error_fill_correctly
            value.length < 2 -> R.string.error_fill_correctly
            value.length > 100 -> R.string.error_fill_correctly
            else -> null
        }
    }


    @Composable
    fun getInputResponseData(input: FieldState): InputResponseData? {
        // Untouched fields return null, so no status shows before the user interacts.
        if (!input.touched) return null
        // An empty or null value counts as an error even when isError is false. The message comes
        // from input.error in both cases.
        val responseType = if (input.isError || input.value.isNullOrEmpty()) "isError" else "isSuccess"
        val responseMessage = input.error.asString(LocalContext.current)
        return InputResponseData(
            status = responseType,
            message = responseMessage,
        )
    }

    @Composable
    fun getInputSumResponseData(input: FieldState): InputResponseData? {
        if (!input.touched) return null
        // Unlike getInputResponseData, an empty value is not treated as an error here; only
        // isError decides.
        val responseType = if (input.isError) "isError" else "isSuccess"
        val responseMessage = input.error.asString(LocalContext.current)
        return InputResponseData(
            status = responseType,
            message = responseMessage,
        )
    }


    /**
     * Matching is case-sensitive, and any unknown status falls back to card_blocked.
     */
    fun getBlockedReason(cardStatus: String): Int {
        return when (cardStatus) {
            "blocked" -> R.string.card_blocked
            "expired" -> R.string.card_expired
            "inactive" -> R.string.card_inactive
            "serviceUnavailable" -> R.string.card_service_unavailable
            else -> R.string.card_blocked
        }
    }

    /**
     * Keys must match exactly, including mixed case such as "Gold" next to "visa". Any other type
     * gets ic_unknown_home.
     */
    fun setCardBackground(cardType: String): Int {
        return when (cardType) {
            "Gold" -> UiR.drawable.ic_gold_home
            "Infinite" -> UiR.drawable.ic_infinit_home
            "Platinum" -> UiR.drawable.ic_platinum_home
            "kortiMilli" -> UiR.drawable.ic_kortimilliother_home
            "mir" -> UiR.drawable.ic_mir_home
            "humouz" -> UiR.drawable.ic_humouz_home
            "masterCard" -> UiR.drawable.ic_mastercard_home
            "visa" -> UiR.drawable.ic_visaother_home
            "uzcard" -> UiR.drawable.ic_uzcard_home
            "bonus" -> UiR.drawable.ic_bonus_card
            "wallet" -> UiR.drawable.ic_wallet_card
            else -> UiR.drawable.ic_unknown_home
        }
    }

    @Composable
    fun getCurrencySign(currency: String?): String {
        // A null currency becomes "" and returns "". An unknown code is returned unchanged, so
        // "GBP" stays "GBP". uzs and tjs come from string resources, which is why this function is
        // composable.
        return when (currency?.lowercase() ?: "") {
            "rub" -> "₽"
            "eur" -> "€"
            "usd" -> "$"
            "uzs" -> stringResource(R.string.currency_uzs)
            "tjs" -> stringResource(R.string.currency_tjs)
            else -> currency ?: ""
        }
    }
}
