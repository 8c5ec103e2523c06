/*
 * Renders a list of provider input fields in a RecyclerView, one text input per ProviderFields
 * entry, and reports their combined state to the caller as a JSON array. Each bind sets up regex
 * validation on focus loss, an optional prefix picker shown through PrefixBottomDialog, and a text
 * watcher that calls informFieldsState. informFieldsState reads values back from the
 * providerFields models rather than from the views. setBurgerIcon and updateKpp change rows 0 and
 * 1 in place, rebind them and report the state again. The hasBurger flag they share decides row
 * 0's end icon and whether row 1 can be edited.
 */
package tj.alif.mobi.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.ui.components.onDrawableEndClick
import tj.alif.mobi.databinding.ProviderFieldEdittextItemBinding
import tj.alif.mobi.payment.PrefixBottomDialog
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.changeTextSize
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class ProviderFieldsAdapter(
    private val context: Context,
    private var providerFields: List<ProviderFields>,
    private var itemClickListener: (JSONArray) -> Unit,
    private var manager: FragmentManager,
) :
    RecyclerView.Adapter<ProviderFieldsAdapter.ProviderFieldEditTextHolder>() {
    /**
     * Set only through setBurgerIcon; it is invoked when the end icon of row 0 is tapped.
     */
    var menuClickListener: (() -> Unit)? = null
        private set
    /**
     * Called when row 1 gains focus, but only if that row has a regex and no burger icon has been
     * set.
     */
    var focusChangeListener: (() -> Unit)? = null
    /**
     * Once setBurgerIcon sets it, nothing here clears it, so row 0 keeps the custom end icon and
     * row 1 stays disabled for the adapter's lifetime.
     */
    private var hasBurger = false

    @SuppressLint("SetTextI18n")
    inner class ProviderFieldEditTextHolder(val binding: ProviderFieldEdittextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val inputText = binding.providerField
        /**
         * Kept so that the watcher from an earlier bind can be removed before a new one is added.
         * Without it, a recycled holder would call informFieldsState once for every earlier bind.
         */
        var textWatcher: TextWatcher? = null
        init {
            // Added once per holder in init, so rebinding does not stack extra resize listeners.
            binding.providerField.addTextChangedListener(afterTextChanged = { binding.providerField.changeTextSize() })
        }
        private fun validateField(regex: Regex, position: Int) {
            // Replaces any earlier focus listener on this recycled view, so only the current row's
            // regex and position are used.
            inputText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // matches needs the whole text to fit the pattern: with a pattern of exactly
                    // three digits, 123 passes while 1234 shows the error.
                    if (!regex.matches(inputText.text.toString())) {
                        binding.providerWrapper.isErrorEnabled = true
                        binding.providerWrapper.error =
                            context.resources.getString(R.string.error_fill_correctly)
                    }
                } else {
                    // Regaining focus clears the error, so the error is only shown while the user
                    // is in another field.
                    binding.providerWrapper.error = null
                    binding.providerWrapper.isErrorEnabled = false
                }
                if (!hasBurger) {
                    if (position == 1 && hasFocus)
                        focusChangeListener?.invoke()
                }
            }
        }

        fun bind(data: ProviderFields, position: Int) {
            binding.providerData = data
            binding.providerField.changeTextSize()
            binding.providerField.inputType = Utils.getKeypadLayoutType(data.keyboard ?: "")
            // The error is reset because the holder may still carry one from the row it showed
            // before.
            binding.providerWrapper.error = null
            binding.providerWrapper.isErrorEnabled = false
            val regex = data.regex
            // Without a regex the focus listener is removed, so this row gets no validation and
            // never triggers focusChangeListener.
            if (regex != null)
                validateField(Regex(regex), position)
            else
                inputText.onFocusChangeListener = null
        }
    }

    // Reports the fields as id/value pairs, or an empty array for a field that fails its regex
    private fun informFieldsState() {
        // One array is shared across the loop. Each passing field adds its pair, and the listener
        // then receives the array built so far. A failing field, or one without a regex, sends a
        // fresh empty array instead. The listener is therefore called once per field, and its last
        // call reflects the last field.
        val metaValue = JSONArray()
        for (item in providerFields) {
            item?.let { field ->
                val inputValue = field.value?.removeSurrounding(" ") ?: ""
                val regex = field.regex
                if (regex != null && Regex(regex).matches(inputValue)) {
                    val jsonObject = JSONObject()
                    jsonObject.put("id", field.id)
                    // The stored value is sent, not the trimmed one, with the prefix in front:
                    // prefix A and value 12 give A12.
                    jsonObject.put("val", field.selectedPrefix + field.value)
                    metaValue.put(jsonObject)
                    itemClickListener(metaValue)
                } else {
                    itemClickListener(JSONArray())
                }
            }
        }
    }


    override fun getItemCount() = providerFields.size

    /**
     * Rebinds rows 0 and 1 so that row 0 shows the list icon and row 1 becomes disabled, then
     * reports the current state.
     */
    fun setBurgerIcon(menuClickListener: () -> Unit) {
        hasBurger = true
        this.menuClickListener = menuClickListener
        notifyItemChanged(0)
        notifyItemChanged(1)
        informFieldsState()
    }

    fun updateKpp(kpp: String) {
        // Needs at least two fields, or indexing row 1 throws. The value is written to the model
        // first, so the rebind shows it and informFieldsState reports it.
        providerFields[1].value = kpp
        notifyItemChanged(1)
        informFieldsState()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProviderFieldEditTextHolder, position: Int) {
        val fields = providerFields[position]
        holder.bind(fields, position)
        // Every bind of row 0 moves focus to it and opens the keyboard, so the rebinds from
        // setBurgerIcon also refocus row 0.
        if (position == 0) {
            holder.inputText.requestFocus()
            Utils.showKeyboard(context)
            holder.inputText.setCursorPosition(providerFields[position].value)
        }
        // Only a non-empty model value is written into the input.
        if (providerFields[position].value.isNotNullOrEmpty()) {
            holder.inputText.setText(providerFields[position].value)
        }
        if (hasBurger && position == 0) {
            holder.binding.providerWrapper.endIconMode = TextInputLayout.END_ICON_CUSTOM
            holder.binding.providerWrapper.endIconDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_list)
            // Tapping the drawable at the end of the input calls menuClickListener, which the
            // caller set through setBurgerIcon.
            holder.inputText.onDrawableEndClick {
                menuClickListener?.invoke()
            }
        } else
            holder.binding.providerWrapper.endIconMode = TextInputLayout.END_ICON_NONE

        // Row 1 is locked while the burger is shown, though updateKpp can still change its value.
        // Every other row is enabled again because holders are recycled.
        if (position == 1)
            holder.binding.providerField.isEnabled = !hasBurger
        else
            holder.binding.providerField.isEnabled = true

        holder.textWatcher?.let { holder.inputText.removeTextChangedListener(it) }
        holder.textWatcher = object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Any change, even one that leaves the text empty, reports the state of all fields
                // again.
                text?.let { informFieldsState() }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        holder.inputText.addTextChangedListener(holder.textWatcher)

        val functionalPrefix = fields.functionalPrefix

        // Rows without prefixes hide the picker, and their selectedPrefix is left untouched.
        if (functionalPrefix.isNullOrEmpty()) {
            holder.binding.spinnerLayout.viewGone()
        } else {
            holder.binding.spinnerLayout.viewVisible()
            // The chosen prefix, or the first one if none is chosen, is stored in the model as
            // well, so informFieldsState sends it with the value.
            val prefix = if (fields.selectedPrefix in functionalPrefix) fields.selectedPrefix else functionalPrefix[0]
            holder.binding.spinnerEditText.setText(prefix)
            fields.selectedPrefix = prefix
            holder.binding.spinnerEditText.setOnClickListener {
                // The chosen prefix is stored in the model before the state is reported, so the
                // value sent already carries it.
                PrefixBottomDialog.newInstance(functionalPrefix) {
                    fields.selectedPrefix = it
                    holder.binding.spinnerEditText.setText(
                        it
                    )
                    informFieldsState()
                }
                    .show(manager, "prefixBottomDialog")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderFieldEditTextHolder {
        val binding = ProviderFieldEdittextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProviderFieldEditTextHolder(binding)
    }

    companion object {
        /**
         * Clears the value and prefix of every field in place. The caller must rebind for the
         * views to change. On its next bind, a row with prefixes picks the first prefix again,
         * unless the cleared prefix is itself among the choices.
         */
        fun resetProviderValues(fields: List<ProviderFields>) {
            fields.forEach {
                it.value = ""
                it.selectedPrefix = ""
            }
        }
    }
}
