/*
 * Holds a travel detail screen's date range, as strings and Calendar instances, with its label,
 * option and enabled flag.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.ViewModel
import java.util.Calendar

class TravelDetailViewModel : ViewModel(){
    private var startDate = ""
    private var endDate = ""
    private var selectedLabel = ""
    private var selectedOption: Int = 1
    private var startCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()
    private var isEnabled = true
}
