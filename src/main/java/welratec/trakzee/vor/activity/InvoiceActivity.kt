/*
 * Shows a rental invoice for one or more vehicles, lets the user change the rent and return times,
 * and then generates, uploads and offers to share a PDF of it. Vehicle ids and numbers arrive as
 * comma-separated intent extras, and the invoice details are fetched from the server. Each
 * confirmed date change re-requests the rent charges and writes them into the read-only amount
 * fields. Generating builds a PDF from the stored InvoiceDataModel and posts it with the form
 * values as a multipart request. On success a dialog offers to open the file or email the invoice.
 */
package welratec.trakzee.vor.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityInvoiceBinding
import welratec.trakzee.databinding.LayVorGenerateIvoiceDialogBinding
import welratec.trakzee.exportdata.PdfInvoiceHelper
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog

/**
 * Registers as the DateTimePickDialog listener, so picker results come back through
 * onDateRangeSelected.
 */
class InvoiceActivity : BaseActivity<ActivityInvoiceBinding>(ActivityInvoiceBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {

    /**
     * Set in onCreateOptionsMenu and hidden after a successful generation.
     */
    private var invoiceMenuItem: MenuItem? = null
    /**
     * Records which field opened the shared picker, so onDateRangeSelected knows whether the
     * picked date is the rent time or the return time.
     */
    private var pickingRent = false
    /**
     * Set from the path PdfInvoiceHelper reports, and later opened by the viewer button.
     */
    private var pdfFile: File? = null

    private lateinit var format: SimpleDateFormat

    /**
     * Stays null until getInvoiceDetail succeeds; loadVehicleRentCharges and generateInvoice
     * dereference its fields with !!, so they must run after that.
     */
    private var invoiceData: InvoiceDataModel? = null
    private var dateTimePicker: DateTimePickDialog? = null
    private var invoiceId: Int = 0

    /**
     * The confirmed rent and return times that the requests use; they change only after a picked
     * pair passes isValidRentPeriod.
     */
    private var rentCalendar: Calendar = Calendar.getInstance()
    private var returnCalendar: Calendar = Calendar.getInstance()

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("VOR Invoice Activity")
    }

    fun setupViews() {
        setupToolbar()
        setHomeAsUpIndicator(R.drawable.ic_back)
        setActionBarTitle(getString(R.string.invoice))

        // init DateTimePickDialog
        dateTimePicker = DateTimePickDialog(this)
        // One picker instance serves both date fields, so pickingRent must be set before each
        // display.
        dateTimePicker!!.setClickIntegration(this, 31)
        dateTimePicker?.setSingleDateMode(true)

        // The two extras are paired by position; for example "AB1,AB2" and "7,9" give the map
        // {7=AB1, 9=AB2}. There must be at least as many ids as numbers, and a missing extra
        // splits into a single empty string.
        if (intent.extras != null) {
            val vehicleNumber = intent.getStringExtra("vehicle_number")
            vehicleNumbers = (vehicleNumber ?: "").split(",")
            val vehicleId = intent.getStringExtra("vehicle_id")
            vehicleIds = (vehicleId ?: "").split(",")
            invoiceId = intent.getIntExtra("invoice", 0)
            for (i in vehicleNumbers.indices) {
                vehicleIdToNumber[vehicleIds[i]] = vehicleNumbers[i]
            }
        }

        // Must be built before loadInvoiceDetails, because its success handler parses the server
        // times with this lateinit format. For example, a user date format of dd/MM/yyyy with a
        // non-24 setting gives "dd/MM/yyyy h:mm:ss a".
        format = SimpleDateFormat(
            sessionHelper.getUserDateFormat() + " " + getTimePattern(
                sessionHelper.serverTimeFormat.equals("24", ignoreCase = true)
            )
        )

        // The range is set to the same calendar at both ends, so in single-date mode the picker
        // opens on the field's current value.
        binding.textViewP.onValueTextViewClick = {
            pickingRent = true
            dateTimePicker?.setDateRange(rentCalendar, rentCalendar)
            dateTimePicker?.setSingleDateMode(true)
            dateTimePicker?.display()
        }
        binding.textViewQ.onValueTextViewClick = {
            pickingRent = false
            dateTimePicker?.setDateRange(returnCalendar, returnCalendar)
            dateTimePicker?.setSingleDateMode(true)
            dateTimePicker?.display()
        }

        // These fields only show server-computed amounts; editTextC stays editable and is the
        // charge that validateCharge checks and generateInvoice sends.
        binding.editTextD.setIsEditable(false)
        binding.editTextE.setIsEditable(false)
        binding.editTextH.setIsEditable(false)
        binding.editTextG.setIsEditable(false)
        binding.editTextF.setIsEditable(false)
        // Starts at "0", which validateCharge rejects until a charge is loaded or typed.
        binding.editTextC.setValueText("0")

        loadInvoiceDetails()
    }

    /**
     * Kept in intent order, and that order sets the display order in showVehicleNumbers.
     */
    private var vehicleIds = listOf<String>()
    private var vehicleNumbers = listOf<String>()
    /**
     * The vehicle ids the server lists on the invoice; they drive the highlighting and whether a
     * confirmation is asked for.
     */
    private var selectedIds = listOf<String>()
    private val vehicleIdToNumber: MutableMap<String, String> = LinkedHashMap()

    /**
     * Candidate rent and return times: a new pick lands here first, so each pick is validated
     * against the other side's current value.
     */
    private var calRent: Calendar = Calendar.getInstance()
    private var calReturn: Calendar = Calendar.getInstance()

    private fun getTimePattern(is24HourFormat: Boolean): String {
        return when (is24HourFormat) {
            true -> "HH:mm:ss"
            else -> "h:mm:ss a"
        }
    }

    /**
     * Times are compared in whole milliseconds. For example, rent 10:00 and return 12:30 give a
     * diff of 9,000,000 ms, so hours is 2, minutes is 150, and the pair passes. A rejected pair
     * shows a toast and leaves the confirmed calendars unchanged.
     */
    private fun isValidRentPeriod(calFrom: Calendar, calTo: Calendar): Boolean {
        val diff = calTo.timeInMillis - calFrom.timeInMillis
        val hours = diff / (60 * 60 * 1000)
        val minutes = diff / (60 * 1000)
        if (hours > 0 || minutes >= 0) {
            return true
        }
        showShortToast(getString(R.string.invalid_date_range))
        return false
    }

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        // Only the side being picked changes; the other candidate keeps its previous value.
        if (pickingRent) calRent = calFrom else calReturn = calFrom
        if (isValidRentPeriod(calRent, calReturn)) {
            // Copied into the confirmed calendars only after validation, and then charges are
            // reloaded for the new period.
            returnCalendar = calReturn
            rentCalendar = calRent
            binding.textViewP.setValueText(format.format(rentCalendar.time))
            binding.textViewQ.setValueText(format.format(returnCalendar.time))
            dateTimePicker?.close()
            loadVehicleRentCharges()
        }
    }

    override fun onDialogClosed() {

    }

    override fun onPickerCancelled() {

    }

    /**
     * Fetches the invoice for this id and vehicle list, fills the labels, seeds all four
     * calendars, and then chains the charge request and the vehicle list display.
     */
    private fun loadInvoiceDetails() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            val vehicleIdParam = TextUtils.join(",", vehicleIds)
            vtsService.getInvoiceDetail(sessionHelper.userId, invoiceId, vehicleIdParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<InvoiceDataModel>>(this) {
                    override fun onSuccess(response: ApiResponse<InvoiceDataModel>) {
                        invoiceData = response.data
                        // An empty vehicleId from the server splits into a single empty string,
                        // which onOptionsItemSelected treats as no selection.
                        selectedIds = response.data?.vehicleId!!.split(",")
                        binding.textViewN.setValueText(invoiceData?.invoiceNumber.toString())
                        binding.textViewO.setValueText(invoiceData?.name!!)
                        binding.textViewL.setValueText(invoiceData?.email!!)
                        binding.textViewJ.setValueText(invoiceData?.contactNo!!)
                        binding.textViewI.setValueText(invoiceData?.address!!)
                        binding.textViewM.setValueText(invoiceData?.initialRentDuration!!)
                        binding.textViewK.setValueText(invoiceData?.duration!!)
                        binding.textViewS.setValueText(invoiceData?.travelDuration!!)
                        binding.textViewR.setValueText(invoiceData?.travelDistance!!)
                        binding.editTextE.setValueText(invoiceData?.initialPayment.toString())
                        binding.textViewP.setValueText(invoiceData?.rentTime!!)
                        binding.textViewQ.setValueText(invoiceData?.returnTime!!)
                        // The server's rentTime and returnTime must match the user format built in
                        // setupViews; otherwise parse throws.
                        rentCalendar.time = format.parse(invoiceData?.rentTime)
                        returnCalendar.time = format.parse(invoiceData?.returnTime)
                        calRent.time = format.parse(invoiceData?.rentTime)
                        calReturn.time = format.parse(invoiceData?.returnTime)
                        // Called only here, after invoiceData is set, because the charge request
                        // reads its type and initialPayment.
                        loadVehicleRentCharges()
                        showVehicleNumbers()
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Sends the confirmed times in fixed patterns (return, rent, then the return date alone),
     * whatever the user's display format is.
     */
    fun loadVehicleRentCharges() {
        hideProgressHud()
        vtsService.getVehicleRentCharges(
            sessionHelper.userId,
            TextUtils.join(",", vehicleIds),
            invoiceData?.type!!,
            true,
            invoiceId,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", returnCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", rentCalendar.time),
            DateUtility.formatDate("dd-MM-yyyy", returnCalendar.time),
            invoiceData?.initialPayment!!, ""
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<VehicleRentItem>> {
                // The subscription is handed to addDisposable.
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: ApiResponse<VehicleRentItem>) {
                    hideProgress()
                    if (response.isSuccess()) {
                        // toString on a null amount writes the text "null" into the field.
                        binding.editTextD.setValueText(response.data?.invoiceData?.charges.toString())
                        binding.editTextH.setValueText(response.data?.invoiceData?.tax.toString())
                        binding.editTextC.setValueText(response.data?.chargeInclTax.toString())
                        binding.editTextG.setValueText(response.data?.invoiceData?.refundableAmount.toString())
                        binding.editTextF.setValueText(response.data?.invoiceData?.payableAmount.toString())
                        // The charge result is kept on invoiceData, which generateInvoice later
                        // passes to PdfInvoiceHelper.
                        invoiceData?.teriffPlan = response.data
                    } else {
                        showShortToast(response.getMessageOrEmpty())
                    }
                }

                override fun onError(e: Throwable) {
                    hideProgress()
                }

                override fun onComplete() {
                    hideProgress()
                }
            })
    }

    /**
     * The dialog variable is assigned after create, and the button lambdas read it only when
     * clicked, so by then it is set.
     */
    private fun showConfirmDialog() {
        val builder = CustomAlertDialogBuilder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.confirmation))
        builder.setMessage(getString(R.string.generate_invoice_confirm_message))
        var dialog: Dialog? = null

        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            dialog?.dismiss()
            generateInvoice()
        }

        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
            dialog?.dismiss()
        }
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Lists selected vehicles first and colors them. For example, with ids [7,9,12] and
     * selectedIds [9], the text is "AB2,AB1,AB3" and only "AB2" is colored. An id missing from the
     * map adds a null entry.
     */
    private fun showVehicleNumbers() {
        val colored = ArrayList<String?>()
        val nonColored = ArrayList<String?>()
        for (vehicleId in vehicleIds) {
            val number = vehicleIdToNumber[vehicleId]
            if (selectedIds.contains(vehicleId))
                colored.add(number)
            else
                nonColored.add(number)
        }

        // A separating comma is added only when both groups are non-empty.
        var string = TextUtils.join(",", colored) +
                (if (nonColored.size > 0 && colored.size > 0) "," else "") +
                TextUtils.join(",", nonColored)

        val spannable = Spannable.Factory.getInstance().newSpannable(string)

        // The span covers only the length of the joined selected group; it is zero-length when
        // nothing is selected.
        spannable.setSpan(
            ForegroundColorSpan(-0x10000),
            0, TextUtils.join(",", colored).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textViewT.valueTextView?.setText(
            spannable,
            TextView.BufferType.SPANNABLE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_invoice, menu)
        invoiceMenuItem = menu.findItem(R.id.action_generate_invoice)
        return true
    }

    /**
     * Always returns false, even for items it handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_generate_invoice -> {
                if (validateCharge()) {
                    // Asks for confirmation only when the server listed at least one vehicle id;
                    // otherwise it generates straight away.
                    if (selectedIds.any { it.isNotEmpty() }) {
                        showConfirmDialog()
                    } else {
                        generateInvoice()
                    }
                }
            }
        }
        return false
    }

    /**
     * A null value is sent as an empty text part.
     */
    private fun createTextBody(description: String?): RequestBody {
        return (description ?: "").toRequestBody("text/plain".toMediaType())
    }

    /**
     * Runs in order: PDF generation, then the network check, then the upload. Does nothing while
     * invoiceData is null.
     */
    private fun generateInvoice() {
        if (invoiceData != null) {
            PdfInvoiceHelper(
                this
            ).generate(invoiceData!!, object : PdfInvoiceHelper.PdfGenerateCallBack {
                override fun onGenerated(path: String) {
                    val fileUri = Uri.fromFile(File(path))
                    // The file is rebuilt from the reported path through a file URI, and both the
                    // upload and the later viewer use it.
                    pdfFile = File(fileUri.path)

                    var body: MultipartBody.Part? = null
                    pdfFile?.let {
                        val requestFile: RequestBody =
                            File(it.absolutePath).asRequestBody("application/pdf".toMediaType())
                        // The PDF goes in the multipart field named "data", under the file's own
                        // name.
                        body = MultipartBody.Part.createFormData("data", it.name, requestFile)
                    }

                    // Rebuilds the same pattern as the field format, here as a string for
                    // DateUtility.formatMillis; the uploaded times follow the user's display
                    // format.
                    val format =
                        sessionHelper.getUserDateFormat() + " " + getTimePattern(
                            sessionHelper.serverTimeFormat
                                .equals("24", ignoreCase = true)
                        )

                    if (isNetworkAvailable()) {
                        hideProgressHud()

                        // Wraps vehicleData under the key "vehicle_data" and sends it as JSON
                        // text.
                        val teriffPlanObject = JsonObject()
                        teriffPlanObject.add("vehicle_data", invoiceData?.vehicleData)
                        vtsService.generateVorInvoice(
                                invoiceId,
                                createTextBody(
                                    DateUtility.formatMillis(
                                        format,
                                        rentCalendar.timeInMillis
                                    )
                                ),
                                createTextBody(
                                    DateUtility.formatMillis(
                                        format,
                                        returnCalendar.timeInMillis
                                    )
                                ),
                                binding.editTextC.getValueText()!!.toDouble(),
                                createTextBody(teriffPlanObject.toString()),
                                invoiceData?.companyLogoImageId!!,
                                createTextBody(invoiceData?.address!!),
                                createTextBody(invoiceData?.initialRentDuration!!),
                                binding.editTextH.getValueText()!!.toDouble(),
                                createTextBody(invoiceData?.type!!),
                                createTextBody(invoiceData?.travelDuration!!),
                                binding.editTextD.getValueText()!!.toDouble(),
                                createTextBody(invoiceData?.contactNo!!),
                                invoiceData?.diffrenceAmount!!,
                                createTextBody(invoiceData?.name!!),
                                invoiceData?.initialPayment!!,
                                vehicleIds.size,
                                createTextBody(invoiceData?.email!!),
                                createTextBody(invoiceData?.travelDistance!!),
                                createTextBody(invoiceData?.vehicleName!!),
                                body,
                                createTextBody(invoiceData?.duration!!)
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<ApiResponse<VorGenerateInvoiceItem>> {
                                override fun onSubscribe(d: Disposable) {
                                    addDisposable(d)
                                }
                                override fun onNext(response: ApiResponse<VorGenerateInvoiceItem>) {
                                    hideProgress()
                                    if (response.isSuccess()) {
                                        // Hiding the menu item stops the same invoice being
                                        // generated twice from this screen. RESULT_OK tells the
                                        // caller something changed.
                                        invoiceMenuItem?.isVisible = false
                                        setResult(RESULT_OK)
                                        showGenerateInvoiceDialog()
                                    } else if (response.getMessageOrEmpty().isNotEmpty()) {
                                        showShortToast(response.getMessageOrEmpty())
                                    } else {
                                        showShortToast(getString(R.string.invoice_generate_failed))
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    hideProgress()
                                    showErrorToast()
                                }

                                override fun onComplete() {}
                            })
                    } else {
                        openNetworkSettings()
                    }
                }
            })
        }
    }

    /**
     * Asks the server to email this invoice to invoiceData's address; the result is reported only
     * by toast.
     */
    private fun sendInvoiceEmail() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            vtsService.sendInvoiceMail(
                    sessionHelper.userId, invoiceData?.email!!, invoiceId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(response: ApiResponse<JsonObject>) {
                        hideProgress()
                        if (response.isSuccess()) {
                            showShortToast(getString(R.string.invoice_mail_sent))
                        } else if (response.getMessageOrEmpty() != null) {
                            showShortToast(response.getMessageOrEmpty())
                        } else {
                            showErrorToast()
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showErrorToast()
                    }

                    override fun onComplete() {}
                })
        } else {
            openNetworkSettings()
        }
    }


    /**
     * Shows the post-generation choices. The dialog can't be cancelled, so Cancel is the only way
     * out, and it sets RESULT_OK and closes the activity.
     */
    private fun showGenerateInvoiceDialog() {
        val binding: LayVorGenerateIvoiceDialogBinding = LayVorGenerateIvoiceDialogBinding.inflate(layoutInflater)
        val builder = CustomAlertDialogBuilder(this, R.style.AlertDialogTheme)
        builder.setCancelable(false)
        builder.setView(binding.root)
        builder.setTitle(getString(R.string.invoice_generated))
        var dialog: Dialog? = null
        // The email button is shown only when the address is neither empty nor "--", checked
        // without regard to case.
        if (!invoiceData?.email!!.equals(
                "",
                ignoreCase = true
            ) &&
            !invoiceData?.email!!.equals("--", ignoreCase = true)
        ) {
            binding.secondButton.visibility = View.VISIBLE
        } else {
            binding.secondButton.visibility = View.GONE
        }
        binding.firstButton.setOnClickListener {
            // Used only if pdfFile is null, for example "Invoice1042.pdf" in the external storage
            // root for invoice number 1042.
            val f = File(
                Environment.getExternalStorageDirectory(),
                "Invoice" + invoiceData?.invoiceNumber.toString() + ".pdf"
            )
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority is the package name plus ".provider", so a FileProvider with that
            // authority must be able to serve the file's location.
            val fileURI: Uri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider", pdfFile ?: f
            )
            intent.setDataAndType(fileURI, "application/pdf")
            // The read-grant flag lets the chosen viewer open the content URI. NO_HISTORY keeps
            // the viewer off the back stack once the user leaves it.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooserIntent = Intent.createChooser(intent, "Open File")
            try {
                startActivity(chooserIntent)
            } catch (e: ActivityNotFoundException) {
                // Shown when no installed app can handle the chooser intent.
                showShortToast(getString(R.string.no_pdf_viewer_found))
            }
        }
        binding.secondButton.setOnClickListener { sendInvoiceEmail() }
        builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            setResult(RESULT_OK)
            finish()
            dialog?.dismiss()
        }
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Only the editable total is checked; for example "12.5" passes and "abc" fails.
     */
    private fun validateCharge(): Boolean {
        // Null, empty and "0" are all treated as no charge. Any other text must parse as a number.
        return when {
            // The comparison is on text, so "0.0" parses, is not equal to "0", and passes.
            binding.editTextC.getValueText() == null ||
                    binding.editTextC.getValueText()?.toDoubleOrNull() == null ||
                    binding.editTextC.getValueText().equals("", true) ||
                    binding.editTextC.getValueText().equals("0", true) -> {
                showShortToast(getString(R.string.invalid_charge))
                false
            }
            else -> {
                true
            }
        }
    }
}
