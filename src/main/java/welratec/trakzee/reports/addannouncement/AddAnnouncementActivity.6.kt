package welratec.trakzee.reports.addannouncement

import android.graphics.Color
import android.os.CountDownTimer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding
import welratec.trakzee.databinding.LayMissingContactListBinding
import welratec.trakzee.extension.createCountDownTimer
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog

class AddAnnouncementActivity : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private var isEditMode = false
    private var countDownTimer: CountDownTimer? = null
    private var isAllSelected = false
    private lateinit var alAnnouncementVia: ArrayList<String>
    private var isEditMode2 = false
    private lateinit var alMissingContact: ArrayList<String>
    private var scheduleType = "0"
    private var itemList = arrayListOf<String>()
    private var announcementFor = "-1"
    private var fromCal = Calendar.getInstance()
    private var toCal = Calendar.getInstance()

    /**
     * alMissingContact must be initialised before this is called, or the lateinit read throws. The
     * dialog cannot be cancelled, so the user must either cancel or proceed.
     */
    private fun showMissingContactDialog() {
        val dialogBuilder = CustomAlertDialogBuilder(this@AddAnnouncementActivity, R.style.AlertDialogTheme)
        val dialogBinding = LayMissingContactListBinding.inflate(layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBuilder.setTitle(getString(R.string.missing_contact_details))
        dialogBuilder.setCancelable(false)
        val adapter = MissingContactDetailAdapter()
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dialogBinding.recyclerView.adapter = adapter
        adapter.setItems(alMissingContact)
        dialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog?.dismiss() }
        // With OTP verification enabled, proceeding requests an OTP instead of saving. Only the
        // non-OTP path saves directly.
        dialogBuilder.setPositiveButton(getString(R.string.proceed)) { _, _ ->
            if (mAnnouncementViewModel.sessionHelper.isOtpVerificationEnabled()) {
                resendOtp()
            } else {
                saveAnnouncement2()
            }
        }

        val missingContactDialog = dialogBuilder.create()
        missingContactDialog.show()
    }

    /**
     * Counts down from 30000 ms and shows whole seconds left, so 29500 ms shows "29". When it
     * finishes, the label is re-enabled as the resend action, and clearing countDownTimer leaves
     * no active timer referenced.
     */
    private fun startResendTimer(binding: BottomSheetAnnouncementOtpBinding) {
        // 30 second countdown before the OTP can be requested again
        countDownTimer = createCountDownTimer(30000, { millisUntilFinished ->
            binding.firstLabel.text = (millisUntilFinished / 1000).toString()
        }) {
            // Reset before the label is re-enabled so a later resend request can start a new
            // timer.
            isTimerRunning = false
            binding.firstLabel.text = getString(R.string.resend_otp)
            binding.firstLabel.isEnabled = true
            countDownTimer = null
        }.start()
    }

    /**
     * isEditMode2 holds the validation result here. It starts true and any failed check clears it.
     * The checks do not stop at the first failure, so every empty field is highlighted and
     * reported in one pass.
     */
    private fun validateInputs(): Boolean {
        isEditMode2 = true
        // In edit mode the text, recipient and channel checks are skipped. Only the schedule
        // checks below apply.
        if (!isEditMode) {
            // isNullOrEmpty treats whitespace-only text as filled in, so such input passes.
            if (binding.firstText.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                isEditMode2 = false
                binding.firstText.valueEditText?.hint = resources.getString(R.string.please_enter_first_text)
                // Every missing field gets the same error tint on its hint, using an #AARRGGBB
                // string that Color.parseColor accepts.
                binding.firstText.valueEditText?.setHintTextColor(
                    Color.parseColor(
                        "#b3922523"
                    )
                )
                showErrorMessage(resources.getString(R.string.please_enter_first_text))
            }
            if (binding.secondText.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                isEditMode2 = false
                binding.secondText.valueEditText?.hint = resources.getString(R.string.please_enter_second_text)
                binding.secondText.valueEditText?.setHintTextColor(
                    Color.parseColor(
                        "#b3922523"
                    )
                )
                showErrorMessage(resources.getString(R.string.please_enter_second_text))
            }
            if (binding.thirdText.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                isEditMode2 = false
                binding.thirdText.valueEditText?.hint = resources.getString(R.string.please_enter_third_text)
                binding.thirdText.valueEditText?.setHintTextColor(
                    Color.parseColor(
                        "#b3922523"
                    )
                )
                showErrorMessage(resources.getString(R.string.please_enter_third_text))
            }
            if (binding.detailLabel3.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                isEditMode2 = false
                binding.detailLabel3.valueTextView?.hint = getString(R.string.select)
                binding.detailLabel3.valueTextView?.setHintTextColor(
                    Color.parseColor(
                        "#b3922523"
                    )
                )
                showValidationMessage(getString(R.string.please_select_announcement_for))
            }
            // A value with no branch here, such as the initial "-1", adds no recipient check. An
            // empty detailLabel3 already fails validation above. Both "0" and "6" require
            // detailLabel6.
            when (announcementFor) {
                "0" -> {
                    if (binding.detailLabel6.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                        isEditMode2 = false
                        binding.detailLabel6.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel6.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_company_sub_user))
                    }
                }

                "1" -> {
                    if (binding.detailLabel1.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                        isEditMode2 = false
                        binding.detailLabel1.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel1.valueTextView?.setHintTextColor(Color.parseColor("#b3922523"))
                        showValidationMessage(getString(R.string.select_admin))
                    }
                }

                "2" -> {
                    if (binding.detailLabel2.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                        isEditMode2 = false
                        binding.detailLabel2.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel2.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_admin_sub_user))
                    }
                }

                "3" -> {
                    if (binding.detailLabel9.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                        isEditMode2 = false
                        binding.detailLabel9.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel9.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_reseller))
                    }
                }

                "4" -> {
                    if (binding.detailLabel10.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                        isEditMode2 = false
                        binding.detailLabel10.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel10.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_reseller_sub_user))
                    }
                }

                "5" -> {
                    if (binding.detailLabel5.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                        isEditMode2 = false
                        binding.detailLabel5.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel5.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_company))
                    }
                }

                "6" -> {
                    if (binding.detailLabel6.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                        isEditMode2 = false
                        binding.detailLabel6.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel6.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_company_sub_user))
                    }
                }

                "7" -> {
                    if (binding.detailLabel7.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                        isEditMode2 = false
                        binding.detailLabel7.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel7.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.please_select_driver))
                    }
                }
            }


            // The available delivery channels depend on the user type
            this.alAnnouncementVia.clear()
            // The checkbox positions differ by user type. For type 1, 0 is email and 1 is
            // notification. Otherwise 0 is sms, 1 is email and 2 is notification.
            if (sessionHelper.getUserType() == 1) {
                if (binding.checkBox.isItemChecked(0)) if (!this.alAnnouncementVia.contains("email")) this.alAnnouncementVia.add(
                    "email"
                )
                if (binding.checkBox.isItemChecked(1)) if (!this.alAnnouncementVia.contains("notification")) this.alAnnouncementVia.add(
                    "notification"
                )
            } else {
                if (binding.checkBox.isItemChecked(0)) if (!this.alAnnouncementVia.contains("sms")) this.alAnnouncementVia.add(
                    "sms"
                )
                // While isAllSelected is true, only the sms position is read for other user types.
                if (!isAllSelected) {
                    if (binding.checkBox.isItemChecked(1)) if (!this.alAnnouncementVia.contains("email")) this.alAnnouncementVia.add(
                        "email"
                    )
                    if (binding.checkBox.isItemChecked(2)) if (!this.alAnnouncementVia.contains("notification")) this.alAnnouncementVia.add(
                        "notification"
                    )
                }
            }

            // Validation fails if no channel is selected.
            if (this.alAnnouncementVia.size == 0) {
                isEditMode2 = false
                showErrorMessage(getString(R.string.please_select_announcement_via))
            }
        }

        // A scheduleType of "0", the initial value, and any unlisted value add no schedule checks.
        // "1" needs a start, "2" needs a start and an end, "3" also needs the selected days in
        // range, and "4" checks month-year range.
        when (scheduleType) {
            "1" -> {
                if (binding.detailLabel13.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                    showErrorMessage(getString(R.string.please_select_schedule_start))
                    isEditMode2 = false
                }
            }

            "2" -> {
                if (binding.detailLabel13.valueText.isNullOrEmpty()
                        .let { if (it) 1 else 0 } == 1
                ) {
                    showErrorMessage(getString(R.string.please_select_schedule_start))
                    isEditMode2 = false
                }
                if (binding.detailLabel8.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                    showErrorMessage(getString(R.string.please_select_schedule_end))
                    isEditMode2 = false
                }
            }

            "3" -> {
                if (binding.detailLabel13.valueText.isNullOrEmpty()
                        .let { if (it) 1 else 0 } == 1
                ) {
                    showErrorMessage(getString(R.string.please_select_schedule_start))
                    isEditMode2 = false
                }
                if (binding.detailLabel8.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                    showErrorMessage(getString(R.string.please_select_schedule_end))
                    isEditMode2 = false
                }
                if (!areSelectedDaysInRange()) {
                    showErrorMessage(getString(R.string.select_days_in_range))
                    isEditMode2 = false
                }
            }

            "4" -> {
                if (binding.detailLabel13.valueText.isNullOrEmpty()
                        .let { if (it) 1 else 0 } == 1
                ) {
                    showErrorMessage(getString(R.string.please_select_schedule_start))
                    isEditMode2 = false
                }
                if (binding.detailLabel8.valueText.isNullOrEmpty().let { if (it) 1 else 0 } == 1) {
                    showErrorMessage(getString(R.string.please_select_schedule_end))
                    isEditMode2 = false
                }
                // This fails only when neither the start nor the end month-year is in range. A
                // schedule passes if either one is.
                if (!this.isDayInRange(toMonthYearMillis(fromCal.time)) && !this.isDayInRange(
                        toMonthYearMillis(toCal.time)
                    )
                ) {
                    showErrorMessage(getString(R.string.select_days_in_range))
                    isEditMode2 = false
                }
            }
        }

        // Returns true only if every applicable check above passed.
        return isEditMode2
    }
}
