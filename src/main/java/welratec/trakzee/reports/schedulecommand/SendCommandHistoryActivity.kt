/*
 * Shows a vehicle's sent-command history for one chosen day in a list. A single Calendar holds the
 * chosen day: it seeds the date picker, onDateSet writes the picked date into it, and loadHistory
 * turns it into a start and end time for the view model's fetch. Each Success result from the
 * observed history data is passed to the adapter, and errors are shown through showResultError.
 */
package welratec.trakzee.reports.schedulecommand

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.adapter.SendCommandHistoryAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySendCommandHistoryBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.SendCommandViewModel
import welratec.trakzee.widget.BaseActivity

class SendCommandHistoryActivity :
    BaseActivity<ActivitySendCommandHistoryBinding>({ ActivitySendCommandHistoryBinding.inflate(it) }),
    DatePickerDialog.OnDateSetListener {

    private val viewModel by viewModels<SendCommandViewModel>()
    // Starts at the current date and time, and the date picker and every history query read their
    // day from it, so all of them share this one instance.
    private val calendar = Calendar.getInstance()
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var adapter: SendCommandHistoryAdapter
    private var vehicleId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        setupToolbar()
        setupDatePicker()

        // Get the passed vehicleId from intent directly
        vehicleId = intent.getStringExtra("vehicleId") ?: "0"

        getSupportActionBar()?.setHomeAsUpIndicator(R.drawable.ic_back)
        setActionBarTitle(getString(R.string.history))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SendCommandHistoryAdapter()
        binding.recyclerView.adapter = adapter

        // Runs after vehicleId is read, because the query uses it; a missing extra gives "0".
        loadHistory()

        // LiveData hands its latest value to this observer once the activity is started, so a
        // result from the fetch above still reaches the adapter.
        viewModel.getHistoryData().observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    adapter.setItems(result.data)
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        binding.button.setOnClickListener { showDatePicker(it) }
    }

    private fun loadHistory() {
        // Both bounds come from the same day in calendar, e.g. a picked 5 March gives the start
        // and the end of 5 March, formatted by DateUtility.
        val startDate = DateUtility.formatDateTime(DateUtility.clearTime(calendar))
        val endDate = DateUtility.formatDateTime(DateUtility.setEndOfDay(calendar))

        viewModel.fetchSendCommandHistory(
            vehicleId = vehicleId,
            calFrom = startDate,
            calTo = endDate
        )
    }

    private fun showDatePicker(view: View) {
        datePickerDialog.show()
    }

    private fun setupDatePicker() {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        // Built once, opening on the day held in calendar; this activity is both the context and
        // the OnDateSetListener.
        datePickerDialog = DatePickerDialog(this, this, year, month, day)
        // Caps the picker at the current time, so no future day can be chosen.
        datePickerDialog.datePicker.maxDate = Date().time
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("${"Send Command History"}")
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only the date fields change; the picker's month is zero-based like Calendar.MONTH, e.g.
        // March arrives as 2.
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year

        // Reloads the list for the newly picked day.
        loadHistory()
    }
}
