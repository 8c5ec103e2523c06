/*
 * Shows the user's deposit accounts loaded through DepositViewModel, lets them rename an account
 * in a dialog, and opens an external page to open a new one. onCreateView inflates the layout.
 * onActivityCreated then creates the ViewModel, wires the add button and calls showAccounts, which
 * requests the data and builds the list adapter from the LiveData result. Adapter callbacks route
 * back into the fragment: edits go to editDeposit, taps on the open-account offer go to onclick,
 * and account taps go to accountClickHandler. Both showAccounts and editDeposit depend on the
 * ViewModel set in onActivityCreated.
 */
package tj.alif.mobi.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import tj.alif.mobi.R
import tj.alif.mobi.adapters.AccountRecyclerAdapter
import tj.alif.mobi.adapters.OnClickOpenAccount
import tj.alif.mobi.adapters.OpenAccountAdapter
import tj.alif.mobi.common.AlifAlert

/**
 * Lists the user's accounts, or an offer to open one when there are none. Tapping an account
 * passes it to accountClickHandler; one the system re-creates (rotation, process restore) has no
 * handler, so its taps go nowhere.
 */
class AccountFragment(val accountClickHandler: (Deposit.Payload) -> Unit = {}) : Fragment(), EditClickHandler, OnClickOpenAccount {


    // Assigned in onActivityCreated. Using it earlier throws UninitializedPropertyAccessException.
    private lateinit var depositViewModel: DepositViewModel

    private val DEPOSITURL = "https://deposit.examplebank.example"


    // Hands the URL to whatever app handles ACTION_VIEW, usually a browser.
    private fun goToDeposit() {
        val alifStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(DEPOSITURL)
        )
        startActivity(alifStoreIntent)
    }

    private fun showAccounts() {

        // Starts the fetch; the result arrives through the deposit LiveData observed below.
        depositViewModel.getDeposit_2()
        // Bound to the view lifecycle, so the observer is removed when the fragment's view is
        // destroyed.
        depositViewModel.deposit.observe(viewLifecycleOwner, Observer {
            // Only code 200 changes the list; any other code leaves it as it was.
            when (it.code) {
                200 -> {
                    // An empty payload shows one offer row whose button leads to onclick and then
                    // goToDeposit.
                    if (it.payload.size == 0) {
                        val openAccount = OpenAccount(getString(R.string.deposit_no_account_in_alif), getString(R.string.deposit_open))
                        val accounts = arrayListOf(openAccount)
                        val adapter = OpenAccountAdapter(requireContext(), accounts, this)
                        val accountList: RecyclerView = requireView().findViewById<RecyclerView>(R.id.accountList)!!
                        accountList.layoutManager = LinearLayoutManager(context)
                        accountList.adapter = adapter

                    } else {
                        // Фильтр счетов
                        val filterPayLoad = it.payload.filter {
                            // Keeps only accounts whose type equals the localized account_title
                            // string. If none match, the list is shown empty rather than showing
                            // the offer row.
                            it.accountType == getString(R.string.account_title)
                        }
                        // Passing this as the edit handler routes the adapter's edit action to
                        // editDeposit.
                        val adapter = AccountRecyclerAdapter(requireContext(), this, filterPayLoad) {
                            accountClickHandler(it)
                        }

                        val accountList: RecyclerView = requireView().findViewById<RecyclerView>(R.id.accountList)!!
                        accountList.layoutManager = LinearLayoutManager(context)
                        accountList.adapter = adapter
                    }
                }
            }
        })
    }

    override fun editDeposit(deposit: Deposit.Payload) {
        val editDepositView: View =
            LayoutInflater.from(context).inflate(R.layout.edit_deposite, null)
        val dialog: AlertDialog =
            AlertDialog.Builder(requireContext()).setView(editDepositView)
                .setTitle(getString(R.string.deposit_title_of_edit_account)).show()
        val dialogsCancelButton: Button = editDepositView.findViewById<Button>(R.id.cancelEditDepositBtn)!!
        val dialogsSaveButton: Button = editDepositView.findViewById<Button>(R.id.saveEditDepositBtn)!!
        val editPaymentNameEditText: EditText = editDepositView.findViewById<EditText>(R.id.editDepositText)!!

        dialogsCancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // Prefills the field with the current name.
        editPaymentNameEditText.setText(deposit.name)

        dialogsSaveButton.setOnClickListener {
            try {
                // Empty input shows an inline error and keeps the dialog open.
                if (editPaymentNameEditText.text.isNullOrEmpty()) {
                    editPaymentNameEditText.error =
                        requireContext().getString(R.string.deposit_rename_deposit_error)
                } else {
                    // Every save tap sends a new rename request and adds its own observer.
                    depositViewModel.renameDeposit(
                        deposit.id,
                        editPaymentNameEditText.text.toString().trim()
                    ).observe(viewLifecycleOwner, Observer { renameDepositResponse ->
                        when (renameDepositResponse.code) {
                            // Reloads the list so the new name appears, then closes the dialog and
                            // shows the server's message.
                            200 -> {
                                showAccounts()
                                dialog.dismiss()
                                // view can be null if the response arrives after the view is gone,
                                // and then the snackbar is skipped.
                                view?.let { it1 ->
                                    AlifAlert.showSnackbar(
                                        it1,
                                        renameDepositResponse.message
                                    )
                                }
                            }
                            else -> {
                                // On failure the dialog stays open, so the user can correct the
                                // name and save again.
                                view?.let { it1 ->
                                    AlifAlert.showSnackbar(
                                        it1,
                                        renameDepositResponse.message
                                    )
                                }
                            }

                        }

                    })
                }

            } catch (e: Exception) {
                // Any exception thrown while handling the tap is printed, and the dialog stays as
                // it is.
                e.printStackTrace()
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the ViewModel survives configuration changes.
        depositViewModel = ViewModelProvider(this).get(DepositViewModel::class.java)
        val addAccountFloatBtn: FloatingActionButton =
            requireView().findViewById<FloatingActionButton>(R.id.addAccountFloatBtn)!!
        addAccountFloatBtn.setOnClickListener {
            goToDeposit()
        }

        // Получение списка аккаунтов
        showAccounts()

    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.acounts_fragment, container, false)
    }

    // Called by OpenAccountAdapter when the user taps the offer row's button.
    override fun onclick() {
        goToDeposit()
    }

    companion object {
        fun newInstance(clickListener: (Deposit.Payload) -> Unit) : AccountFragment{
            // Wraps the listener so each account tap is forwarded to it.
            return AccountFragment { state-> clickListener.invoke(state) }
        }
    }
}
