/*
 * Lets the user write a support ticket with an email, a subject, a description and at most one
 * attached file, then sends it through HubspotTicketViewModel. The "HubSpotTicket" intent extra
 * decides whether it goes out as a new HubSpot ticket or as a reply. onCreate calls setupViews,
 * which wires the attachment list, the save button and two result observers. The base file picker
 * hands each picked file to onFileReady, which stores it in selectedFile and shows it as the only
 * list item. Both result handlers hide the progress HUD, then finish with RESULT_OK on success or
 * show the error.
 */
package welratec.trakzee.main.hubspot

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.gson.JsonObject
import java.io.File
import welratec.trakzee.adapter.card.EmailAttachmentAdapter
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddTicketBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TrailerDocument
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.hubspotTicket.Association
import welratec.trakzee.models.hubspotTicket.AssociationType
import welratec.trakzee.models.hubspotTicket.FileDetails
import welratec.trakzee.models.hubspotTicket.TicketRequest
import welratec.trakzee.models.hubspotTicket.To
import welratec.trakzee.viewmodel.HubspotTicketViewModel
import welratec.trakzee.widget.FullScreenTrailerDocumentActivity
import welratec.trakzee.R

class AddTicketActivity : BaseFilePickerActivity<ActivityAddTicketBinding>(ActivityAddTicketBinding::inflate) {

    private val viewModel: HubspotTicketViewModel by viewModels()
    private val attachmentAdapter = EmailAttachmentAdapter()
    /**
     * The single file sent with either request; null means no attachment. onFileReady sets it and
     * the delete listener clears it.
     */
    private var selectedFile: File? = null

    /**
     * Defaults to true, so the new-ticket path runs unless the launching intent passes false for
     * "HubSpotTicket".
     */
    private var hubspotTicket = true

    override fun getDefaultActionItem() = UserActionItem("Add Ticket")

    private fun setupViews() {
        setupToolbar()
        setToolbarTitle(getString(R.string.add_ticket))

        hubspotTicket = intent.getBooleanExtra("HubSpotTicket", true)


        binding.rvImages.adapter = attachmentAdapter

        attachmentAdapter.deleteVisible = true
        // Deleting drops both the pending file and the list entry and hides the list, so the next
        // save goes out without an attachment.
        attachmentAdapter.onDeleteListener = { _, _ ->
            setSelectedFile(null)
            attachmentAdapter.clearAll()
            binding.rvImages.visibility = View.GONE
        }

        attachmentAdapter.setOnItemClick { _, mDocument ->
            val intent = Intent(applicationContext, FullScreenTrailerDocumentActivity::class.java)
            // Wraps the attachment as a TrailerDocument for the full-screen viewer. documentType
            // becomes "name.extension", e.g. "invoice.pdf", only when the name is non-empty.
            val temp = TrailerDocument()
            temp.path = mDocument.url
            if (mDocument.name.isNotEmpty())
                temp.documentType = "${mDocument.name}." + mDocument.extension
            intent.putExtra("attachmentItem", temp)
            startActivity(intent)
        }

        // Each request type has its own LiveData and handler; the unchecked casts treat emitted
        // values as Result<JsonObject>.
        viewModel.addTicketResult.observe(this) { handleTicketResult(it as Result<JsonObject>?) }
        viewModel.addReplyResult.observe(this) { handleAddResult(it as Result<JsonObject>?) }

        binding.buttonSave.setOnClickListener {
            // Nothing is sent unless validation passes. With no network, the settings screen opens
            // instead and no request or HUD follows.
            if (validateInput()) {
                if (isNetworkAvailable()) {
                    if (hubspotTicket) {
                        val ticketRequest = TicketRequest()
                        ticketRequest.properties.content = binding.reportDetailEditTextDescription.getValueText().toString()
                        ticketRequest.properties.subject = binding.reportDetailEditTextSubject.getValueText().toString()

                        // The ticket is associated with exactly one target: the session's HubSpot
                        // id, paired with a default AssociationType.
                        val mListAssociation = ArrayList<Association>()
                        val mAssociationType = ArrayList<AssociationType>()
                        val mAssociationDefault = AssociationType()
                        mAssociationType.add(mAssociationDefault)
                        mListAssociation.add(Association(To(sessionHelper.getHubspotId()), mAssociationType))
                        ticketRequest.associations = mListAssociation

                        // The email field (reportDetailEditTextType) is passed alongside the
                        // request rather than inside its properties.
                        viewModel.addTicket(
                            ticketRequest,
                            binding.reportDetailEditTextType.getValueText().toString(),
                            selectedFile
                        )
                    } else {
                        viewModel.addReplyTicket(
                            binding.reportDetailEditTextSubject.getValueText().toString(),
                            binding.reportDetailEditTextDescription.getValueText().toString(),
                            binding.reportDetailEditTextType.getValueText().toString(),
                            selectedFile
                        )
                    }
                    // The HUD shows once a request is started and is hidden by whichever result
                    // handler receives the response.
                    showProgressHud()
                } else {
                    openNetworkSettings()
                }
            }
        }

        binding.imageViewAddTicket.setOnClickListener {
            // The picked file comes back through onFileReady.
            showFileTypeDialog(Utility.createFileName("file"))
        }

    }

    override fun onFileReady(file: File, isDocument: Boolean) {
        selectedFile = file
        // Clearing first keeps at most one list item, matching the single selectedFile.
        attachmentAdapter.clearAll()
        binding.rvImages.visibility = View.VISIBLE

        val mFileDetail = FileDetails()
        // The name is the text before the first dot, while file.extension is the text after the
        // last dot. For "scan.v2.pdf" that gives name "scan" and extension "pdf", so the viewer
        // shows "scan.pdf".
        mFileDetail.name = file.name.split(".")[0]
        mFileDetail.url = file.absolutePath
        mFileDetail.extension = file.extension
        attachmentAdapter.addItem(mFileDetail)
    }

    /**
     * Handles addTicketResult. A null value or any other Result state does nothing beyond hiding
     * the HUD.
     */
    private fun handleTicketResult(result: Result<JsonObject>?) {
        hideProgress()
        when (result) {
            is Result.Success -> {
                showShortToast("Ticket Added Successfully.")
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
     * Checks in order: email present, email format, subject, description. The first failure shows
     * a toast and returns false, and both email checks use the same message.
     */
    fun validateInput(): Boolean {
        if (binding.reportDetailEditTextType.getValueText().toString().isEmpty()) {
            showShortToast(getString(R.string.enter_valid_email))
            return false
        } else if (!Utility.isValidEmail(binding.reportDetailEditTextType.getValueText().toString())) {
            showShortToast(getString(R.string.enter_valid_email))
            return false
        } else if (binding.reportDetailEditTextSubject.getValueText().isNullOrEmpty()) {
            showShortToast("Please Enter Ticket Name.")
            return false
        }
        else if (binding.reportDetailEditTextDescription.getValueText().isNullOrEmpty()) {
            showShortToast("Please Enter Ticket Description.")
            return false
        }

        return true
    }

    /**
     * Same outcome as handleTicketResult, but for results of addReplyTicket.
     */
    private fun handleAddResult(result: Result<JsonObject>?) {
        hideProgress()
        when (result) {
            is Result.Success -> {
                showShortToast("Ticket Added Successfully.")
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

    fun setSelectedFile(file: File?) {
        this.selectedFile = file
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }
}
