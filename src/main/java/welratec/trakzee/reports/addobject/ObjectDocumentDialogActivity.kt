/*
 * Runs a form screen for attaching a document (one or more picked files, a document type, a name,
 * and issue and expiry dates) to an object, or for editing the name and dates of an attachment
 * that already exists. In add mode, the file picker reports each file to onFileReady, and saving
 * turns every picked file into an AttachmentItem appended to the shared Constants.attachmentItems
 * list. In edit mode, an item is taken from that same list by position and changed in place.
 * onCreate has to read the intent extras before it builds the form, because isAddMode and
 * fromTooltip decide which fields are editable and what saving does. When opened from the tooltip,
 * the shared list is reset on create, and saving also stores the unsynced items in Room and starts
 * ObjectDocumentSyncService.
 */
package welratec.trakzee.reports.addobject

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityObjectDocumentDialogBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.attachement.AttachmentItem
import welratec.trakzee.service.ObjectDocumentSyncService
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.extra.VTSApplication

class ObjectDocumentDialogActivity : BaseFilePickerActivity<ActivityObjectDocumentDialogBinding>(
    ActivityObjectDocumentDialogBinding::inflate
) {

    /**
     * Both calendars start at the current moment and are only replaced by picker choices or stored
     * dates; saving compares them.
     */
    private lateinit var issueDate: Calendar
    private lateinit var expiryDate: Calendar
    private var datePickerDialog: DatePickerDialog? = null
    private val attachmentList = ArrayList<Any>()
    /**
     * Keyed by absolute path, with 1 for a document and 0 otherwise, so picking the same path
     * twice replaces the entry and the count shown stays the number of distinct paths.
     */
    val selectedFiles = hashMapOf<String, Int>()
    private lateinit var documentTypeDialog: SingleSelectionDialog
    /**
     * Kept as the type id in add mode only when the session holds no document types.
     */
    private var documentTypeId = 4489
    private var documentTypeName = ""
    private lateinit var viewModel: AddObjectViewModel
    private var issueDateSelected = true
    private var vehicleId = 0
    private var attachmentItem: AttachmentItem = AttachmentItem()
    /**
     * False only when extras arrive without the tooltip flag; saving also sets it false so the
     * back press that closes the screen skips the discard prompt.
     */
    private var isAddMode = true
    private var fromTooltip = false

    /**
     * Uses the user's date format unless it is empty or a single space, in which case dd-MM-yyyy
     * is used; "--" and empty text give null, so callers keep their current date.
     */
    private fun parseDate(time: String?): Date? {
        var date: Date? = null
        if (time != "--" && time?.isNotEmpty()!!) {
            date = SimpleDateFormat(
                if (sessionHelper.getUserDateFormat() != "" && sessionHelper.getUserDateFormat() != " ")
                    sessionHelper.getUserDateFormat()
                else
                    "dd-MM-yyyy",
                Locale.getDefault()
            ).parse(time)
        }
        return date
    }

    override fun onFileReady(file: File, isDocument: Boolean) {
        selectedFiles[file.absolutePath] = if (isDocument) 1 else 0
        // The label holds the file count as text; the back and save checks parse it back to an
        // integer.
        binding.firstLabel.setValueText("${selectedFiles.size}")
    }

    override fun onBackPressed() {
        // Only add mode asks before leaving, and only when an expiry date or at least one file has
        // been chosen; the name and issue date alone do not trigger the prompt.
        if (isAddMode) {
            if (binding.thirdLabel.getValueText()!!.isNotBlank() || binding.firstLabel.getValueText()!!.toInt() > 0) {
                showDiscardDialog()
                return
            }
        }
        super.onBackPressed()
    }

    private fun showDiscardDialog() {
        DialogUtil.showCancelableAlert(
            this,
            getString(R.string.discard_changes),
            getString(R.string.add_object_discard_changes_label),
            getString(R.string.yes),
            getString(R.string.no),
            true,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun onNegativeClick() {

                }

                // Clearing the expiry date and setting the count to "0" makes the second
                // onBackPressed pass its check, so the screen closes instead of prompting again.
                override fun onPositiveClick() {
                    selectedFiles.clear()
                    binding.editText.setValueText("")
                    binding.fourthLabel.setValueText("")
                    binding.thirdLabel.setValueText("")
                    binding.firstLabel.setValueText("0")
                    onBackPressed()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        issueDate = Calendar.getInstance()
        expiryDate = Calendar.getInstance()
        viewModel =
            ViewModelProvider(this).get(AddObjectViewModel::class.java)
        val attachmentDocumentType = sessionHelper.getDocumentTypes()

        val bundle = intent.extras
        if (bundle != null) {
            fromTooltip = intent.getBooleanExtra("from_tooltip", false)
            vehicleId = intent.getIntExtra("vehicle_id", 0)
            // Without the tooltip flag the screen edits the item at attachmentPosition in the
            // shared list, and the pickers open on its stored dates.
            if (!fromTooltip) {
                isAddMode = false
                attachmentItem = Constants.attachmentItems[intent.getIntExtra("attachmentPosition",-1)]
                issueDate.time = parseDate(attachmentItem.attachmentIssueDate) ?: issueDate.time
                expiryDate.time = parseDate(attachmentItem.attachmentExpireDate) ?: expiryDate.time
            } else {
                // The tooltip's form collects its own files, as the object form does, so a save
                // queues only them, for this form's vehicle.
                Constants.attachmentItems = ArrayList()
            }
        }
        if (fromTooltip)
            binding.firstLabel.setLabelText(getString(R.string.document))


        // Opens on the current issueDate; a chosen day is written back into issueDate and shown in
        // the user's format.
        binding.fourthLabel.onValueTextViewClick = {
            Utility.hideKeyboard(this,binding.editText)
            issueDateSelected = true
            val day: Int = issueDate.get(Calendar.DAY_OF_MONTH)
            val month: Int = issueDate.get(Calendar.MONTH)
            val year: Int = issueDate.get(Calendar.YEAR)
            datePickerDialog = DatePickerDialog(
                this,
                { _, year, month, day ->
                    issueDate.set(year, month, day)
                    binding.fourthLabel.setValueText(DateUtility.formatMillis(
                        sessionHelper.getUserDateFormat(),
                        issueDate.timeInMillis
                    ))
                }, year, month, day
            )
            datePickerDialog?.show()
        }
        // Opens on the current expiryDate, and its choice is stored and shown the same way as the
        // issue date.
        binding.thirdLabel.onValueTextViewClick = {
            Utility.hideKeyboard(this,binding.editText)
            issueDateSelected = false
            val day: Int = expiryDate.get(Calendar.DAY_OF_MONTH)
            val month: Int = expiryDate.get(Calendar.MONTH)
            val year: Int = expiryDate.get(Calendar.YEAR)
            datePickerDialog = DatePickerDialog(
                this,
                { _, year, month, day ->
                    expiryDate.set(year, month, day)
                    binding.thirdLabel.setValueText(DateUtility.formatMillis(
                        sessionHelper.getUserDateFormat(),
                        expiryDate.timeInMillis
                    ))
                }, year, month, day
            )
            if (binding.fourthLabel.getValueText().isNullOrEmpty().not()) {
                // Only once an issue date is shown, earlier days become unselectable; with an
                // issue date of the 10th, the expiry picker starts at the 10th.
                datePickerDialog?.datePicker?.minDate = issueDate.timeInMillis
            }
            datePickerDialog?.show()
        }

        documentTypeDialog = SingleSelectionDialog(this, R.style.SelectionDialogStyle)
        documentTypeDialog.setDialogTitle(getString(R.string.document_type))
        Utility.hideKeyboard(this, binding.editText)
        if (isAddMode) {
            setActionBarTitle(getString(R.string.add_document))
            // The first session type is preselected, and its name also fills the name field as a
            // default.
            if (attachmentDocumentType.isNotEmpty()) {
                documentTypeId = attachmentDocumentType[0].id
                documentTypeName = attachmentDocumentType[0].name
                binding.editText.setValueText(documentTypeName)
            }
            documentTypeDialog.setSelectionListener { id, name ->
                documentTypeId = id
                documentTypeName = name
                binding.editText.setValueText(name)
                // For id 4606 the name field is cleared, so the user must type a name before
                // saving.
                if (documentTypeId == 4606)
                    binding.editText.setValueText("")
                binding.secondLabel.valueTextView?.text = documentTypeName
            }
            binding.secondLabel.onValueTextViewClick = {
                documentTypeDialog.show()
            }

            // Picked files come back through onFileReady.
            binding.firstLabel.onValueTextViewClick = {
                showFileTypeDialog(Utility.appendTimestamp("object"))
            }
        } else {
            setActionBarTitle(getString(R.string.edit_document))
            // The type name is looked up by the stored id and stays empty when no session type
            // matches.
            documentTypeId = attachmentItem.attachmentType
            if (attachmentDocumentType.isNotEmpty()) {
                documentTypeName = attachmentDocumentType.firstOrNull { it.id == documentTypeId }?.name ?: ""
            }
            binding.editText.setValueText(attachmentItem.documentName)
            // Stored dates are reformatted into the user's format; "--" or empty dates leave the
            // field blank.
            if (attachmentItem.attachmentIssueDate.length > 0 && attachmentItem.attachmentIssueDate != "--")
                binding.fourthLabel.setValueText(DateUtility.reformatDate(
                    sessionHelper.getUserDateFormat(),
                    attachmentItem.attachmentIssueDate
                ))

            if (attachmentItem.attachmentExpireDate.length > 0 && attachmentItem.attachmentExpireDate != "--")
                binding.thirdLabel.setValueText(DateUtility.reformatDate(
                    sessionHelper.getUserDateFormat(),
                    attachmentItem.attachmentExpireDate
                ))
            // Shows one file for the existing attachment; selectedFiles stays empty, so saving in
            // edit mode appends no new items.
            binding.firstLabel.setValueText("1")
        }
        documentTypeDialog.setItems(attachmentDocumentType, documentTypeId)
        binding.secondLabel.setValueText(documentTypeName)
        // Type and files cannot be changed in edit mode; only the name and the dates can.
        binding.secondLabel.applyReadOnlyMode(!isAddMode,!isAddMode)
        binding.firstLabel.applyReadOnlyMode(!isAddMode,!isAddMode)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    /**
     * Every item in the shared list gets this vehicle's id, whatever its sync state, before the
     * unsynced ones are written.
     */
    private fun startDocumentSync() {
        // This form's items (the shared list starts empty on this path) are stamped with this
        // vehicle before the unsynced ones are stored.
        if (Constants.attachmentItems.isNotEmpty()) {
            Constants.attachmentItems.forEach {
                it.vehicleId = vehicleId
            }
        }

        // The insert runs on a background coroutine that this method does not wait for; the
        // service start below follows immediately.
        CoroutineScope(Dispatchers.IO).launch {

            val pendingList =
                Constants.attachmentItems
                    .filter { !it.isSync }

            val attachmentDao =
                AppDatabase.getDatabase(VTSApplication.getInstance())
                    .attachmentDao()

            attachmentDao.insertAll(
                ArrayList(pendingList)
            )
        }

        // From Android O on, a service started while the app may be in the background has to be
        // started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(
                Intent(
                    this,
                    ObjectDocumentSyncService::class.java
                )
            )
        } else {
            startService(
                Intent(
                    this,
                    ObjectDocumentSyncService::class.java
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The checks run in order, and the first failure shows a toast and returns true, which
        // keeps the screen open: issue after expiry (only if an issue date is set), blank name,
        // blank expiry, then no files in add mode. For example, an issue date of 15 March with an
        // expiry of 10 March stops at the first check.
        if (item.itemId == R.id.action_save) {
            if (binding.fourthLabel.getValueText() != "")
                if (issueDate.after(expiryDate)) {
                    showShortToast(getString(R.string.issue_date_after_expiry_date))
                    return true
                }
            if ((binding.editText.getValueText() ?: "").isBlank()) {
                showShortToast(getString(R.string.enter_document_name))
                return true
            }
            if (binding.thirdLabel.getValueText()!!.isBlank()) {
                showShortToast(getString(R.string.select_expiry_date))
                return true
            }
            if (isAddMode && binding.firstLabel.getValueText()!!.toInt() <= 0) {
                showShortToast(getString(R.string.select_document))
                return true
            }

            // Each picked file becomes its own item that shares the chosen type, the name and the
            // dates as displayed text; the Calendar values are not stored.
            for ((path, type) in selectedFiles) {
                val item = AttachmentItem()
                item.attachmentPath = path
                item.attachmentDocumentType = type
                item.attachmentType = documentTypeId
                item.documentName = binding.editText.getValueText() ?: ""
                item.attachmentIssueDate = binding.fourthLabel.getValueText() ?: ""
                item.attachmentExpireDate = binding.thirdLabel.getValueText() ?: ""
                Constants.attachmentItems.add(item)

            }
            // The shared item is changed in place; an item already synced is flagged as edited so
            // its change can be told apart from new items.
            if (isAddMode.not()) {
                attachmentItem.documentName = binding.editText.getValueText() ?: ""
                attachmentItem.attachmentIssueDate = binding.fourthLabel.getValueText() ?: ""
                attachmentItem.attachmentExpireDate = binding.thirdLabel.getValueText() ?: ""
                if (attachmentItem.isSync)
                    attachmentItem.isEdit = true
            }

        } else {
            // Any other menu item, such as the home button, acts as a back press and goes through
            // the discard prompt.
            onBackPressed()
            return true
        }
        isAddMode = false
        // Only the tooltip path syncs here; otherwise the new items are just left in the shared
        // list, and RESULT_OK is set.
        if (fromTooltip) {
            startDocumentSync()
        }
        setResult(RESULT_OK)
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }
}
