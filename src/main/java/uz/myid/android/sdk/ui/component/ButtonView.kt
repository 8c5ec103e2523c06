/*
 * init sets the primary background and keeps the text's own case, and setEnabled picks the text
 * colour again after each change, so the colour follows the enabled state.
 */
package uz.myid.android.sdk.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import uz.myid.android.sdk.R

/**
 * The SDK's button: the primary background, with a lighter text colour while disabled.
 */
class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    init {
        setBackgroundResource(R.drawable.myid_shape_primary_button_background)
        isAllCaps = false
        refreshTextColor()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshTextColor()
    }

    /**
     * Reads isEnabled at call time: myidPrimaryButtonTextColor when enabled, the Disabled colour
     * otherwise.
     */
    private fun refreshTextColor() {
        setTextColor(
            context.getColor(
                if (isEnabled) R.color.myidPrimaryButtonTextColor else R.color.myidPrimaryButtonTextColorDisabled
            )
        )
    }
}
