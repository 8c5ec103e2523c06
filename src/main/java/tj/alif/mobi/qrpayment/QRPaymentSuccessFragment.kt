/*
 * Shows the result screen after a QR payment. It fills an icon, a background and up to four text
 * fields, either from a PaymentConfirmModel argument or, when that argument is absent, from plain
 * string arguments. onViewCreated picks the content by status and serviceId, then reveals it in
 * stages: at 500 ms the icon, title and date appear and the icon bounces, and 700 ms later the
 * rest appears. The button's label and navigation target depend on whether the status is
 * CHANGE_MOBI_NUMBER_SUCCESS.
 */
package tj.alif.mobi.qrpayment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.QrSuccessFragmentBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.payment.runAutoTransition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class QRPaymentSuccessFragment : Hilt_QRPaymentSuccessFragment() {
    /**
     * Inflated lazily once per fragment instance, so onCreateView returns this same root view and
     * every later binding access uses it.
     */
    private val binding by lazy { QrSuccessFragmentBinding.inflate(layoutInflater) }

    /**
     * Null when the "paymentConfirmModel" argument is missing, which sends onViewCreated to its
     * string-argument branch. requireArguments throws if the fragment has no arguments bundle at
     * all.
     */
    private val paymentConfirmModel by lazy {
        requireArguments().getParcelable<PaymentConfirmModel>("paymentConfirmModel")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Used only when no model was passed. It reads the "account", "amount" and "date" arguments
     * and appends the wallet currency sign directly to the amount, with no space.
     */
    private fun initDataBinding() {
        binding.tvPaymentTitle.text = arguments?.getString("account")
        binding.tvPaymentAmount.text =
            arguments?.getString("amount") + Utils.getCurrencySign(requireContext(),
                SettingsHelper.walletCurrency
            )
        binding.tvPaymentDate.text = arguments?.getString("date")
    }

    override fun onStart() {
        super.onStart()
        // The cast throws ClassCastException unless the fragment is hosted by HomeActivity.
        val homeActivity: HomeActivity = requireActivity() as HomeActivity
        homeActivity.statusBarVisibility(true, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: the FAILED check sets the error icon and background first. The
        // serviceId -5 branch swaps the icon only for statuses other than FAILED, so a failure
        // keeps its error icon. The CHANGE_MOBI_NUMBER_SUCCESS block runs last and overrides the
        // icon, background, title and date set above.
        if (paymentConfirmModel != null) {
            if (paymentConfirmModel?.status == TransactionStatus.FAILED) {
                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_success_error
                    )
                )
                binding.clRoot.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.error_bg)
            }
            // The -5 case takes the currency and the date-line text (desc) from the model and puts
            // a space before the currency sign. The other case uses the wallet currency and the
            // current time.
            if (paymentConfirmModel!!.serviceId == -5) {
                if (paymentConfirmModel?.status != TransactionStatus.FAILED) binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.success_beon
                    )
                )
                binding.tvPaymentTitle.text = paymentConfirmModel?.account

                binding.tvPaymentAmount.text = paymentConfirmModel?.let {
                    it.amount.replaceDot() + " " + Utils.getCurrencySign(
                        requireContext(), paymentConfirmModel!!.currency
                    )
                }
                binding.tvPaymentDate.text = paymentConfirmModel!!.desc
                binding.tvPaymentReceipt.text = paymentConfirmModel?.payeeAccountName
            } else {
                binding.tvPaymentTitle.text = paymentConfirmModel?.account
                binding.tvPaymentAmount.text = paymentConfirmModel?.amount + Utils.getCurrencySign(
                    requireContext(), SettingsHelper.walletCurrency
                )
                // This is the time the screen is shown, in the "dd.MM.yyyy HH:mm" pattern, not a
                // time carried by the model.
                binding.tvPaymentDate.text =
                    SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
                binding.tvPaymentReceipt.text = paymentConfirmModel?.payeeAccountName
            }
            // The amount and receipt are hidden here, and the delayed reveal checks the same
            // status, so they stay hidden.
            if (paymentConfirmModel!!.status == TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS) {
                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.success_beon
                    )
                )
                binding.clRoot.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.success_bg)
                binding.tvPaymentTitle.text = paymentConfirmModel?.account
                binding.tvPaymentDate.text = paymentConfirmModel?.desc
                binding.tvPaymentAmount.viewGone()
                binding.tvPaymentReceipt.viewGone()
            }
        } else {
            // With no model, the success look is always used and the text comes from string
            // arguments.
            binding.ivIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.success_beon
                )
            )
            binding.clRoot.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.success_bg)
            initDataBinding()
        }

        // The outer delay is 500 ms. The inner one is posted when the outer one runs, so the
        // second stage starts about 1200 ms after onViewCreated, as the 700 ms icon bounce ends.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivIcon.viewVisible()
            binding.tvPaymentTitle.viewVisible()
            binding.tvPaymentDate.viewVisible()

            // The six keyframes split the animation into five segments: grow from nothing to full
            // size, overshoot to 1.2, settle, dip to 0.9, and end at 1.
            val animIcon = ObjectAnimator.ofPropertyValuesHolder(
                binding.ivIcon,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f, 1.2f, 1f, 0.9f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f, 1.2f, 1f, 0.9f, 1f)
            )
            animIcon.apply {
                duration = 700
                start()
            }
            Handler(Looper.getMainLooper()).postDelayed({
                binding.clRoot.runAutoTransition(500)
                binding.btnGoToMain.viewVisible()
                // A null model also passes these checks, so the amount and receipt show in the
                // fallback case.
                if (paymentConfirmModel?.status != TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS) binding.tvPaymentReceipt.viewVisible()
                if (paymentConfirmModel?.status != TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS) binding.tvPaymentAmount.viewVisible()
            }, 700)
        }, 500)

        // For a mobile-number change, the button is relabeled and leads to registration. Every
        // other case returns home.
        if (paymentConfirmModel?.status == TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS) {
            binding.btnGoToMain.text = getString(R.string.reset_pin_exit)
            binding.btnGoToMain.setOnClickListener {
                Navigation.findNavController(it)
                    .navigateSafe(R.id.action_global_registration)
            }
        } else {
            binding.btnGoToMain.setOnClickListener {
                Navigation.findNavController(it)
                    .navigateSafe(R.id.action_qrPaymentSuccessFragment_to_homeFragment)
            }
        }
    }
}
