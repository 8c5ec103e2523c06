/*
 * Shows the user's deposit and debit card accounts in a list, lets each be renamed through a
 * dialog, and opens an external deposit page from the add button or when no accounts come back.
 * onCreateView must create the binding before onActivityCreated builds the progress dialog, gets
 * DepositViewModel and calls showDeposit. showDeposit refetches through the view model and
 * observes the result, and every response dismisses the progress dialog. A successful rename calls
 * showDeposit again to reload the list.
 */
package tj.alif.mobi.deposit

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.tabdemo.adpaters.DepositRecyclerAdapter
import tj.alif.mobi.R
import tj.alif.mobi.adapters.OnClickOpenAccount
import tj.alif.mobi.adapters.OpenAccountAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.databinding.DepositFragmentBinding

/**
 * The handler passed here receives every deposit row tap; newInstance only wraps it. One the system
 * re-creates (rotation, process restore) has no handler, so its taps go nowhere.
 */
class DepositFragment(val contactClickHandler: (Deposit.Payload) -> Unit = {}
) : Fragment(), OnClickOpenAccount, EditClickHandler {
    companion object {
        fun newInstance(clickListener: (Deposit.Payload) -> Unit) = DepositFragment {
            clickListener(it)
        }
    }
    private lateinit var dataBinding: DepositFragmentBinding
    private val DEPOSIT_URL = "https://deposit.example"
    // The link is opened with ACTION_VIEW, so the system picks the app that handles it; both the
    // add button and the open-account row lead here.
    private fun goToDeposit() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DEPOSIT_URL)))

    }
    lateinit var depositViewModel: DepositViewModel
    lateinit var proggressDialog: ProgressDialog
    internal fun showDeposit() {
        // This must run before observe: getDeposit_2 swaps in a new LiveData, so observing first
        // would attach to the previous request.
        depositViewModel.getDeposit_2()
        // viewLifecycleOwner stops this observer when the fragment's view is destroyed.
        depositViewModel.deposit.observe(viewLifecycleOwner, Observer {
            // Only responses with code 200 change the list; other codes leave it as it is and
            // only dismiss the progress dialog.
            if (it.code == 200) {
                // An empty list shows one placeholder row instead; the fragment itself is its
                // OnClickOpenAccount, so its onclick opens DEPOSIT_URL.
                if (it.payload.size == 0) {
                    val noAccount = requireContext().getString(R.string.deposit_no_account_in_alif)
                    val openAccount = requireContext().getString(R.string.deposit_open)
                    val account = OpenAccount(noAccount, openAccount)
                    val accountList = ArrayList<OpenAccount>()
                    accountList.add(account)
                    val openAccountAdapter = OpenAccountAdapter(requireContext(), accountList, this)
                    dataBinding.depositListId.layoutManager = LinearLayoutManager(context)
                    dataBinding.depositListId.adapter = openAccountAdapter
                    proggressDialog.dismiss()
                    }
                else {

                    // only deposit and debit card accounts are listed
                    val filterList = it.payload.filter { value ->
                        value.accountType == getString(R.string.deposit_value) || value.accountType == getString(
                            R.string.deposit_debit_card
                        )
                    }
                    // A non-empty payload whose rows all fail the filter gives an empty adapter,
                    // not the placeholder row. Taps on the rows that are shown go on to
                    // contactClickHandler.
                    val onClickDepositHandler: (Deposit.Payload) -> Unit = {
                        contactClickHandler(it)
                    }
                    val depositAdapter = DepositRecyclerAdapter(
                        requireContext(),
                        this,
                        filterList,
                        onClickDepositHandler
                    )
                    dataBinding.depositListId.layoutManager = LinearLayoutManager(context)
                    dataBinding.depositListId.adapter = depositAdapter
                    proggressDialog.dismiss()
                }
            } else {
                proggressDialog.dismiss()
            }
        })
    }

    override fun onclick() {
        goToDeposit()
    }

    // Opens a rename dialog prefilled with the deposit's current name; it stays open until cancel
    // is tapped or a rename succeeds.
    override fun editDeposit(deposit: Deposit.Payload) {
        val alertDialogInflater =
            LayoutInflater.from(context).inflate(R.layout.edit_deposite, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(alertDialogInflater).setTitle(getString(R.string.deposit_title_of_edit_deposit)).show()
        alertDialogInflater.findViewById<Button>(R.id.cancelEditDepositBtn)!!.setOnClickListener {
            dialog.dismiss()
        }
        alertDialogInflater.findViewById<EditText>(R.id.editDepositText)!!.setText(deposit.name)

        alertDialogInflater.findViewById<Button>(R.id.saveEditDepositBtn)!!.setOnClickListener {
            val editText = alertDialogInflater.findViewById<EditText>(R.id.editDepositText)!!
            // A blank name is refused with an inline error, and no request is sent.
            if (editText.text.isNullOrEmpty()){
                editText.error = requireContext().getString(R.string.deposit_rename_deposit_error)
            }
            else {

                // Each save tap starts a new request, and its result is observed with the fragment
                // as lifecycle owner.
                depositViewModel.renameDeposit(deposit.id, editText.text.toString())
                    .observe(this, Observer {
                        if (it.code == 200) {
                            // On success the list is refetched, the dialog closes and the server
                            // message is shown. On failure only the message is shown and the
                            // dialog stays open for another try.
                            showDeposit()
                            dialog.dismiss()
                            // The snackbar is skipped when the fragment no longer has a view.
                            view?.let { it1 -> AlifAlert.showSnackbar(it1, it.message) }
                        } else {
                            view?.let { it1 -> AlifAlert.showSnackbar(it1, it.message) }
                        }
                    })
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is created before showDeposit because every observed response dismisses it.
        proggressDialog = ProgressDialog(context)
        // Any exception here is printed and ignored, and the steps after the failing one do not
        // run.
        try{
            proggressDialog.setTitle(getString(R.string.loading_date))
            proggressDialog.setMessage(getString(R.string.message_of_waiting))
            proggressDialog.show()
            // ViewModelProvider(this) scopes the view model to this fragment.
            depositViewModel = ViewModelProvider(this).get(DepositViewModel::class.java)
            dataBinding.addDepositFloatBtn.setOnClickListener {
                goToDeposit()
            }
            showDeposit()
        } catch (e : Exception){
            e.printStackTrace()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With attachToRoot false, adding the view to container is left to the fragment manager.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.deposit_fragment, container, false)
        return dataBinding.root
    }

    override fun onDestroyView() {
        // This is guarded because the dialog may never have been created. Dismissing it keeps it
        // from outliving the view.
        if (::proggressDialog.isInitialized) proggressDialog.dismiss()
        super.onDestroyView()
    }
}
