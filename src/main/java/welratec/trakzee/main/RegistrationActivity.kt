/*
 * Collects a new user's details and chosen project, then sends one registration request built from
 * those details and the SignUpItem passed in the intent. onCreate reads the SignUpItem and fills
 * the project radio group. The click handler validates the fields in a fixed order before calling
 * doSignUp, which runs the request on the IO dispatcher and hands the response back on the main
 * thread to handleSignUpResponse. That handler routes to KYC or login, or shows an error. The
 * selected project id and the cookies are reset afterwards whatever the outcome.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityRegistrationBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ProjectsItem
import welratec.trakzee.models.RegistrationItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.widget.BaseActivity

class RegistrationActivity :
    BaseActivity<ActivityRegistrationBinding>(ActivityRegistrationBinding::inflate),
    View.OnClickListener {
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Registration Screen")
    /**
     * Stays null when the extra is missing or of another type, and then doSignUp sends no request
     * at all.
     */
    private var signUpItem: SignUpItem? = null
    /**
     * Its order matches the radio button positions, so checked position i selects projects[i].
     */
    private var projects = arrayListOf<ProjectsItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.JF))
        // API 33 and up use the typed overload, while older versions cast with as?, so a wrong
        // type gives null instead of throwing.
        signUpItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("signUpData", SignUpItem::class.java)
        } else {
            intent.getSerializableExtra("signUpData") as? SignUpItem
        }
        // When there is no SignUpItem or it has no projects, one default entry is added, so the
        // radio group is never empty.
        if (signUpItem?.projects != null) {
            projects = signUpItem?.projects ?: arrayListOf()
        } else {
            projects.add(ProjectsItem(37, "Trakzee Premium"))
        }
        // Must run after projects is settled, because the radio labels are taken from it.
        populateProjects()
        binding.button.setOnClickListener(this)
    }

    private fun doSignUp() {
        hideProgressHud()
        try {
            // The checked button's position is used as an index into projects. No checked button,
            // or an index out of range, ends in the catch and selects project 37.
            val index = projects.indices.first { binding.radioButton.isRadioButtonChecked(it) }
            sessionHelper.selectedProjectId = projects[index].projectId
        } catch (e: Exception) {
            e.printStackTrace()
            sessionHelper.selectedProjectId = 37
        }
        // Cookies are cleared before the request and cleared again in handleSignUpResponse.
        MyRetrofit.clearCookies()
        // Falls back to 0 when the extra is absent, and the same number is sent as both imeiNumber
        // and objectName.
        val uniqueDeviceId = intent.getLongExtra("imeiNo", 0)

        signUpItem?.let { signUpItem ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = vtsService.addInventoryCompanyObject(
                        userId = signUpItem.userId,
                        imeiNumber = uniqueDeviceId,
                        adminEntityId = signUpItem.adminEntityId,
                        resellerEntityId = signUpItem.resellerEntityId,
                        objectName = uniqueDeviceId.toString(),
                        userName = binding.thirdEditText.getValueText()!!,
                        password = binding.fourthEditText.getValueText()!!,
                        mobileNumber = binding.firstEditText.getValueText()!!,
                        name = binding.secondEditText.getValueText()!!,
                        country = signUpItem.country,
                        state = signUpItem.state,
                        zoneName = signUpItem.zoneName,
                        simCard = signUpItem.simCard,
                        gpsDeviceModelId = signUpItem.gpsDeviceModelId
                    )
                    withContext(Dispatchers.Main) {
                        handleSignUpResponse(response, signUpItem)
                    }
                } catch (e: Exception) {
                    // Any exception from the request or its parsing ends here and shows only the
                    // generic error toast.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        showErrorToast()
                    }
                }
            }
        }
    }

    private fun handleSignUpResponse(
        response: ApiResponse<RegistrationItem>,
        signUpItem: SignUpItem
    ) {
        hideProgress()
        if (response.isSuccess) {
            showShortToast(getString(R.string.LF))
            finish()
            // The KYC screen starts with CLEAR_TASK and NEW_TASK, so no earlier screen stays on
            // the back stack; kycSkip is always true here.
            if (signUpItem.isKycEnable) {
                val intent = Intent(this, KYCVerificationActivity::class.java)
                intent.putExtra("vehicle_id", response.data?.vehicleId)
                intent.putExtra("userId", response.data?.userId)
                intent.putExtra("kycSkip", true)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                openActivity(LoginActivity::class.java, true)
            }
        } else {
            try {
                // The failure message is treated as a code, and most codes map to a string
                // resource; code 4 also closes this screen. Any other text is shown exactly as the
                // server sent it.
                when (response.messageOrEmpty) {
                    "1" -> showErrorToast()
                    "2" -> showShortToast(getString(R.string.v5))
                    "3" -> showShortToast(getString(R.string.x5))
                    "4" -> {
                        showShortToast(getString(R.string.Pz))
                        finish()
                    }

                    "6" -> showShortToast(getString(R.string.Gf))
                    "7" -> showShortToast(getString(R.string.Hf))
                    else -> showShortToast(response.messageOrEmpty)
                }
            } catch (e: Exception) {
                showErrorToast()
            }
        }
        // This runs on success and on failure, so the project chosen in doSignUp only lasts for
        // the single request.
        sessionHelper.selectedProjectId = 37
        MyRetrofit.clearCookies()
    }

    private fun populateProjects() {
        binding.radioButton.setValueRadioButtons(ArrayList(projects.map { it.name }))
        // The first project is checked by default, so doSignUp normally finds a checked index.
        binding.radioButton.setRadioButtonChecked(0, true)
    }

    override fun onClick(view: View?) {
        // Only the view id in the branch below is handled; clicks from any other view do nothing.
        when (view?.id) {
            R.id.Z2 -> {
                // Checks run top to bottom and the first failing one picks the toast. For example,
                // if both the third and second fields are empty, only the message for the third
                // field is shown.
                val messageRes = when {
                    binding.thirdEditText.getValueText()!!.isEmpty() -> R.string.Nz
                    binding.secondEditText.getValueText()!!.isEmpty() -> R.string.jy
                    binding.sixthEditText.getValueText()!!.isEmpty() -> R.string.mQ
                    !Utility.isValidEmail(binding.sixthEditText.getValueText()!!) -> R.string.jD
                    !Utility.isValidPhoneNumber(binding.firstEditText.getValueText()!!) -> R.string.Ex
                    binding.fourthEditText.getValueText()!!.isEmpty() -> R.string.sB
                    binding.fifthEditText.getValueText()!!.isEmpty() -> R.string.uG
                    binding.fourthEditText.getValueText().toString() != binding.fifthEditText.getValueText().toString() -> R.string.rB
                    else -> {
                        // return skips the toast below, so a valid form either starts sign-up or
                        // opens network settings.
                        if (isNetworkAvailable()) doSignUp() else openNetworkSettings()
                        return
                    }
                }
                showShortToast(getString(messageRes))
            }
        }
    }
}
