/*
 * Click handler that shows the date picker dialog passed in; it does not create or configure a
 * dialog itself.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import android.app.DatePickerDialog

internal class InvoiceCalculatorViewShowDatePicker(
    private val datePickerDialog: DatePickerDialog
) : () -> Unit {

    override fun invoke() {
        datePickerDialog.show()
    }
}
