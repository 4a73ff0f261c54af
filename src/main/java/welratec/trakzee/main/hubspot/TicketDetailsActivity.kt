/*
 * Shows one support ticket with its email thread and lets the user reply with text and one file,
 * or close the ticket. An intent flag picks the mode: in one mode the ticket detail is fetched and
 * then each associated email is fetched on its own and gathered until the count matches; in the
 * other the properties passed in the intent are bound directly and the email data comes from a
 * separate support call. Each view-model action reports back through a LiveData observer
 * registered in init, and a successful send or status change clears the email list and reloads it.
 * The pending attachment lives in selectedFile, which the file picker callback sets and the delete
 * listener and a successful send clear.
 */
package welratec.trakzee.main.hubspot

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import welratec.trakzee.R
import welratec.trakzee.adapter.card.EmailAdapter
import welratec.trakzee.adapter.card.EmailAttachmentAdapter
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTicketDetailsBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TrailerDocument
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.hubspotTicket.EmailDetail
import welratec.trakzee.models.hubspotTicket.FileDetails
import welratec.trakzee.models.hubspotTicket.Results
import welratec.trakzee.models.hubspotTicket.TicketDetail
import welratec.trakzee.models.hubspotTicket.TicketProperties
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.PopUpMenu
import welratec.trakzee.viewmodel.HubspotTicketViewModel
import welratec.trakzee.widget.FullScreenTrailerDocumentActivity
import java.io.File

class TicketDetailsActivity :
    BaseFilePickerActivity<ActivityTicketDetailsBinding>(ActivityTicketDetailsBinding::inflate) {
    private val viewModel: HubspotTicketViewModel by viewModels()
    /**
     * Falls back to "0" when the extra is missing; on the reply path onSubmitClick converts it
     * with toInt(), so it must be numeric there.
     */
    private var ticketId: String = "0"
    private var ticketName: String = ""
    private var ticketProperties: TicketProperties? = null
    /**
     * Email references from the last ticket detail; their count is the target observeEmailDetail
     * waits for before showing the thread.
     */
    private var emailResults: ArrayList<Results> = arrayListOf()
    /**
     * Emails loaded one by one for the current ticket detail, cleared each time a new detail with
     * emails arrives.
     */
    private var emailDetails: ArrayList<EmailDetail> = arrayListOf()
    private var emailAdapter: EmailAdapter = EmailAdapter()
    private var attachmentAdapter: EmailAttachmentAdapter = EmailAttachmentAdapter()
    private var selectedFile: File? = null
    /**
     * Filled from the email that completes the thread and passed as the sender to updateTicket.
     */
    private var senderEmail: String = ""
    private var isHubspotTicket: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Ticket Detail Screen")
    }

    private fun init() {
        ticketId = intent.getStringExtra("ticket_id") ?: "0"
        ticketName = intent.getStringExtra("ticket_name") ?: "0"
        isHubspotTicket = intent.getBooleanExtra("HubSpotTicket", true)
        // API 33 and later use the typed overload; older versions cast, so a missing or
        // differently typed extra yields null.
        ticketProperties = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dataItem", TicketProperties::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("dataItem") as? TicketProperties
        }

        // Lets the single pending attachment be removed through onDeleteListener.
        attachmentAdapter.deleteVisible = true
        binding.rvComment.adapter = emailAdapter
        binding.rvImageList.adapter = attachmentAdapter

        setupToolbar()
        setSubtitleColor(R.color.toolbar_subtitle)
        // Only tickets outside the first mode whose passed properties are closable start enabled;
        // null properties leave it disabled, and bindTicket can disable it again for stage 4.
        binding.btnSubmit.isEnabled = if (isHubspotTicket) false else {
            ticketProperties?.isClosable ?: false
        }
        if (binding.btnSubmit.isEnabled) {
            binding.btnSubmit.setIconResource(R.drawable.ic_ticket_status_menu)
        }
        setActionBarTitle(ticketName)
        if (isHubspotTicket) {
            viewModel.loadTicketDetail(ticketId)
        } else {
            bindTicket(ticketProperties)
            viewModel.loadSupportEmailDetail(ticketId)
        }
        hideProgressHud()

        viewModel.emailDetail.observe(this) { observeEmailDetail(it as Result<EmailDetail>?) }
        viewModel.ticketDetail.observe(this) { onTicketDetailResult(it as Result<TicketDetail>?) }
        viewModel.addTicketResult.observe(this) { onSendResult(it as Result<JsonObject>?) }
        viewModel.emailDetailList.observe(this) { onAttachmentsResult(it as Result<ArrayList<EmailDetail>>?) }
        viewModel.closeTicketResult.observe(this) { onCloseResult(it as Result<JsonObject>?) }
        viewModel.uploadFileResult.observe(this) { onStatusResult(it as Result<JsonObject>?) }

        attachmentAdapter.onDeleteListener = { _, _ ->
            selectedFile = null
            attachmentAdapter.clearAll()
            binding.rvImageList.visibility = View.GONE
        }

        // Wraps the tapped email item in a TrailerDocument for the full-screen viewer; a name
        // "invoice" with extension "pdf" becomes the type "invoice.pdf", and expiryDate is shown
        // as "--".
        emailAdapter.onItemClickListener = { position, item ->
            val intent =
                Intent(applicationContext, FullScreenTrailerDocumentActivity::class.java)
            val model = TrailerDocument()
            model.path = item.url
            model.expiryDate = "--"
            model.documentType = item.name + "." + item.extension
            intent.putExtra("attachmentItem", model)
            startActivity(intent)
        }

        binding.imgAttachment.setOnClickListener(this::onAttachClick)
        binding.ticketImage.setOnClickListener(this::onSubmitClick)
        binding.btnSubmit.setOnClickListener(this::onStatusClick)
    }

    /**
     * A successful close reports RESULT_OK to the caller and ends the screen; an error keeps it
     * open.
     */
    private fun onCloseResult(result: Result<JsonObject>?) {
        when (result) {
            is Result.Success -> {
                hideProgress()
                showShortToast(getString(R.string.ticket_closed_successfully))
                setResult(RESULT_OK)
                finish()
            }
            is Result.Error -> {
                hideProgress()
                result.showResultError(this)
            }
            else -> {}
        }
    }

    /**
     * Called once per loadEmailDetail response; with three references the first two responses are
     * only stored and the third sorts and shows the list. An Error adds nothing, so the count then
     * stays below the target and the list is not filled.
     */
    private fun observeEmailDetail(result: Result<EmailDetail>?) {
        when (result) {
            is Result.Success -> {
                val data = result.data
                val properties = data.properties
                // Turns the ISO timestamp into the form DateUtility.parseDateTimeMillis reads, e.g.
                // the time part "T10:15:00Z" becomes " 10:15:00"; the millis drive the
                // newest-first sort.
                val displayDate = properties.hsTimestamp.replace("T", " ").replace("Z", "")
                properties.createdMillis = DateUtility.parseDateTimeMillis(displayDate)
                emailDetails.add(data)

                // Show the list only once every associated email has been loaded
                if (emailResults.size == emailDetails.size) {
                    // Taken from whichever response arrived last, which need not be the newest
                    // email.
                    senderEmail = data.properties.hsEmailSenderEmail
                    emailDetails.sortByDescending { it.createdMillis }
                    emailAdapter.setItems(emailDetails)
                    hideProgress()
                }
                // Runs on every response, so the empty-state text stays visible until the full set
                // has been handed to the adapter.
                binding.tvComment.visibility = if (emailAdapter.getItems().isEmpty()) View.VISIBLE else View.GONE
                binding.rvComment.visibility = if (emailAdapter.getItems().isEmpty()) View.GONE else View.VISIBLE
            }
            is Result.Error -> {
                hideProgress()
                result.showResultError(this)
            }
            else -> {}
        }
    }

    /**
     * Binds the header, then requests each associated email by id; the replies arrive in
     * observeEmailDetail. With no associations nothing is requested and the earlier emailResults
     * stay as they were.
     */
    private fun onTicketDetailResult(result: Result<TicketDetail>?) {
        if (result != null) {
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    bindTicket(data.properties)
                    if (data.associations.emails.results.isNotEmpty()) {
                        emailResults = data.associations.emails.results
                        // Clearing before the new requests keeps a reload after sending from
                        // mixing old and new emails into the count.
                        emailDetails.clear()
                        if (emailResults.isNotEmpty()) {
                            hideProgressHud()
                        }
                        emailResults.forEach { result ->
                            viewModel.loadEmailDetail(result.id)
                        }
                    }
                }
                is Result.Error -> {
                    hideProgress()
                    result.showResultError(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Receives the whole email list in one response, so it replaces the adapter content directly
     * and resets the compose area.
     */
    private fun onAttachmentsResult(result: Result<ArrayList<EmailDetail>>?) {
        when (result) {
            is Result.Success -> {
                binding.edtComment.setText("")
                binding.rvImageList.visibility = View.GONE
                attachmentAdapter.clearAll()
                selectedFile = null
                emailAdapter.setItems(result.data)
                hideProgress()
            }
            is Result.Error -> {
                hideProgress()
                result.showResultError(this)
            }
            else -> {}
        }
    }

    /**
     * After a successful upload the support email list is requested again and the current items
     * are cleared until it arrives.
     */
    private fun onStatusResult(result: Result<JsonObject>?) {
        hideProgress()
        when (result) {
            is Result.Success -> {
                viewModel.loadSupportEmailDetail(ticketId)
                hideProgressHud()
                emailAdapter.clearAll()
            }
            is Result.Error -> {
                hideProgress()
                result.showResultError(this)
            }
            else -> {}
        }
    }

    /**
     * On success the compose area is reset and the ticket detail reloaded, which starts the
     * per-email fetch again; the adapter is emptied meanwhile.
     */
    private fun onSendResult(result: Result<JsonObject>?) {
        hideProgress()
        when (result) {
            is Result.Success -> {
                binding.edtComment.setText("")
                binding.rvImageList.visibility = View.GONE
                attachmentAdapter.clearAll()
                selectedFile = null
                viewModel.loadTicketDetail(ticketId)
                hideProgressHud()
                emailAdapter.clearAll()
            }
            is Result.Error -> {
                hideProgress()
                result.showResultError(this)
            }
            else -> {}
        }
    }

    /**
     * Opens the picker with a generated name; the chosen file comes back through onFileReady.
     */
    private fun onAttachClick(view: View) {
        showFileTypeDialog(Utility.createFileName("file"))
    }

    /**
     * An empty message blocks sending even when a file is attached; the attachment is sent along
     * with the text, or null if none.
     */
    private fun onSubmitClick(view: View) {
        val textMessage = binding.edtComment.text.toString()
        if (textMessage.isNotEmpty()) {
            if (isHubspotTicket) {
                viewModel.updateTicket(ticketId, senderEmail, ticketName, textMessage, selectedFile)
            } else {
                // This path sends an empty sender and submitter, does not add to an existing
                // email, and converts ticketId to Int.
                val from = ""
                val submitterEmail = ""
                val addToExistingEmailId = false
                viewModel.addReplyTicket(from, textMessage, submitterEmail, selectedFile, addToExistingEmailId, ticketId.toInt())
            }
            hideProgressHud()
        } else {
            showShortToast(getString(R.string.please_enter_message))
        }
    }

    /**
     * Any menu item leads to the same confirmation; on yes the ticket is closed if a network is
     * available, otherwise the network settings open.
     */
    private fun onStatusClick(view: View) {
        PopUpMenu.createPopupMenu(
            this,
            R.menu.menu_ticket_status,
            binding.btnSubmit,
            Gravity.END
        ) { item ->
            DialogUtil.showCancelableAlert(this,
                getString(R.string.close),
                getString(R.string.are_you_sure_want_to_close_ticket),
                getString(R.string.yes),
                getString(R.string.no),
                false, object : DialogUtil.AlertButtonsDialogInterface {
                override fun onPositiveClick() {
                    if (isNetworkAvailable()) {
                        viewModel.closeTicket(ticketId)
                        hideProgressHud()
                    } else {
                        openNetworkSettings()
                    }
                }

                override fun onNegativeClick() {
                }
            })
        }
    }

    /**
     * A null or non-numeric pipelineStage becomes 0 and is shown as open; only stage 4 gets the
     * closed styling and disables the status button.
     */
    fun bindTicket(data: TicketProperties?) {
        setTitle(data?.subject)
        setSubtitle("# ${data?.objectId}")
        val stage = data?.pipelineStage?.toIntOrNull() ?: 0
        binding.btnSubmit.apply {
            if (stage != 4) {
                setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.ticket_open_background))
                setTextColor(ContextCompat.getColor(applicationContext, R.color.ticket_open_text))
                text = getString(R.string.ticket_status_open)
            } else {
                isEnabled = false
                setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.ticket_closed_background))
                setTextColor(ContextCompat.getColor(applicationContext, R.color.ticket_closed_text))
                text = getString(R.string.close)
            }
        }
        // Prefers the app-wide label map keyed by stage id and falls back to the view model,
        // passing "" when the stage is null.
        val labels = VTSApplication.getInstance().stageLabels
        val stageId = data?.pipelineStage
        val statusLabel = labels[stageId]
        binding.tvTicketDetails.text = if (!statusLabel.isNullOrEmpty()) {
            statusLabel
        } else {
            viewModel.getStatusLabel(stageId ?: "")
        }
    }

    /**
     * Sets the pending file without adding it to the attachment list, unlike onFileReady.
     */
    fun setSelectedFile(selectedFile: File?) {
        this.selectedFile = selectedFile
    }

    /**
     * Only one attachment is kept: a newly picked file replaces the previous one in both
     * selectedFile and the list.
     */
    override fun onFileReady(file: File, isDocument: Boolean) {
        selectedFile = file
        attachmentAdapter.clearAll()
        binding.rvImageList.visibility = View.VISIBLE
        val fileDetails = FileDetails().apply {
            url = file.absolutePath
            extension = file.extension
        }
        attachmentAdapter.addItem(fileDetails)
    }
}
