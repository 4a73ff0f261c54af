/*
 * Screen that requests a shareable playback link for one vehicle over a time range and passes it
 * to the system share sheet. onCreate reads the vehicle id and time range from the intent.
 * setupViews then wires a dialog offering 1 to 24 hours, whose choice is stored in
 * viewModel.validityDuration. The R.id.Vr menu item runs validateInputs on the optional email and
 * mobile fields, then asks the view model for a link. An observer on linkData shares the link on
 * success or shows the error.
 */
package welratec.trakzee.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySharePlaybackBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.SharePlaybackViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog

class SharePlaybackActivity : BaseActivity<ActivitySharePlaybackBinding>(ActivitySharePlaybackBinding::inflate) {

    companion object

    private val viewModel by viewModels<SharePlaybackViewModel>()
    /**
     * Filled from intent extras in onCreate; each stays 0 when its extra is missing, and all three
     * go unchanged into getSharePlaybackLink.
     */
    private var vehicleId = 0
    private var fromTime: Long = 0
    private var toTime: Long = 0

    /**
     * Assigned in setupViews during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSingleSelectionDialog: SingleSelectionDialog

    public override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Share Playback Activity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.yJ))
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            fromTime = it.getLongExtra("from_time", 0)
            toTime = it.getLongExtra("to_time", 0)
        }

        setupViews()
    }

    private fun setupViews() {
        mSingleSelectionDialog =
            SingleSelectionDialog(this@SharePlaybackActivity, R.style.e)

        binding.run {
            textView.onValueTextViewClick = {
                showSelectionDialog(
                    createHourItems(),
                    viewModel.validityDuration,
                    getString(R.string.BQ)
                )
            }
            textView.setValueText(getString(R.string.GP))
        }

        // The chosen item's id is an hour count such as "6", which becomes validityDuration, while
        // its display name replaces the label text.
        mSingleSelectionDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.textView.setValueText(checkName)
                viewModel.validityDuration = checkId
            }
        })

        viewModel.run {
            // Every emission clears the progress indicator first, so results that are neither
            // Success nor Error end there with nothing else shown.
            linkData.observe(this@SharePlaybackActivity, Observer { result ->
                hideProgress()
                when (result) {
                    is Result.Success -> {
                        // Success must carry a ShareLocationItem; any other data type makes this
                        // cast throw ClassCastException.
                        shareLink((result.data as ShareLocationItem).link)
                    }
                    is Result.Error -> {
                        result.showResultError(this@SharePlaybackActivity)
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * Index 3, for example, yields id "3" and the text "3 " followed by the unit string.
     */
    private fun createHourItems(): ArrayList<SpinnerItem> {
        return ArrayList<SpinnerItem>().apply {
            for (index in 1..24) {
                val minutesItem =
                    SpinnerItem(spinnerId = "$index", spinnerText = "$index ${getString(R.string.Mo)}")
                add(minutesItem)
            }
        }
    }

    /**
     * An empty address counts as valid, which keeps the field optional; a non-empty one is invalid
     * when Utility.isValidEmail rejects it.
     */
    private fun isEmailInvalid(shareEmail: String): Boolean {
        return if (shareEmail.isNotEmpty()) !Utility.isValidEmail(shareEmail) else false
    }

    private fun isMobileInvalid(shareMobileNumber: String): Boolean {
        return if (shareMobileNumber.isNotEmpty()) {
            // A non-empty number passes only when Utility.isNumeric and
            // Utility.isValidMobileNumber both return true for it.
            !(Utility.isNumeric(shareMobileNumber) && Utility.isValidMobileNumber(shareMobileNumber))
        } else {
            false
        }
    }

    private fun showSelectionDialog(
        alData: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        mSingleSelectionDialog.setDialogTitle(title)
        // While validityDuration is null, no items are set on this call; once a choice is made,
        // the list is passed with that id preselected.
        if (defaultCheckId != null) {
            mSingleSelectionDialog.setItems(alData, defaultCheckId)
        }
        mSingleSelectionDialog.show()
    }

    private fun shareLink(shareLink: String) {
        if (shareLink.equals("", ignoreCase = true)) {
            showShortToast(getString(R.string.ur))
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareLink)
            // If no activity can handle the chooser, the exception is only logged and the user
            // sees nothing.
            try {
                startActivity(Intent.createChooser(intent, "Select an action"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.Vr -> {
                if (validateInputs()) {
                    // Null text becomes an empty string, so the view model always gets non-null
                    // values.
                    val shareEmail = binding.firstEditText.getValueText()?.toString() ?: ""
                    val shareMobileNumber = binding.secondEditText.getValueText()?.toString() ?: ""
                    val shareMessage = binding.thirdEditText.getValueText()?.toString() ?: ""
                    viewModel.getSharePlaybackLink(
                        vehicleId,
                        shareEmail,
                        shareMobileNumber,
                        shareMessage,
                        fromTime,
                        toTime
                    )
                    hideProgressHud()
                }
            }
        }
        // The super result is returned even after handling R.id.Vr, so the base class still sees
        // every selection.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.H, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Email is checked before mobile and the method stops at the first failure, so at most one
     * toast shows; empty fields skip their check.
     */
    private fun validateInputs(): Boolean {
        val shareEmail = binding.firstEditText.getValueText()?.toString()
        if (!shareEmail.isNullOrEmpty()) {
            if (isEmailInvalid(shareEmail)) {
                showShortToast(getString(R.string.Pi))
                return false
            }
        }
        val shareMobileNumber = binding.secondEditText.getValueText()?.toString()
        if (!shareMobileNumber.isNullOrEmpty()) {
            if (isMobileInvalid(shareMobileNumber)) {
                showShortToast(getString(R.string.vQ))
                return false
            }
        }
        return true
    }
}
