/*
 * Backs the support ticket screens. Each public call either launches work in viewModelScope or
 * suspends on it, calls the BaseViewModel ticket services, and publishes a Result.Success or
 * Result.Error into that operation's own MutableLiveData. Most loaders set their LiveData back to
 * null right after the outcome, so observers see each result once and must ignore null. Creating a
 * ticket or a reply follows a fixed order: upload the file into a newly created folder, add the
 * email with the resulting attachment id, then associate the email with the ticket. Paging state
 * lives in page and totalTickets, which only loadSupportTickets updates.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.hubspotTicket.EmailDetail
import welratec.trakzee.models.hubspotTicket.EmailProperties
import welratec.trakzee.models.hubspotTicket.EmailRequest
import welratec.trakzee.models.hubspotTicket.FileDetails
import welratec.trakzee.models.hubspotTicket.TicketDetail
import welratec.trakzee.models.hubspotTicket.TicketRequest

class HubspotTicketViewModel : BaseViewModel() {

    /**
     * Every LiveData is typed Result<Any>, so observers must cast the payload themselves. For
     * example, ticketCounts carries a Triple and ticketList carries the properties of the loaded
     * page.
     */
    val filterList = MutableLiveData<Result<Any>>()
    val openTicketCountData = MutableLiveData<Result<Any>>()
    val folderResult = MutableLiveData<Result<Any>>()
    val updateTicketResult = MutableLiveData<Result<Any>>()
    val ticketDetail = MutableLiveData<Result<Any>>()
    val emailDetail = MutableLiveData<Result<Any>>()
    val addTicketResult = MutableLiveData<Result<Any>>()
    val addReplyResult = MutableLiveData<Result<Any>>()
    val ticketList = MutableLiveData<Result<Any>>()
    val ticketCounts = MutableLiveData<Result<Any>>()
    val emailDetailList = MutableLiveData<Result<Any>>()
    val closeTicketResult = MutableLiveData<Result<Any>>()
    val uploadFileResult = MutableLiveData<Result<Any>>()
    var openTickets = 0
    var closedTickets = 0
    /**
     * Page index sent to getTickets, starting at 0. It is incremented after each successful load,
     * and nothing here resets it, so reloading from the first page means setting it back to 0.
     */
    var page = 0
    /**
     * Holds the total reported by the most recent successful ticket page.
     */
    var totalTickets = 0

    fun loadOpenTicketCount(companyId: Long) {
        viewModelScope.launch {
            getOpenTicketCountRequest(companyId)
        }
    }
    fun searchTicketsForCompany(companyId: Long) {
        viewModelScope.launch {
            searchTicketsForCompanyRequest(companyId)
        }
    }
    fun updateTicket(ticket: String, email: String?, subject: String, text: String, file: File?) {
        viewModelScope.launch {
            updateTicketRequest(file, email, subject, text, ticket)
        }
    }
    /**
     * Runs uploadFileId as a child of viewModelScope and suspends until it finishes. The cast
     * means a non-String result throws ClassCastException to the caller; createFolder catches that
     * and turns it into "0".
     */
    suspend fun uploadFile(file: File?, folderId: String): String = viewModelScope.async {
        uploadFileId(file, folderId)
    }.await() as String
    /**
     * Same async-then-await pattern as uploadFile. addEmailId catches its own failures, so this
     * yields an email id or "0".
     */
    suspend fun addEmail(mAttechmmetId: String, email: String, subject: String, emailText: String): String = viewModelScope.async {
        addEmailId(email, subject, emailText, mAttechmmetId)
    }.await() as String
    /**
     * With isAddTicket true (the default), the new email is linked to ticketId. With false, no
     * link is made and the success payload only carries the email id.
     */
    fun addReplyTicket(subject: String, content: String, email: String, file: File?, isAddTicket: Boolean = true, ticketId: Int = 0) {
        viewModelScope.launch {
            addReplyTicketRequest(file, ticketId, isAddTicket, email, subject, content)
        }
    }
    fun addTicket(data: TicketRequest, email: String, file: File?) {
        viewModelScope.launch {
            addTicketRequest(file, email, data)
        }
    }
    fun getStatusLabel(pipelineStatusId: String): String {
        // Non-numeric ids fall back to 0, which matches no case. For example, "abc" gives "Open",
        // while "4" gives "Closed".
        return when (pipelineStatusId.toIntOrNull() ?: 0) {
            42194583 -> "New Ticket"
            34683307 -> "On Hold"
            71065935 -> "Waiting for confirmation"
            2 -> "Pending from Client"
            3 -> "Pending from Acme"
            104143124 -> "Product Enhancement"
            64451494 -> "Re-opened"
            43753268 -> "Client Responded"
            4 -> "Closed"
            else -> "Open"
        }
    }
    fun loadSupportEmailDetail(id: String) {
        viewModelScope.launch {
            try {
                val emailResponse = vtsService.getEmailDetail(buildRequestObject("ticket_id" to id))
                if (emailResponse.isSuccess) {
                    val list = ArrayList<EmailDetail>()
                    val items = emailResponse.data
                    // A null data list still yields Success with an empty list.
                    items?.forEach {
                        list.add(EmailDetail(properties = it))
                    }
                    emailDetailList.value = Result.Success(list)
                } else {
                    emailDetailList.value = Result.Error(IllegalStateException(emailResponse.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emailDetailList.value = Result.Error(IllegalStateException(e))
            }
            // setValue delivers synchronously to active observers on the main thread, which
            // viewModelScope uses. Clearing the value afterwards stops the same outcome from being
            // redelivered when an observer re-subscribes.
            emailDetailList.value = null
        }
    }
    fun loadSupportTickets(mTicketFilter: Int) {
        viewModelScope.launch {
            try {
                // Requests 10 tickets per page for the current page, filter and the session's user
                // level.
                val response = vtsService.getTickets(buildRequestObject("page" to page, "per_page" to 10, "ticket_filter_id" to mTicketFilter, "user_structure_level" to sessionHelper.userLevel))
                if (response.isSuccess) {
                    val ticketResponse = response.data
                    ticketResponse?.let {
                        totalTickets = it.total
                        // The first successful call asks for page 0 and leaves page at 1, so the
                        // next call fetches the following ten tickets.
                        page ++
                        ticketCounts.value = Result.Success(Triple(it.total, it.open, it.close))
                        ticketList.value = Result.Success(it.properties)
                    }
                } else {
                    ticketList.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                // Unlike the other loaders, this passes the exception through unwrapped.
                ticketList.value = Result.Error(e)
            }
            ticketList.value = null
        }
    }
    fun closeTicket(id: String) {
        viewModelScope.launch {
            try {
                val closeResponse = vtsService.closeTicket(buildRequestObject("ticket_id" to id))
                if (closeResponse.isSuccess) {
                    // Success carries only an empty JsonObject; observers learn nothing beyond the
                    // fact that the close succeeded.
                    closeTicketResult.value = Result.Success(JsonObject())
                } else {
                    closeTicketResult.value = Result.Error(IllegalStateException(closeResponse.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                closeTicketResult.value = Result.Error(IllegalStateException(e))
            }
            closeTicketResult.value = null
        }
    }
    /**
     * Returns the uploaded file id as a String, or "0" when folder creation or upload throws.
     */
    suspend fun createFolder(file: File?) = viewModelScope.async {
        return@async try {
            val create = JsonObject()
            create.addProperty("name", "ticket")
            // A response that is not a JsonObject fails this cast and is handled by the catch
            // below.
            val folderResponse = vtsServiceTicket.createFolder(create) as JsonObject
            if (folderResponse.has("id")) {
                uploadFile(file, folderResponse["id"].asString)
            } else {
                // No folder id returned, upload into the default folder
                uploadFile(file, "146395360839")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Besides reporting to folderResult, returning "0" makes callers add the email without
            // an attachment.
            folderResult.value = Result.Error(IllegalStateException(e))
            "0"
        }
    }.await()
    /**
     * Never throws. Any failure yields an empty FileDetails, which the caller still appends to the
     * attachment list.
     */
    suspend fun getEmailAttachment(it: String) = try {
        vtsServiceTicket.getSignedUrl(it) as FileDetails
    } catch (e: Exception) {
        e.printStackTrace()
        FileDetails()
    }
    fun loadEmailDetail(id: String) {
        viewModelScope.launch {
            try {
                val response = vtsServiceTicket.getEmailDetails(id) as EmailDetail
                if (!response.properties.hsAttachmentIds.isNullOrEmpty()) {
                    val listAttachUrl = ArrayList<FileDetails>()
                    // Ids are separated by ";". For "12;0;x;34", the entries "0" and "x" parse to
                    // 0 and are skipped, and only 12 and 34 are fetched, one after another.
                    response.properties.hsAttachmentIds?.split(";")?.forEach {
                        if ((it.toLongOrNull() ?: 0) != (0).toLong()) {
                            listAttachUrl.add(getEmailAttachment(it))
                        }
                    }
                    // Signed URLs are appended to the response's own list before it is published,
                    // so observers receive a single object.
                    response.properties.hsAttachmentUrl.addAll(listAttachUrl)
                }
                emailDetail.value = Result.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                emailDetail.value = Result.Error(IllegalStateException(e))
            }
            emailDetail.value = null
        }
    }
    fun loadTicketDetail(ticketId: String) {
        viewModelScope.launch {
            try {
                // Although the service call is named getEmailList, its result is treated as the
                // ticket's detail.
                val ticket = vtsServiceTicket.getEmailList(ticketId) as TicketDetail
                ticketDetail.value = Result.Success(ticket)
            } catch (e: Exception) {
                e.printStackTrace()
                ticketDetail.value = Result.Error(IllegalStateException(e))
            }
            ticketDetail.value = null
        }
    }

    /**
     * Adds an incoming email from [email] with [subject] and [emailText] (and the uploaded file
     * [attachmentId], unless it is "0") and returns the email's id, or "0" when it fails.
     */
    private suspend fun addEmailId(email: String, subject: String, emailText: String, attachmentId: String): String = try {
        // Serialized below into a JSON string of the form {"from":{"email":...}}.
        val headers = JsonObject().apply {
            add("from", JsonObject().apply { addProperty("email", email) })
        }
        val properties = EmailProperties(
            timestamp = System.currentTimeMillis().toString(),
            emailDirection = "INCOMING_EMAIL",
            emailStatus = "SENT",
            emailSubject = subject,
            emailText = emailText,
            hsAttachmentIds = if (attachmentId == "0") "" else attachmentId,
            hsEmailHeaders = headers.toString()
        )
        val response = vtsServiceTicket.createEmail(EmailRequest(properties))
        // A response without "id" is reported as "0", the same sentinel used for a thrown
        // exception.
        if (response.has("id")) response.get("id").asString else "0"
    } catch (e: Exception) {
        e.printStackTrace()
        "0"
    }

    /**
     * Sends a reply: uploads [file], adds the email and, when [isAddTicket], links it to ticket
     * [ticketId]. The outcome goes to addReplyResult, then null.
     */
    private suspend fun addReplyTicketRequest(
        file: File?, ticketId: Int, isAddTicket: Boolean, email: String, subject: String, content: String
    ) {
        try {
            // A null file skips the upload, so fileId stays "0" and addEmailId leaves the
            // attachment ids empty.
            val fileId = if (file == null) "0" else createFolder(file)?.toString() ?: "0"
            val emailId = addEmailId(email, subject, content, fileId)
            // This is thrown inside the try, so it reaches observers as a wrapped Result.Error
            // carrying the localized request_failed text.
            if (emailId == "0") throw IllegalStateException(VTSApplication.getInstance().getString(R.string.request_failed))
            val response = if (isAddTicket) {
                vtsServiceTicket.createAssociation(fromObjectId = ticketId.toString(), toObjectId = emailId)
            } else {
                // No association is made in this branch; the payload only mirrors the new email
                // id.
                JsonObject().apply { addProperty("id", emailId) }
            }
            addReplyResult.value = Result.Success(response)
        } catch (e: Exception) {
            e.printStackTrace()
            addReplyResult.value = Result.Error(IllegalStateException(e))
        }
        addReplyResult.value = null
    }

    /**
     * Opens ticket [data], then adds the first message from [email] (with [file]) and links it to
     * the ticket. The new ticket goes to addTicketResult, then null.
     */
    private suspend fun addTicketRequest(file: File?, email: String, data: TicketRequest) {
        try {
            // The TicketRequest is serialized by Gson into the JSON body sent to createTicket.
            val ticket = vtsServiceTicket.createTicket(Gson().toJsonTree(data).asJsonObject)
            // A missing id leaves this empty, which later skips the association step.
            val ticketId = if (ticket.has("id")) ticket.get("id").asString else ""
            val fileId = if (file == null) "0" else createFolder(file)?.toString() ?: "0"
            val emailId = addEmailId(email, data.properties.subject, data.properties.content, fileId)
            // The link is made only when both the ticket id and the email id exist. If either is
            // missing, the email is left unlinked.
            if (ticketId.isNotEmpty() && emailId != "0") {
                vtsServiceTicket.createAssociation(fromObjectId = ticketId, toObjectId = emailId)
            }
            // Success is posted with the created ticket even when the email or the link step was
            // skipped.
            addTicketResult.value = Result.Success(ticket)
        } catch (e: Exception) {
            e.printStackTrace()
            addTicketResult.value = Result.Error(IllegalStateException(e))
        }
        addTicketResult.value = null
    }
}
