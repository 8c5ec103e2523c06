/*
 * A fragment that inflates a data-bound layout and puts the shared app bar toolbar on the host
 * activity. It shows the provider logo under a fixed title and binds a view model scoped to this
 * fragment. onCreateView must run first, because it sets the lateinit binding that onViewCreated
 * reads.
 */
package tj.alif.mobi.vKontakte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.databinding.TransferVKontakteConfirmFragmentBinding

@AndroidEntryPoint(Fragment::class)
class TransferVKontakteConfirm : Hilt_TransferVKontakteConfirm() {

    private lateinit var binding: TransferVKontakteConfirmFragmentBinding
    private lateinit var viewModel: TransferVKontakteConfirmViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets LiveData used in the layout's bindings update while this
        // fragment is active.
        binding = TransferVKontakteConfirmFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@TransferVKontakteConfirm
        }
        return binding.root
    }

    /**
     * The host activity must be an AppCompatActivity, or the casts below throw ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).getSupportActionBar()

        binding.commonAppbar.providerLogo.visibility = View.VISIBLE
        binding.commonAppbar.collapseToolbar.title =getString(R.string.int_transfer_vkontakte)

        // ViewModelProvider(this) keeps the view model across configuration changes, until this
        // fragment is finally destroyed.
        viewModel = ViewModelProvider(this).get(TransferVKontakteConfirmViewModel::class.java)
        binding.setViewModel(viewModel)
    }

    companion object {
    }
}
