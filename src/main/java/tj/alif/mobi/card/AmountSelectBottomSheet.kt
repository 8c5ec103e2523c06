/*
 * Shows a bottom sheet with up to four currency rows (USD, TJS, RUB, EUR), each tied to the first
 * account in that currency. Tapping a row passes that account's id to the caller's listener and
 * closes the sheet. The accounts and the listener come only through the constructor, so the caller
 * must create the sheet directly. The SharedPreferences are injected by Hilt and decide whether
 * each row shows the account balance or an empty amount. Rows with no matching account are hidden.
 */
package tj.alif.mobi.card

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.toCurrencyWithFlag
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.databinding.AmountSelectBottomsheetBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * Both constructor arguments default to null; with no accounts every row is hidden, and with no
 * listener onCreate closes the sheet.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AmountSelectBottomSheet(
    private val accounts: List<CardAccount>? = null,
    private val listener: ((Int) -> Unit)? = null
) : Hilt_AmountSelectBottomSheet() {

    /**
     * Set by Hilt before onCreate runs, and read in onViewCreated for the balance flag.
     */
    @Inject
    lateinit var preference: SharedPreferences

    /**
     * Inflated on first access, in onCreateView, and kept for the whole life of the fragment
     * object.
     */
    val binding by lazy {
        AmountSelectBottomsheetBinding.inflate(layoutInflater)
    }

    /**
     * A null listener means nothing is reported, but the sheet still closes.
     */
    private fun setAccount(accountId: Int) {
        listener?.invoke(accountId)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither the
        // accounts nor the caller's listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily inflated binding, so every row view is ready when onViewCreated runs.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filtered list is used only to test for emptiness; for accounts [USD, TJS] the dollar
        // and somoni rows are shown, and the rouble and euro rows are hidden.
        val dollarVisible =
            accounts?.filter { filter -> filter.currency?.lowercase() == Currency.USD.code.lowercase() }
        if (!dollarVisible.isNullOrEmpty()) {
            binding.dollarHolder.viewVisible()
            // find returns the first USD account, so any further USD accounts get no row.
            accounts?.find { find -> find.currency == Currency.USD.code }?.let {
                // A false flag shows the balance, and a true flag formats an empty string in its
                // place; a null balance leaves the text null.
                binding.dollarAccount.text = if (!preference.isShowCardsBalance) {
                    it.balance?.toCurrencyWithFlag(binding.dollarHolder.context, "USA", Currency.USD.code)
                } else {
                    "".toCurrencyWithFlag(binding.dollarHolder.context, "USA", Currency.USD.code)
                }
                // it is still the account found above, because the click parameter is named _, so
                // the tap reports that account's id.
                binding.dollarHolder.setOnClickListener { _ ->
                    setAccount(it.accountId)
                }
            }
        } else binding.dollarHolder.viewGone()

        // Same steps as the dollar row, for TJS.
        val somoniVisible =
            accounts?.filter { filter -> filter.currency?.lowercase() == Currency.TJS.code.lowercase() }
        if (!somoniVisible.isNullOrEmpty()) {
            binding.somoniHolder.viewVisible()
            accounts?.find { find -> find.currency == Currency.TJS.code }?.let {
                binding.somoniAccount.text = if (!preference.isShowCardsBalance) {
                    it.balance?.toCurrencyWithFlag(binding.somoniHolder.context, "TJ", Currency.TJS.code)
                } else {
                    "".toCurrencyWithFlag(binding.somoniHolder.context, "TJ", Currency.TJS.code)
                }
                binding.somoniHolder.setOnClickListener { _ ->
                    setAccount(it.accountId)
                }
            }
        } else binding.somoniHolder.viewGone()

        // Same steps for RUB.
        val roubleVisible =
            accounts?.filter { filter -> filter.currency?.lowercase() == Currency.RUB.code.lowercase() }
        if (!roubleVisible.isNullOrEmpty()) {
            binding.roubleHolder.viewVisible()
            accounts?.find { find -> find.currency == Currency.RUB.code }?.let {
                binding.roubleAccount.text = if (!preference.isShowCardsBalance) {
                    it.balance?.toCurrencyWithFlag(binding.roubleHolder.context, "RU", Currency.RUB.code)
                } else {
                    "".toCurrencyWithFlag(binding.roubleHolder.context, "RU", Currency.RUB.code)
                }
                binding.roubleHolder.setOnClickListener { _ ->
                    setAccount(it.accountId)
                }
            }
        } else binding.roubleHolder.viewGone()

        // Same steps for EURO; the row ids and the flag argument are passed as they stand.
        val euroVisible =
            accounts?.filter { filter -> filter.currency?.lowercase() == Currency.EURO.code.lowercase() }
        if (!euroVisible.isNullOrEmpty()) {
            binding.euroHolder.viewVisible()
            accounts?.find { find -> find.currency == Currency.EURO.code }?.let {
                binding.euroAccount.text = if (!preference.isShowCardsBalance) {
                    it.balance?.toCurrencyWithFlag(binding.euroHolder.context, "EUR", Currency.EURO.code)
                } else {
                    "".toCurrencyWithFlag(binding.euroHolder.context, "EUR", Currency.EURO.code)
                }
                binding.euroHolder.setOnClickListener { _ ->
                    setAccount(it.accountId)
                }
            }
        } else binding.euroHolder.viewGone()
    }

    companion object
}
