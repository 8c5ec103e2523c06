/*
 * Shows the outcome of a finished payment and lets the user act on it: share a receipt, save a
 * favorite, repeat the operation or go home. The screen is built from the required
 * "paymentConfirmModel" argument and other fragment arguments. initDataBinding reads them once per
 * view and sets the icon, texts and button visibility by TransactionStatus and OperationType.
 * initAnimation runs a timed intro and wires tvAdd, which toggles the bottom sheet between compact
 * and expanded heights and fills or clears the detail list. The receipt button reuses that toggle,
 * then draws clRoot into a JPEG and hands it to a share chooser.
 */
package tj.alif.mobi.payment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.play.core.review.ReviewManagerFactory
import com.fensanix.sdk.support.ext.dp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PaymentInformationAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.reviewCount
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.atto.AttoPayQRPayload
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.enums.UpdateFavBalance
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProviderFieldsModel as ProviderField
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.model.utils.SingleEventLD
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.FragmentPaymentSuccessBinding
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.favorite.AddFavoriteFragment
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.utils.Utils as AppUtils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.utils.visibleOrGone

/**
 * Every value shown comes from the arguments Bundle, so the screen keeps no state of its own
 * across a rebuild except what these fields recompute from the arguments.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentResultFragment : Hilt_PaymentResultFragment() {
    /**
     * Inflated once per fragment instance on first access, so every view reference below points
     * into this same hierarchy.
     */
    private val binding by lazy { FragmentPaymentSuccessBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<PaymentViewModel>()
    /**
     * Shared by the expand callback, which fills it, and the tvAdd handler, which empties it when
     * the sheet collapses from its expanded height.
     */
    private val confirmationAdapter = PaymentInformationAdapter()
    /**
     * Set to the file Uri of the last JPEG written by saveBitmapOnPrivateContentResolver.
     */
    private var printPhotoPath: Uri? = null
    /**
     * Required: requireArguments throws when there are no arguments, and the cast throws when the
     * key is absent or holds another type.
     */
    private val paymentConfirmModel by lazy {
        requireArguments().getParcelable<Parcelable>("paymentConfirmModel") as PaymentConfirmModel
    }
    /**
     * Lazy, so it is only resolved when the repeat handler takes its ATTO path; reading it with no
     * "infoQR" entry makes the cast of null throw.
     */
    private val attoQRModel by lazy {
        arguments?.getParcelable<AttoInfoQRPayload>("infoQR") as AttoInfoQRPayload
    }
    private val attoPayload by lazy {
        arguments?.getParcelable<AttoPayQRPayload>("attoPayload") as AttoPayQRPayload
    }
    /**
     * A missing key or missing arguments both count as false.
     */
    private val isBmlPayment by lazy {
        arguments?.getBoolean("isBml") ?: false
    }

    /**
     * Stays EMPTY until initDataBinding copies it from paymentConfirmModel; the tvAdd handler and
     * onFavoriteClick read it later.
     */
    private var operationType = OperationType.EMPTY
    /**
     * Only steers the end-of-transition branch in the tvAdd handler; initAnimation resets it to
     * false.
     */
    private var expand: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    /**
     * Runs on every start, so the status bar setting is reapplied when the user returns to this
     * screen.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as HomeActivity).statusBarVisibility(true, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payment details list is filled only while the sheet is expanded
        initAnimation {
            if(it) {
                val data = paymentConfirmModel.data
                val status = paymentConfirmModel.status
                binding.rvItems.viewVisible()
                binding.ivAlifLogo.viewVisible()
                // The list is filled from a filtered copy: for example, three entries where one
                // value is "" and one is null leave a single row.
                confirmationAdapter.setItems(ArrayList(data.filter {
                    !it.value.isNullOrEmpty()
                }))
            }
        }
        // Runs synchronously, before any delayed intro step, so operationType and the status
        // visuals are set before the user can tap tvAdd.
        initDataBinding()
    }

    /**
     * Intro timeline after view creation: at 500 ms the icon, title and date appear and the icon
     * pops; at 1000 ms the sheet grows to 0.6 of the height and the amount, receiver and home
     * button appear; at 1560 ms the sheet settles to 0.56. The tap handler below then moves the
     * sheet as 0.56 → 0.8 → 0.76 when expanding and 0.76 → 0.52 → 0.56 when collapsing.
     */
    private fun initAnimation(expanded: (Boolean) -> Unit){
        expanded(false)
        expand = false
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivIcon.viewVisible()
            binding.tvPaymentTitle.viewVisible()
            binding.tvPaymentDate.viewVisible()

            // Scale keyframes run over 700 ms: they grow from nothing, overshoot to 1.2, return to
            // 1.0, dip to 0.9 and end at 1.0.
            ObjectAnimator.ofPropertyValuesHolder(
                binding.ivIcon,
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f, 1.2f, 1.0f, 0.9f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f, 1.2f, 1.0f, 0.9f, 1.0f),
            ).apply {
                duration = 700
                start()
            }

            // Nested inside the 500 ms post, so this step fires about 1000 ms after view creation.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.clRoot.runAutoTransition(duration = 500)
                binding.mapSheet.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintPercentHeight = 0.6f
                }
                // Posted 560 ms later, after the 500 ms transition to 0.6, so the sheet overshoots
                // and then settles on 0.56, the exact value the tap handler treats as compact.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.clRoot.runAutoTransition(duration = 440)
                    binding.mapSheet.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        matchConstraintPercentHeight = 0.56f
                    }
                }, 560)
                binding.tvPaymentAmount.viewVisible()
                binding.tvPaymentReceipt.viewVisible()
                // The icon shrinks to 48 dp, and the 12 dp padding on each side leaves a 24 dp
                // area for the drawable.
                binding.ivIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = AppUtils.dpToPx(48)
                    width = AppUtils.dpToPx(48)
                }
                binding.ivIcon.setPadding(
                    12.dp,
                    12.dp,
                    12.dp,
                    12.dp
                )
                binding.btnGoToMain.viewVisible()
            }, 500)
        }, 500)

        // Toggles the bottom sheet between the compact and the expanded receipt
        binding.tvAdd.setOnClickListener {
            // Flipped on every tap. Which branch runs below depends on the sheet height, not on
            // this flag. The flag only chooses whether the icons hide or reappear as the transition
            // ends.
            expand = !expand
            // Delay before the settle step at the end of this handler: 400 ms by default, raised
            // to 720 ms when the sheet expands to 0.8.
            var margin = 400L
            // androidx updateLayoutParams casts and writes back this same layoutParams object, so
            // assignments through map inside the block below change the receiver that gets
            // applied.
            val map = binding.mapSheet.layoutParams as ConstraintLayout.LayoutParams
            // The heights are compared exactly, so the list is only cleared when the sheet rests
            // at 0.76, the value the settle step sets after an expansion.
            if (map.matchConstraintPercentHeight == 0.76f) {
                expanded(false)
                confirmationAdapter.setItems(arrayListOf())
                binding.rvItems.viewGone()
                binding.ivAlifLogo.viewGone()
            }
            // The callback decides from the expand flag: on an expanding tap the icons are hidden
            // and made transparent; otherwise their alpha is restored to 1.
            binding.clRoot.runAutoTransition(duration = 300) {
                if (expand) {
                    // The zero delay still defers the hiding to a later main-thread message, after
                    // the callback returns.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.clIcons.viewGone()
                        binding.ivIcon.viewGone()
                        binding.tvPaymentDate.viewGone()
                        binding.clIcons.alpha = 0f
                        binding.ivIcon.alpha = 0f
                    }, 0)
                } else {
                    binding.clIcons.alpha = 1f
                    binding.ivIcon.alpha = 1f
                }
            }
            // Only a sheet resting at exactly 0.56 expands. Any other height collapses to 0.52,
            // including 0.6 or 0.8 caught mid-transition. For example, a tap during the intro
            // bounce collapses the sheet.
            this@PaymentResultFragment.binding.mapSheet.updateLayoutParams<ConstraintLayout.LayoutParams> {
                if (map.matchConstraintPercentHeight == 0.56f) {
                    // Passing true fills the detail list through the callback given to
                    // initAnimation.
                    expanded(true)
                    margin = 720
                    map.matchConstraintPercentHeight = 0.8f
                    binding.ivIcon.viewGone()
                    binding.tvPaymentDate.viewGone()
                    binding.tvAdd.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = AppUtils.dpToPx(0)
                    }
                    binding.clIcons.viewGone()
                    binding.referenceInfo.viewGone()
                    TextViewCompat.setTextAppearance(binding.tvPaymentTitle, R.style.Body1White)
                    TextViewCompat.setTextAppearance(binding.tvPaymentAmount, R.style.Subtitle1White)
                    TextViewCompat.setTextAppearance(binding.tvPaymentReceipt, R.style.Body2Surface)
                    binding.tvPaymentAmount.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 0
                    }
                } else {
                    map.matchConstraintPercentHeight = 0.52f
                    binding.ivIcon.viewVisible()
                    TextViewCompat.setTextAppearance(binding.tvPaymentTitle, R.style.Title1White)
                    TextViewCompat.setTextAppearance(binding.tvPaymentAmount, R.style.Display1White)
                    TextViewCompat.setTextAppearance(binding.tvPaymentReceipt, R.style.Subtitle2Former)
                    binding.tvPaymentAmount.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = AppUtils.dpToPx(8)
                    }
                    binding.tvPaymentDate.viewVisible()
                    // These restore the same visibility rules that initDataBinding applies for BML
                    // payments and for TRANSFER_BY_FIO.
                    binding.clIcons.visibility= if(!isBmlPayment) View.VISIBLE else View.GONE
                    binding.referenceInfo.visibility =
                        if (operationType == OperationType.TRANSFER_BY_FIO) View.VISIBLE else View.GONE
                    binding.tvAdd.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = AppUtils.dpToPx(18)
                    }
                }
            }
            // The settle step runs margin ms later. A sheet at 0.8 or more eases to 0.76 over 400
            // ms; anything lower eases to 0.56 over 300 ms. For example, 0.52 after a collapse
            // returns to 0.56, so the next tap expands again.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.mapSheet.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    if (matchConstraintPercentHeight >= 0.8f) {
                        binding.clRoot.runAutoTransition(duration = 400)
                        matchConstraintPercentHeight = 0.76f
                    } else {
                        binding.clRoot.runAutoTransition(duration = 300)
                        matchConstraintPercentHeight = 0.56f
                    }
                }
            }, margin)
        }
    }

    /**
     * Reads the result arguments, sets the header texts, then picks the icon, background and
     * action buttons in one when over TransactionStatus. After that it applies OperationType
     * overrides that win over the status branch: QR hides the favorite, CHANGE_MOBI_NUMBER hides
     * the sheet and amount, and a zero navId hides repeat. It also wires the click handlers, may
     * refresh the favorite balances and finally runs rateApp.
     */
    private fun initDataBinding() {
        val isFavorite = arguments?.getBoolean("hasAccepted", false) ?: false
        val data = paymentConfirmModel.data
        val status = paymentConfirmModel.status
        val amountFinal = paymentConfirmModel.amount
        // An empty currency on the model falls back to SettingsHelper.walletCurrency.
        val currency = paymentConfirmModel.currency.takeIf {
            it.isNotEmpty()
        } ?: SettingsHelper.walletCurrency
        val account = paymentConfirmModel.account
        val title = paymentConfirmModel.title
        val serviceId = paymentConfirmModel.serviceId
        val paymentMethod = paymentConfirmModel.paymentMethod
        val desc = paymentConfirmModel.desc
        // Also decides, for PAYMENT, whether the favorite balance refresh at the end runs.
        val showBalance = requireArguments().getBoolean("balance", false)
        val providerFields = requireArguments().getParcelableArrayList<ProviderField>("providerFields")
        operationType = paymentConfirmModel.operationType

        binding.rvItems.adapter = confirmationAdapter
        binding.rvItems.setHasFixedSize(true)
        if(isBmlPayment) {
            binding.clIcons.viewGone()
        }
        // The shown date is the device clock when the view is built, not a time carried in the
        // arguments.
        binding.tvPaymentDate.text = SimpleDateFormat("dd.MM.yyyy, HH:mm").format(Date())
        binding.tvPaymentReceipt.text = requireArguments().getString("receiver")
        // The formatted amount is trimmed and then joined with one space to the currency sign from
        // Utils.getCurrencySign.
        binding.tvPaymentAmount.text =
            Utils.currencyFormatter(amountFinal).trim() + " " + Utils.getCurrencySign(
                requireContext(),
                currency
            )
        // Repeat starts hidden, so only a branch that shows it (SUCCESS for ATTO, or CANCELED) can
        // turn it on; any status the when does not list keeps these defaults.
        binding.clRepeat.viewGone()
        when (status) {
            TransactionStatus.SUCCESS -> {
                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_bold
                    )
                )
                binding.clTop.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.success_bg
                    )
                )
                // On success, repeat is offered only for ATTO. The favorite is hidden for ATTO and
                // RAKHMAT, and the receipt is hidden for RAKHMAT.
                binding.clRepeat.visibleOrGone(operationType == OperationType.ATTO)
                binding.clFavorite.visibleOrGone(operationType != OperationType.ATTO && operationType != OperationType.RAKHMAT)
                binding.clReceipt.visibleOrGone(operationType != OperationType.RAKHMAT)
            }

            TransactionStatus.FAILED -> {
                binding.tvPaymentTitle.text = getString(R.string.payment_pay_failed)
                binding.clRepeat.viewGone()
                binding.clFavorite.viewGone()
                binding.clReceipt.viewGone()
                // Hiding tvAdd leaves no way to expand the sheet, so a failed payment never lists
                // its details.
                binding.tvAdd.viewGone()

                // The support card shows one second after the view is built; no check ties it to
                // the view still being present.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.cvSupport.viewVisible()
                }, 1000)

                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_cancel_error
                    )
                )
                binding.clTop.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.error_bg
                    )
                )
            }

            TransactionStatus.PENDING -> {
                binding.tvPaymentTitle.text = getString(R.string.payment_pending)
                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_bold
                    )
                )
                binding.clTop.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.success_bg
                    )
                )
                binding.clRepeat.viewGone()
            }

            TransactionStatus.CANCELED -> {
                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_cancel_error
                    )
                )
                binding.clTop.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.error_bg
                    )
                )
                binding.tvAdd.viewGone()
                binding.tvPaymentTitle.text = resources.getString(R.string.payment_canceled)
                binding.clRepeat.viewVisible()
                binding.clFavorite.viewGone()
                binding.clReceipt.viewGone()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.cvSupport.viewVisible()
                }, 1000)
            }

            TransactionStatus.Salom -> {
                binding.tvPaymentTitle.text =
                    getString(R.string.salom_installment_arranged)

                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_bold
                    )
                )
                binding.clTop.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.success_bg
                    )
                )
                // This status hides the amount, and the title alone carries the message.
                binding.tvPaymentAmount.viewGone()
                binding.clRepeat.viewGone()
            }

            TransactionStatus.WithdrawalsCash -> {
                binding.tvPaymentTitle.text =
                    getString(R.string.withdrawals_cash_success_wait_title)

                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_bold
                    )
                )
                binding.clTop.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.success_bg
                    )
                )

                // For cash withdrawals the receiver line shows the account in place of the
                // "receiver" argument.
                binding.tvPaymentReceipt.text = account
                binding.tvWithdrawalsWarning.viewVisible()
                binding.clIcons.viewGone()
                binding.tvAdd.viewGone()
            }

            else -> {}
        }

        // Applied after the status branch, so a QR operation never offers the favorite, whatever
        // the status.
        if(operationType == OperationType.QR) {
            binding.clFavorite.viewGone()
        }

        binding.referenceInfo.visibility =
            if (operationType == OperationType.TRANSFER_BY_FIO) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Runs after the status branch and overrides it: the given title replaces the status
        // title, and the sheet, amount, repeat and favorite are hidden.
        if (operationType == OperationType.CHANGE_MOBI_NUMBER) {
            binding.tvPaymentTitle.text = title
            // The empty block still writes the params back onto clTop, which requests a new layout
            // of it.
            binding.clTop.updateLayoutParams<ConstraintLayout.LayoutParams> { }
            binding.mapSheet.viewGone()
            binding.tvPaymentAmount.viewGone()
            binding.clRepeat.viewGone()
            binding.clFavorite.viewGone()
        }

        // Home navigation goes through navigateSafe. For BML payments a one-shot event is also
        // posted on LiveBus.navigateToInstallment after it.
        binding.btnGoToMain.apply {
            setOnClickListener {
                view?.let { it1 ->
                    Navigation.findNavController(it1).navigateSafe(R.id.action_paymentResultFragment_to_homeFragment)
                }
                if(isBmlPayment) {
                    LiveBus.navigateToInstallment.postValue(SingleEventLD(Unit))
                }
            }
        }

        // The values read above are captured here once, so a tap passes this view's data and not
        // later argument changes.
        binding.ivFavorite.setOnClickListener {
            onFavoriteClick(account, this@PaymentResultFragment, amountFinal, serviceId, title, paymentMethod, 0, desc, currency, showBalance, providerFields, it)
        }

        // Only PAYMENT, TOPUP, TRANSFER, C2C and TRANSFER_TO_CARD have a repeat destination; every
        // other type gets 0.
        val navId = when (operationType) {
            OperationType.PAYMENT -> R.id.action_paymentResultFragment_to_paymentFragment
            OperationType.TOPUP, OperationType.TRANSFER -> R.id.action_paymentResultFragment_to_topUpMobiSecondFragment
            OperationType.C2C, OperationType.TRANSFER_TO_CARD -> R.id.action_paymentResultFragment_to_transferToCardFinalFragment
            else -> 0
        }

        // A zero navId hides repeat even where the status branch showed it; for example, a
        // CANCELED QR payment ends with no repeat button.
        if (navId == 0) {
            binding.clRepeat.viewGone()
        } else {
            binding.ivRepeat.setOnClickListener {
                if (operationType == OperationType.ATTO) {
                    Navigation.findNavController(requireView()).navigate(
                        navId, bundleOf(
                            "infoQR" to attoQRModel,
                            "terminalID" to arguments?.getString("terminalID")
                        )
                    )
                } else if (operationType == OperationType.RAKHMAT) {
                    Navigation.findNavController(requireView()).navigate(
                        navId,
                        bundleOf("invoiceId" to arguments?.getString("invoiceId"))
                    )
                } else {
                    // The amount keeps only its first whitespace-separated token, and commas
                    // become dots; for example "150,50 abc" becomes "150.50". The account loses
                    // its spaces through replaceSpace.
                    val bundle = bundleOf(
                        "amount" to amountFinal.replace(",", ".").split("\\s".toRegex())
                            .first(),
                        "account" to account.replaceSpace(),
                    ).apply {
                        // Marks the target screen as opened from this result page and asks it to
                        // preselect the payment method.
                        putSerializable("from", TransitionSource.FROM_SUCCESS_PAGE)
                        putBoolean("isOwnWallet", arguments?.getBoolean("isOwnWallet") ?: false)
                        putInt("countryId", 0)
                        putParcelable(
                            "props",
                            requireArguments().getParcelable<Parcelable>("props")
                        )
                        putBoolean(
                            "withAttachedCard",
                            arguments?.getBoolean("withAttachedCard") ?: false
                        )
                        putString("accountId", paymentConfirmModel.sourceAccountId)
                        putBoolean("hasDefaultSelectedMethod", true)
                        putString("providerFuncPrefix", arguments?.getString("providerFuncPrefix"))
                        putBoolean("isVisaDirect", requireArguments().getBoolean("isVisaDirect", false))
                    }
                    // Transfers addressed by "phoneToken" go to the transfer-to-card screen
                    // through goToScreenById and carry the phone number and masked payee name; all
                    // others use navId.
                    if (paymentConfirmModel.destAddressMethod == "phoneToken") {
                        bundle.putString("destAddressMethod", "phoneToken")
                        bundle.putString("phoneNumber", paymentConfirmModel.account)
                        bundle.putString("maskedNumber", paymentConfirmModel.payeeAccountName)
                        goToScreenById(R.id.action_paymentResultFragment_to_transferToCardFragment, bundle)
                    } else {
                        Navigation.findNavController(requireView()).navigate(navId, bundle)
                    }
                }
            }
        }

        // The tap first runs the tvAdd toggle: from 0.56 it expands the sheet, but from 0.76 it
        // collapses it. The capture runs 1000 ms later, and only if the fragment is still added.
        binding.ivReceipt.setOnClickListener {
            binding.tvAdd.callOnClick()
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) shareImage()
            }, 1000)
        }

        // Runs only after a PAYMENT with the "balance" flag. On a code 200 response, every
        // favorite that matches this service id and account is flagged for a balance update, the
        // global Utils.isFavBalanceUpdated marker is set, and the payload replaces appDataCache's.
        if (operationType == OperationType.PAYMENT && showBalance) {
            viewModel.getAppData().observe(viewLifecycleOwner) {
                if (it.code == 200) {
                    it.payload?.favorites?.let { list ->
                        for (model in list) {
                            if (model.serviceId.toInt() == serviceId && model.payeeAccount == account) {
                                model.needUpdate = true
                                Utils.isFavBalanceUpdated = UpdateFavBalance.NEED_UPDATE.name
                            }
                        }
                        appDataCache?.payload = it.payload
                    }
                }
            }
        }

        // Runs on each view creation, so every visit to this screen advances the review counter.
        rateApp()
    }

    /**
     * Across visits the stored count cycles 0→1, 1→2 and 2→3 with a review request each time, then
     * 3→0 with none, so three visits in every four ask for a review. Whether the review dialog
     * actually appears is decided by the review API.
     */
    private fun rateApp() {
        val preference = PreferenceHelper.defaultPreference(requireContext())
        // When the stored count is 3 or more, it is reset to 0 and no review is requested.
        // Otherwise the count is incremented and the review flow starts.
        if (preference.reviewCount >= 3) {
            preference.reviewCount = 0
            return
        }
        preference.reviewCount = preference.reviewCount + 1
        try {
            // Launched in the fragment's lifecycleScope, so the 500 ms delay and the request are
            // cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(500)
                val manager = ReviewManagerFactory.create(requireContext())
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful && activity != null) {
                        try {
                            val reviewInfo = task.result
                            manager.launchReviewFlow(requireActivity(), reviewInfo)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the view's measured size at call time and draws its current frame into an ARGB_8888
     * bitmap, four bytes per pixel; for example 1080×2000 takes about 8.6 MB.
     */
    private fun captureScreen(view: View): Bitmap {
        var screenshot: Bitmap? = null
        try {
            screenshot = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screenshot)
            view.draw(canvas)
        } catch (e: Exception) {
        }
        return screenshot!!
    }


    /**
     * Writes a JPEG at quality 90 into the app's external Pictures directory. createTempFile adds
     * a unique suffix, so captures within the same minute do not overwrite each other.
     */
    private fun saveBitmapOnPrivateContentResolver(image: Bitmap): File? {
        var imageFile: File? = null
        try {
            val timeStamp: String =
                SimpleDateFormat("yyyy_MM_dd_HHmm").format(Date())
            // getExternalFilesDir can return null when external storage is unavailable, and the !!
            // then throws.
            val storageDir: File =
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            // The name starts with "print_" and the minute-precision timestamp, for example
            // print_yyyy_MM_dd_HHmm followed by the random suffix and ".jpg".
            imageFile = File.createTempFile("print_$timeStamp", ".jpg", storageDir)
            val fos = FileOutputStream(imageFile)
            image.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.close()
            printPhotoPath = Uri.fromFile(imageFile)
        } catch (e: IOException) {
            // The IOException is passed on to shareImage, which turns it into an alert.
            throw e
        }
        return imageFile
    }

    /**
     * Captures clRoot, saves it as a JPEG, turns the file into a content Uri through FileProvider
     * with the "tj.alif.mobi.provider" authority, and opens a chooser for ACTION_SEND. If saving
     * fails with an IOException, an error alert is shown instead.
     */
    internal fun shareImage() {
        val root = binding.clRoot
        val bitmapScreenshot = captureScreen(root)
        try {
            val path = saveBitmapOnPrivateContentResolver(bitmapScreenshot)
            if (path != null) {
                val uri = FileProvider.getUriForFile(requireActivity(), "tj.alif.mobi.provider", path)
                val i = Intent()
                i.action = Intent.ACTION_SEND
                i.type = "image/*"
                i.putExtra(Intent.EXTRA_SUBJECT, "")
                i.putExtra(Intent.EXTRA_TEXT, "")
                // The image goes out as a content Uri from FileProvider rather than a file Uri,
                // and the subject and text extras are empty strings.
                i.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(i, getString(R.string.history_share_cover)))
            }
        } catch (e: IOException) {
            AlifAlert.showAlert(
                requireContext(),
                message = getString(R.string.error_cannot_save)
            )
        }
    }

    /**
     * Builds a favorite from the values initDataBinding captured plus the fragment's "props" and
     * "providerFuncPrefix" arguments, then opens AddFavoriteFragment with it. An empty account
     * stops here with an error alert.
     */
    private fun onFavoriteClick(account: String, fragment: PaymentResultFragment, amount: String, serviceId: Int, title: String, method: String, serviceType: Int, desc: String, currency: String, showBalance: Boolean, providerFields: List<ProviderField>?, view: View) {
        if (account.isEmpty()) {
            AlifAlert.showAlert(requireContext(), message = requireContext().resources.getString(R.string.error_empty))
            return
        }

        // props may be absent; accountMethodType and gate then fall back to "".
        val props = fragment.requireArguments().getParcelable<PaymentMethodProps?>("props")

        // Arguments are positional, so their order must follow FavoritePayLoad's constructor. The
        // amount string is passed through Utils.somoniToDiram, and the type comes from
        // operationType.value.
        val model = FavoritePayLoad(
            0,
            title,
            Utils.getCheckoutId(),
            0,
            account,
            props?.accountMethodType ?: "",
            props?.gate ?: "",
            fragment.operationType.value,
            "",
            method,
            Utils.somoniToDiram(amount),
            serviceId.toLong(),
            serviceType,
            1,
            "",
            desc,
            "",
            fragment.paymentConfirmModel.img,
            currency,
            "",
            fragment.arguments?.getString("providerFuncPrefix") ?: "",
            showBalance,
            fragment.paymentConfirmModel.destAddressMethod,
            fragment.paymentConfirmModel.payeeAccountName,
            providerFields,
        )

        // Shown on parentFragmentManager under the "AddFavoriteFragment" tag.
        AddFavoriteFragment.newInstance(title, model)
            .show(fragment.parentFragmentManager, "AddFavoriteFragment")
    }
}
