/*
 * Builds a map link from coordinates passed in the launching intent, lets the user forward it
 * through the system share sheet, and sends it with a name, email and phone to MainViewModel from
 * a menu action. The first button must be tapped first: it fills shareLink and reveals the second
 * button, and both sharing paths refuse an empty link. Input is read and checked only when the
 * menu item is chosen. The shareNearby result is observed once and reported through toasts.
 */
package welratec.trakzee.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityShareNearbyLocationBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ShareNearByLocationItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity

class ShareNearByLocationActivity :
    BaseActivity<ActivityShareNearbyLocationBinding>(ActivityShareNearbyLocationBinding::inflate),
    View.OnClickListener {
    private var email: String = ""
    private var name: String = ""
    private var phone: String = ""
    private var shareLink: String = ""
    /**
     * Each extra is read on first access and falls back to an empty string or 0.0 when absent.
     */
    private val resellerId by lazy { intent.getStringExtra("resellerId") ?: "" }
    private val companyId by lazy { intent.getStringExtra("companyId") ?: "" }
    private val latitude by lazy { intent.getDoubleExtra("poiLat", 0.0) }
    private val longitude by lazy { intent.getDoubleExtra("poiLng", 0.0) }

    private val viewModel: MainViewModel by viewModels()

    private fun initViews() {
        setShareNearByLocationScreenItem()
    }

    private fun setShareNearByLocationScreenItem() {
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.xJ))
        // The observer is bound to this activity's lifecycle. Every emission hides the progress
        // indicator, and result kinds other than Success and Error are ignored.
        viewModel.shareNearby.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    showStatus(it.data.smsStatus, it.data.emailStatus)
                }

                is Result.Error -> {
                    showToast(it.message)
                }

                else -> {}
            }
        }
        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.secondButton.id -> {
                // Nothing happens until the first button has produced a link.
                if (shareLink != "") shareViaIntent()
            }
            binding.firstButton.id -> {
                binding.textView.visibility = View.VISIBLE
                shareLink = "http://maps.google.com/maps?q=${latitude},${longitude}"
                binding.secondButton.visibility = View.VISIBLE
                binding.textView.setValueText(shareLink)
            }
        }
    }

    private fun shareViaIntent() {
        if (shareLink.isEmpty()) {
            showShortToast(getString(R.string.ur))
            return
        }
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareLink)
        }
        // If no app can take the chooser intent, the failure is only logged and the user sees
        // nothing.
        try {
            startActivity(Intent.createChooser(sendIntent, "Select an action"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * A value of "--" marks a channel with no status. If both channels have a status, one generic
     * message is shown. Otherwise each non-"--" status is shown as it is, and nothing appears when
     * both are "--".
     */
    private fun showStatus(smsStatus: String, emailStatus: String) {
        if (smsStatus != "--" && emailStatus != "--") {
            showToast(getString(R.string.ZJ))
        } else {
            if (smsStatus != "--") {
                showShortToast(smsStatus)
            }
            if (emailStatus != "--") {
                showShortToast(emailStatus)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.H, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Submission happens only when validation passes. Without a network connection,
            // network settings are opened instead of sending.
            R.id.Vr -> {
                if (validateInput()) {
                    if (isNetworkAvailable()) {
                        hideProgressHud()
                        viewModel.shareLocation(
                            email,
                            name,
                            phone,
                            latitude,
                            longitude,
                            companyId,
                            resellerId
                        )
                    } else {
                        openNetworkSettings()
                    }
                }
            }
        }
        // The superclass result is returned even when Vr was handled here.
        return super.onOptionsItemSelected(item)
    }

    // Reads the three input fields and shows the first validation error, if any
    private fun validateInput(): Boolean {
        // These fields are stored so the later shareLocation call uses the trimmed values.
        name = binding.firstEditText.getValueEditText()?.text.toString().trim()
        email = binding.secondEditText.getValueEditText()?.text.toString().trim()
        phone = binding.thirdEditText.getValueEditText()?.text.toString().trim()
        return when {
            name.isEmpty() -> {
                showShortToast(getString(R.string.FC))
                false
            }
            // An email that is filled in but malformed is reported before the empty case, so the
            // two cases get different messages, and both stop submission.
            email.isNotEmpty() && !Utility.isValidEmail(email) -> {
                showShortToast(getString(R.string.Pi))
                false
            }
            email.isEmpty() -> {
                showShortToast(getString(R.string.MC))
                false
            }
            !Utility.isValidMobileNumber(phone) -> {
                showShortToast(getString(R.string.Ex))
                false
            }
            // This check fails until the first button has generated the link.
            shareLink.isEmpty() -> {
                showShortToast(getString(R.string.kD))
                false
            }
            else -> true
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Share Near By Location Screen")
    }
}
