/*
 * The first screen of the transfer flow. It inflates a data-bound layout, sets the host activity's
 * toolbar from the shared app bar, shows the provider logo and title, and binds its own view
 * model. The continue button moves to the payment destination through the navigation graph. The
 * binding is set in onCreateView, so onViewCreated must not run before it.
 */
package tj.alif.mobi.vKontakte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.databinding.TransferVkInitialFragmentBinding

@AndroidEntryPoint(Fragment::class)
class TransferVKontakteInitial : Hilt_TransferVKontakteInitial() {

    private lateinit var binding: TransferVkInitialFragmentBinding
    private lateinit var initialViewModel: TransferVKontakteInitialViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TransferVkInitialFragmentBinding.inflate(inflater, container, false).apply {
            // The fragment is the lifecycle owner, so LiveData expressions in the layout refresh
            // while it is active.
            lifecycleOwner = this@TransferVKontakteInitial
        }
        return binding.root
    }

    /**
     * This needs an AppCompatActivity host; any other activity makes the casts below fail.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).getSupportActionBar()

        binding.commonAppbar.providerLogo.visibility = View.VISIBLE
        binding.commonAppbar.collapseToolbar.title =getString(R.string.int_transfer_vkontakte)

        // The view model is scoped to this fragment, so it survives rotation but is not shared
        // with the next screen.
        initialViewModel = ViewModelProvider(this).get(TransferVKontakteInitialViewModel::class.java)
        binding.setViewModel(initialViewModel)

        binding.continueBtn.setOnClickListener{
            // The controller is found from the clicked view, and navigate throws if this action is
            // not valid from the current destination.
            Navigation.findNavController(it).navigate(R.id.action_vkontakteInitial_to_vKontaktePayment)
        }
    }

    companion object {
    }
}
