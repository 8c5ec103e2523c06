/*
 * Shows the terminal top-up screen. Its one button logs an entry event and then opens a fixed maps
 * link listing cash-in terminals in whichever app handles it.
 */
package tj.alif.mobi.topup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.databinding.TopUpWithTerminalFragmentBinding
import tj.alif.mobi.utils.FirebaseEventsUtils

@AndroidEntryPoint(Fragment::class)
class TopUpWithTerminalFragment : Hilt_TopUpWithTerminalFragment() {
    private val binding by lazy { TopUpWithTerminalFragmentBinding.inflate(layoutInflater) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.terminalBtn.setOnClickListener {
            // The event is logged before the intent starts, so it is recorded as the user leaves
            // the app.
            FirebaseEventsUtils.registerEntryEvents(
                requireContext(),
                "TOPUP_WITH_CASH_IN_TERMINALS_MAPS_OF_TERMINALS"
            )
            val url = "https://yandex.ru/maps/-/CCvIqEZR"
            // ACTION_VIEW with an http URI leaves the choice of app, such as a browser or a maps
            // app, to the system.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }
}
