/*
 * Shows a payment receipt built entirely from fragment arguments. All setup runs in
 * onActivityCreated, after onCreateView has inflated the layout, because every step uses
 * requireView. It formats the amount, masks the payee account when it is a valid card number, and
 * shows the payer account. The "salom" flag then picks one of two paths: salomSuccess adds
 * commission and date rows, while initDataBinding wires the add-to-favorites button. That button
 * reads payeeAccount, so onActivityCreated must assign the field before the click can happen. Both
 * home controls navigate to the home destination.
 */
package tj.alif.mobi.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date

import tj.alif.mobi.R
import tj.alif.mobi.favorite.AddFavoriteFragment
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class PaymentSuccessFragment : Hilt_PaymentSuccessFragment() {

    private lateinit var viewModel: PaymentSuccessViewModel
    /**
     * Filled in onActivityCreated and read later by the favorites click listener.
     */
    private var payeeAccount = ""

    /**
     * Copies arguments into locals once, and the favorites click listener later captures them. A
     * missing title, gate or method becomes the text "null" through toString().
     */
    private fun initDataBinding() {
        val title = arguments?.getString("title")
        val gate = arguments?.getString("gate")
        // getInt returns 0 for a missing key, so serviceId and serviceParent are null only when
        // the whole arguments bundle is null.
        val serviceId = arguments?.getInt("serviceId")
        val method = arguments?.getString("method")
        val serviceSample = arguments?.getString("serviceSample")
        val serviceParent = arguments?.getInt("serviceParent")
        val operationType = arguments?.getString("operationType")

        // A true flag hides both the star and the label; otherwise only the label gets a click
        // listener.
        if (arguments?.getBoolean("isHideFavButton") == true) {
            requireView().findViewById<ImageView>(R.id.favStarLogo)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.addFav)!!.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.addFav)!!.setOnClickListener {
                // Read when the button is tapped; a missing amount, operationType or arguments
                // bundle throws NullPointerException at that point.
                val amount = arguments?.getString("amount")

                AddFavoriteFragment.newInstance(
                    "",
                    FavoritePayLoad(
                        0,
                        title.toString(),
                        tj.alif.mobi.core.common.utils.Utils.getCheckoutId(),
                        0,
                        payeeAccount,
                        null,
                        gate.toString(),
                        operationType!!,
                        title.toString(),
                        method.toString(),
                        tj.alif.mobi.core.common.utils.Utils.somoniToDiram(amount!!),
                        serviceId!!.toLong(),
                        serviceParent!!,
                        1,
                        "",
                        "",
                        "",
                        null,
                    )
                )
                    .show(parentFragmentManager, "AddFavoriteFragment")
            }
        }
    }

    /**
     * Used instead of the favorites path: shows the commission and date rows and hides the whole
     * add-favorite row.
     */
    private fun salomSuccess() {
        requireView().findViewById<TableRow>(R.id.tableRowCommission)!!.visibility = View.VISIBLE
        requireView().findViewById<TableRow>(R.id.tableRowDate)!!.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.linearViewAddFav)!!.visibility = View.GONE

        requireView().findViewById<TextView>(R.id.commission)!!.text =
            arguments?.getString("commission") + " сомони"

        // Stamps the moment this screen is shown, as day.month.year hours:minutes in the default
        // locale and time zone.
        requireView().findViewById<TextView>(R.id.succeed_data)!!.text =
            SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.hide()

        viewModel = ViewModelProvider(this).get(PaymentSuccessViewModel::class.java)
        // The default keeps payeeAccount non-null when the "account" key is absent, which sends it
        // to the " - " branch below.
        payeeAccount = requireArguments().getString("account", "")

        // Turns a comma decimal into a dot and trims before formatting, so "12,50 " becomes
        // "12.50".
        val amount = arguments?.getString("amount")!!.replace(",", ".").trim()
        val textViewAmount = requireView().findViewById<TextView>(R.id.amount)!!
        textViewAmount.text = "${tj.alif.mobi.core.common.utils.Utils.currencyFormatter(amount)}сомони"
        val textViewAccount = requireView().findViewById<TextView>(R.id.account)!!

        // A card number such as "1234567812345678" has indexes 4 to 11 replaced, giving
        // "1234******5678".
        if (payeeAccount.isEmpty()){
            textViewAccount.text = " - "
        } else if (Utils.isCardValid(payeeAccount)){
            // Mask the middle digits of the card number
            textViewAccount.text = payeeAccount.replaceRange(4, 12, "******")
        } else {
            textViewAccount.text = payeeAccount
        }

        // Replaces the text set above with the same formatted amount, using the somoni string
        // resource as the suffix.
        textViewAmount.text =
            "${tj.alif.mobi.core.common.utils.Utils.currencyFormatter(arguments?.getString("amount")!!.replace(",", ".").trim())}${getString(
                R.string.somoni
            )}"

        requireView().findViewById<TextView>(R.id.payerAccount)!!.text = arguments?.getString("payerAccount")

        // Without the key, the default false takes the favorites path.
        if (requireArguments().getBoolean("salom", false)) {
            salomSuccess()
        } else {
            initDataBinding()
        }

        // The button and the image below navigate to the same home destination.
        requireView().findViewById<Button>(R.id.goHomeButton)!!.setOnClickListener {
            view?.let { it1 -> Navigation.findNavController(it1).navigate(R.id.home_fr) }
        }

        requireView().findViewById<ImageView>(R.id.imgGoMain)!!.setOnClickListener {
            view?.let { it1 -> Navigation.findNavController(it1).navigate(R.id.home_fr) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.payment_success_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
