/*
 * Lets the user send a job's link by email, mobile number or chat ID, then share it through the
 * system chooser. setupViews reads the vehicle and job IDs from the intent and registers
 * onShareResult on MainViewModel.getJobLink before any request is made. The share menu item and
 * the button both run validateInputs, which copies the three fields into the activity's state,
 * then submitShareJob passes them to loadJobLink when a network is present. A successful reply
 * stores the link, reports the channel statuses and opens the chooser at once; the image view
 * opens it again later. The history item passes the same IDs on.
 */
package welratec.trakzee.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityJobShareBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ShareJobItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity

class JobShareActivity : BaseActivity<ActivityJobShareBinding>(ActivityJobShareBinding::inflate),
    View.OnClickListener {

    /**
     * These three are refilled from the edit texts by validateInputs on each submit attempt.
     */
    private var emailAddress: String = ""
    private var mobileNumber: String = ""
    private var chatId: String = ""
    /**
     * Empty until a successful reply; shareLink() and the imageView click both check for empty
     * before sharing.
     */
    private var shareLink: String = ""
    private var vehicleId: String = "-1"
    private var jobId: String = ""

    private lateinit var mainViewModel: MainViewModel
    private var shareMenuItem: MenuItem? = null
    private var historyMenuItem: MenuItem? = null

    private fun setupViews() {
        setupToolbar()
        enableHomeButton()
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        setActionBarTitle(getString(R.string.share_job))
        if (intent != null) {
            // toString() on an absent extra gives the text "null", so the "-1" default is replaced
            // either way.
            vehicleId = intent.getStringExtra("vehicleId").toString()
            jobId = intent.getStringExtra("job_id").toString()
        }

        // Registered once in onCreate, so every later result from loadJobLink reaches
        // onShareResult.
        mainViewModel.getJobLink().observe(this) { onShareResult(it) }

        binding.button.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
    }

    private fun submitShareJob() {
        // With no network nothing is sent and openNetworkSettings runs; the HUD is shown only when
        // a request goes out.
        if (isNetworkAvailable()) {
            showProgressHud()
            mainViewModel.loadJobLink(vehicleId, mobileNumber, emailAddress, chatId, jobId)
        } else {
            openNetworkSettings()
        }
    }

    private fun onShareResult(data: Result<ShareJobItem>) {
        // Runs before the branch, so the HUD is cleared whatever type of result arrives.
        hideProgress()
        when (data) {
            is Result.Success -> {
                val emailStatus: String = data.data.emailStatus
                val smsStatus: String = data.data.smsStatus
                val chatStatus: String = data.data.chatStatus
                shareLink = data.data.link

                // The image view only turns visible here, and later results leave it as it is.
                if (shareLink != "") {
                    binding.imageView.visibility = View.VISIBLE
                }
                showStatusMessages(smsStatus, emailStatus, chatStatus)
            }

            is Result.Error -> {
                showToast(data.exception.toString())
            }

            else -> {
            }
        }
    }

    private fun shareLink() {
        // An ignoreCase compare with "" works the same as an empty check.
        if (shareLink.equals("", ignoreCase = true)) {
            showShortToast(getString(R.string.share_link_not_available))
            return
        }
        val message = shareLink
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        try {
            // The chooser lets the user pick the target app; if no activity can take it, the
            // exception is only printed.
            startActivity(Intent.createChooser(sendIntent, "Select an action"))
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }

    private fun showStatusMessages(sms: String, email: String, chat: String) {
        // "--" marks a channel with nothing to report. Example: sms "Sent", email "--", chat "--"
        // skips the combined toast and shows only "Sent"; the chat status is used only in this
        // three-way check.
        if (sms != "--" && email != "--" && chat != "--") {
            showToast(getString(R.string.sms_email_sent_successfully))
        } else {
            if (sms != "--") {
                showShortToast(sms)
            }
            if (email != "--") {
                showShortToast(email)
            }
        }
        // Runs on every successful reply, even with an empty link, in which case shareLink() shows
        // its toast.
        binding.textViewH.setValueText(shareLink)
        shareLink()
    }

    private fun validateInputs(): Boolean {
        emailAddress = binding.editTextE.getValueEditText()?.text.toString().trim()
        mobileNumber = binding.editTextF.getValueEditText()?.text.toString().trim()
        chatId = binding.editTextG.getValueEditText()?.text.toString().trim()
        // Only one field is checked: the email when it is filled, otherwise the mobile number. The
        // chat ID is not checked, and three empty fields still return true.
        if (emailAddress.isNotEmpty()) {
            if (!Utility.isValidEmail(emailAddress)) {
                showShortToast(getString(R.string.invalid_email))
                return false
            }
        } else if (mobileNumber.isNotEmpty()) {
            if (!Utility.isValidPhoneNumber(mobileNumber)) {
                showShortToast(getString(R.string.invalid_mobile_number))
                return false
            }
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_job_share, menu)
        shareMenuItem = menu.findItem(R.id.action_share)
        historyMenuItem = menu.findItem(R.id.action_history)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                if (validateInputs()) {
                    submitShareJob()
                }
            }

            R.id.action_history -> {
                startActivity(
                    Intent(this, JobShareHistoryActivity::class.java)
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("job_id", jobId)
                )
            }
        }
        // The super call also runs for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Share Job")
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Follows the same path as the share menu item.
            binding.button.id -> {
                if (validateInputs()) {
                    submitShareJob()
                }
            }

            binding.imageView.id -> {
                // Because of this guard an empty link does nothing here, rather than showing the
                // toast inside shareLink().
                if (shareLink != "") {
                    shareLink()
                }
            }
        }
    }
}
