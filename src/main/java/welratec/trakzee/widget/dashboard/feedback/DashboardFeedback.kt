/*
 * Lets the user choose a rating from 1 to 5 with five radio buttons, add optional text, and send
 * both through DashboardViewModel. onCreate registers the observer before initRadio checks the
 * fifth button, so the starting rating is 5. Results arrive through the LiveData returned by
 * getVehicleCount. A success shows a translated message and closes the screen, and an error is
 * shown through showResultError.
 */
package welratec.trakzee.widget.dashboard.feedback

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityFeedbackBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.DashboardViewModel
import welratec.trakzee.widget.BaseActivity

class DashboardFeedback : BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate),
	CompoundButton.OnCheckedChangeListener {
	companion object {}
	
	private lateinit var viewModel: DashboardViewModel
	/**
	 * A value of 0 means no rating, and 1 to 5 match radioButton1 to radioButton5.
	 */
	private var selectedOption = 0
	/**
	 * The list order makes index equal to rating minus 1, which checkRadioButton relies on.
	 */
	private lateinit var radioButtons: ArrayList<AppCompatRadioButton>
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupToolbar()
		setActionBarTitle(Utility.translateLabel("3015", getString(R.string.feedback)))
		viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
		binding.button.setOnClickListener {
			submitFeedback()
		}
		// Progress is hidden on every emission. Success data is cast to String before translation,
		// so non-string data throws here.
		val observer = Observer<Result<Any>> {
			hideProgress()
			when (it) {
				is Result.Success -> {
					showShortToast(
						Utility.translateLabel(
							"3015",
							it.data as String
						)
					)
					finish()
				}
				
				is Result.Error -> {
					it.showResultError(this@DashboardFeedback)
				}
			    else -> {}
			}
		}
		viewModel.getVehicleCount().observe(this, observer)
		initRadio()
	}
	
	/**
	 * The note is trimmed first. With rating 0 only a toast is shown. Otherwise the rating, 3015,
	 * the note and two empty strings are passed to the view model.
	 */
	private fun submitFeedback() {
		val labelString = binding.labelEditText.text.toString().trim()
		if (selectedOption == 0) {
			showShortToast(getString(R.string.select_feedback_rating))
		} else {
			viewModel.saveUserFeedback(selectedOption, 3015, labelString, "", "")
			hideProgressHud()
		}
		
	}
	
	private fun initRadio() {
		radioButtons = arrayListOf(
			binding.radioButton1,
			binding.radioButton2,
			binding.radioButton3,
			binding.radioButton4,
			binding.radioButton5
		)
		for (radio in radioButtons) {
			radio.setOnCheckedChangeListener(this)
		}
		// Checking this button after the listeners are attached fires onCheckedChanged, which sets
		// selectedOption to 5.
		binding.radioButton5.isChecked = true
	}
	
	override fun getDefaultActionItem(): UserActionItem {
		return UserActionItem("Feedback")
	}
	
	/**
	 * This runs for both check and uncheck events and maps the button id to a rating. An unmatched
	 * id keeps the previous rating.
	 */
	override fun onCheckedChanged(radioButton: CompoundButton?, isChecked: Boolean) {
		when (radioButton?.id) {
			binding.radioButton1.id -> {
				selectedOption = 1
			}
			binding.radioButton2.id -> {
				selectedOption = 2
			}
			binding.radioButton3.id -> {
				selectedOption = 3
			}
			binding.radioButton4.id -> {
				selectedOption = 4
			}
			binding.radioButton5.id -> {
				selectedOption = 5
			}
		}
		// Converts the rating to a list index, so radioButton3 gives 3 and then index 2. A rating
		// of 0 gives -1, which leaves every button unchecked.
		checkRadioButton(selectedOption - 1)
	}
	
	// Detach listeners while updating so only one button stays checked without re-entering onCheckedChanged
	private fun checkRadioButton(checkRadioButtonIndex: Int) {
		for (index in 0 until radioButtons.size) {
			radioButtons[index].setOnCheckedChangeListener(null)
			radioButtons[index].isChecked = checkRadioButtonIndex == index
			radioButtons[index].setOnCheckedChangeListener(this)
		}
	}
}
