/*
 * Shows the card reissue screen: it inflates the layout through data binding, sets the toolbar and
 * its title, then fills a location spinner with four fixed pickup or delivery options. The
 * spinner's selection listener drives the address field, which is the only state it changes.
 * Positions 0 and 2 lock the field with a preset address, and positions 1 and 3 unlock it and
 * clear it.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.setUpToolbar
import tj.alif.mobi.databinding.CardReissueBinding

@AndroidEntryPoint(Fragment::class)
class CardReissueFragment : Hilt_CardReissueFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so the reads in onViewCreated
     * find it set; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CardReissueBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.card_reissue, container, false)
        // Lets LiveData-backed expressions in the layout refresh while this fragment is alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).supportActionBar
        binding.commonAppbar.title.text = getString(R.string.cards_reissue_title)

        val items = listOf(
            "Головной офис Образец Финанс",
            "Доставка по Душанбе, 10 сомони",
            "Филиал ОАО Образец Финанс в г. Худжанд",
            "Доставка только по г.Худжанд, 5 сомони"
        )
        binding.spinnerLocation.adapter
        // The list order fixes the positions the listener below switches on, so reordering the
        // items means changing the when branches too.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items)
        // The constructor layout renders the closed spinner's selected item, while this one
        // renders the rows of the open dropdown.
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerLocation.adapter = adapter
        binding.spinnerLocation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(av: AdapterView<*>, view: View, position: Int, l: Long) {

                // Office pickups have a fixed address; deliveries need the user's own
                when (position) {
                    0 -> {
                        binding.adressEdt.isEnabled = false
                        binding.adressEdt.setText("ул. Примерная, 1")
                    }
                    2 -> {
                        binding.adressEdt.isEnabled = false
                        binding.adressEdt.setText("ул. Тестовая, 2")
                    }

                    else -> {
                        // Positions 1 and 3 land here; clearing the text removes a preset address
                        // left over from an earlier office choice.
                        binding.adressEdt.isEnabled = true
                        binding.adressEdt.setText("")
                    }

                }
            }

            // Left empty, so the address field keeps whatever state the last selection gave it.
            override fun onNothingSelected(av: AdapterView<*>) {
            }
        }

    }

}
