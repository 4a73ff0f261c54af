/*
 * Zero-argument action run on the fragment: it hides the keyboard, sets the fragment's pickerMode
 * to 6, and opens the fragment's shared picker as a date-only bottom sheet starting at
 * chequeCalendar's time.
 */
package welratec.trakzee.main.payment

import welratec.trakzee.extra.Utility

internal class AddPaymentOfflineChequeDateAction(
    private val fragment: AddPaymentOfflineFragment,
) : Function0<Unit> {
    override fun invoke() {

       	Utility.hideKeyboard(fragment.requireActivity(), fragment.binding.secondTextView);
           // picker mode used for the cheque date
           fragment.pickerMode = 6
           fragment.dateTimePicker.startDate(fragment.chequeCalendar.time)
           fragment.dateTimePicker.displayHours(false)
           fragment.dateTimePicker.displayMinutes(false)
           fragment.dateTimePicker.bottomSheet()
           fragment.dateTimePicker.display()
    }
}
