/*
 * Models credit repayment entries for display: the sealed base fixes the shared fields (amount as
 * text, due date, currency and the tomorrow, today and overdue flags), and each subclass overrides
 * them and adds its own, so a `when` over the type can be exhaustive.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import java.time.LocalDate
import tj.alif.mobi.core.ui.utils.UiText

@Keep
sealed class CreditPaymentUiModel(
    open val amount: String,
    open val date: LocalDate,
    open val tomorrow: Boolean,
    open val today: Boolean,
    open val overdue: Boolean,
    open val currency: String,
) {

    /**
     * One credit, carrying its own title and an id.
     */
    @Keep
    data class SimpleCredit(
        override val amount: String,
        override val date: LocalDate,
        override val tomorrow: Boolean,
        override val today: Boolean,
        override val overdue: Boolean,
        val title: UiText,
        val id: String,
        override val currency: String,
    ) : CreditPaymentUiModel(
        amount,
        date,
        tomorrow,
        today,
        overdue,
        currency,
    )

    /**
     * Several credits falling on one date, with creditsCount saying how many.
     */
    @Keep
    data class OneDaysCreditsUiModel(
        override val amount: String,
        override val date: LocalDate,
        override val tomorrow: Boolean,
        override val today: Boolean,
        override val overdue: Boolean,
        val creditsCount: Int,
        override val currency: String,
    ) : CreditPaymentUiModel(
        amount = amount,
        date = date,
        tomorrow = tomorrow,
        today = today,
        overdue = overdue,
        currency = currency,
    )

    /**
     * Same fields as SimpleCredit but with no title.
     */
    @Keep
    data class TipsCredit(
        override val amount: String,
        override val date: LocalDate,
        override val tomorrow: Boolean,
        override val today: Boolean,
        override val overdue: Boolean,
        val id: String,
        override val currency: String
    ) : CreditPaymentUiModel(
        amount,
        date,
        tomorrow,
        today,
        overdue,
        currency
    )
}
