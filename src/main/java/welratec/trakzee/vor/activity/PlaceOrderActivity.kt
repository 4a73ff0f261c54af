/*
 * Collects customer details, a rental duration and an ID-proof image for the vehicles named in the
 * launching intent, then posts them as a multipart rent invoice. Typing a duration (debounced) or
 * picking a duration scale asks the server for the rent, which fills the charge and balance
 * fields, and editing the initial payment recomputes the end balance locally. A vehicle-position
 * request marks vehicles outside the geofence; these are listed first in red and, when any exist,
 * saving needs a confirmation dialog. Save validates the inputs and, if the last rent fetch
 * failed, fetches again and lets that fetch's success callback continue the submit through two
 * flags.
 */
package welratec.trakzee.vor.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.welratec.report.detail.core.ReportEditText
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityPlaceOrderBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.VorVehiclePositionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.SingleSelectionDialog

class PlaceOrderActivity :
    BaseFilePickerActivity<ActivityPlaceOrderBinding>({ ActivityPlaceOrderBinding.inflate(it) }) {

    // Assigned in setupScreen, so it must not be touched before onCreate has run.
    private lateinit var dlScale: SingleSelectionDialog
    // Labels of the two radio buttons, index 0 then 1; the checked label's text is what gets sent
    // as the ID-proof type.
    private var idProofList: ArrayList<String> = arrayListOf()
    // Set only by onFileReady for non-document picks; while null, submitInvoice sends no
    // attachment part.
    private var proofFile: File? = null
    private var companyId: Int = 0
    // Parallel to vehicleNumbers: both are split from comma-separated extras, so "7,9" gives ["7",
    // "9"], and a missing extra gives a single empty string.
    private var vehicleIds: List<String> = emptyList()
    private var vehicleNumbers: List<String> = emptyList()
    // Filled from the server's out-of-fence list; while non-empty, saving goes through the
    // confirmation dialog, and it is sent with the invoice.
    private var geoFenceVehicleIds: List<String> = emptyList()
    // Holds the value code of the chosen scale, not its display text; starts as the first entry of
    // the value array.
    private var durationScaleValue = ""
    private val vehicleNumberById: MutableMap<String, String> = mutableMapOf()
    // A set copy of geoFenceVehicleIds so highlightVehicleNumbers can do quick membership checks;
    // rebuilt on each successful position response.
    private var outsideFenceIds = hashSetOf<String>()
    // Set when a rent fetch fails, so the next save fetches the rent again before submitting. Any
    // later successful fetch clears it.
    private var pendingRentFetch = false
    // Set when save starts a rent fetch, so only that fetch goes on to confirm or submit.
    private var submitAfterRentFetch = false

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("VOR Place Order")

    private fun setupScreen() {
        setupToolbar()
        setActionBarTitle(getString(R.string.place_order))
        setHomeAsUpIndicator(R.drawable.ic_back)

        if (intent.extras != null) {
            vehicleNumbers = (intent.getStringExtra("vehicle_number") ?: "").split(",")
            vehicleIds = (intent.getStringExtra("vehicle_id") ?: "").split(",")
            companyId = intent.getIntExtra("companyId", 0)
            // Pairs entries by index, so the i-th number is taken as the label of the i-th id.
            for (i in vehicleIds.indices) {
                vehicleNumberById[vehicleIds[i]] = vehicleNumbers[i]
            }
        }

        dlScale = SingleSelectionDialog(this@PlaceOrderActivity, R.style.SelectionDialogStyle)
        dlScale.setDialogTitle(getString(R.string.duration_scale))
        dlScale.hideSearch()
        dlScale.integration = object : DialogSelectionIntegration {
            // The rent is refetched only when a duration is present, because fetchVehicleRent
            // parses that field as an Int.
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.fourthTextView.setValueText(checkName)
                durationScaleValue = checkId
                if (binding.sixthEditText.getValueText()?.isNotEmpty() == true) {
                    fetchVehicleRent()
                }
            }
        }

        // The two arrays are read in parallel: each SpinnerItem takes its id from the value array
        // and its text from the display array, and the first pair is preselected.
        val durationScaleArray = resources.getStringArray(R.array.duration_scale)
        val durationScaleArrayValue = resources.getStringArray(R.array.duration_scale_value)
        durationScaleValue = durationScaleArrayValue[0]
        val list = arrayListOf<SpinnerItem>()
        for (i in durationScaleArray.indices) {
            list.add(SpinnerItem(durationScaleArrayValue[i], durationScaleArray[i]))
        }
        dlScale.setItems(
            items = list,
            checkId = list[0].spinnerId
        )
        binding.fourthTextView.setValueText(list[0].spinnerText)

        idProofList = arrayListOf(getString(R.string.passport), getString(R.string.license))
        binding.radioButton.setValueRadioButtons(idProofList)
        binding.radioButton.setRadioButtonChecked(0, true)
        // Read-only because highlightVehicleNumbers fills it with the vehicle list.
        binding.fifthTextView.applyReadOnlyMode(readOnlyMode = true)

        binding.fourthTextView.onValueTextViewClick = {
            dlScale.show()
        }

        // The timestamp gives every capture its own name.
        binding.firstTextView.onValueTextViewClick = {
            showCaptureSourceDialog("place_order_${System.currentTimeMillis()}")
        }

        loadVehiclePositions()
        rxJavaSearchWithDeBounce()
        // The charge fields start at "0" so the payment watcher below always finds a number to
        // parse in secondTextView.
        binding.secondTextView.setValueText("0")
        binding.thirdTextView.setValueText("0")
        binding.fourthEditText.setValueText("0")
        binding.fourthEditText.getValueEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // End balance is charge minus initial payment, e.g. charge "1500" and payment "500"
            // give "1000.0"; a payment that does not parse as a number shows "0".
            override fun onTextChanged(initialPayment: CharSequence?, start: Int, before: Int, count: Int) {
                val endBal = if (initialPayment?.toString()?.toDoubleOrNull() != null) {
                    (binding.secondTextView.getValueText()!!.toDouble() - initialPayment.toString().toDouble()).toString()
                } else {
                    "0"
                }
                binding.thirdTextView.setValueText(endBal)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    // Turns each text change of the field into an emission on a hot subject; the stream never
    // completes, and the listener stays attached for the life of the view.
    private fun fromView(editText: ReportEditText): Observable<String> {
        val subject = PublishSubject.create<String>()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                subject.onNext(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        return subject
    }

    // Returns the label of whichever radio button is checked, or an empty string when neither is.
    private fun getSelectedIdProof(): String {
        return if (binding.radioButton.getRadioButton(0).isChecked) idProofList[0]
        else if (binding.radioButton.getRadioButton(1).isChecked) idProofList[1]
        else ""
    }

    // Sends the comma-joined ids and, on a successful response, rebuilds the outside-fence set.
    // The vehicle list is drawn on success, failure and error alike, so it still appears,
    // uncoloured, when the fence lookup fails; with no network it is not drawn at all.
    private fun loadVehiclePositions() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            vtsService.getVehiclesCurrentPosition(
                sessionHelper.userId,
                sessionHelper.selectedProjectId.toString(),
                TextUtils.join(",", vehicleIds)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<VorVehiclePositionItem>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: ApiResponse<VorVehiclePositionItem>) {
                        hideProgress()
                        if (response.isSuccess) {
                            response.data?.run {
                                // A blank field leaves the previous list in place, which is empty
                                // on the first load.
                                if (vehicleOutsideGeoFence.isNotBlank()) {
                                    geoFenceVehicleIds = vehicleOutsideGeoFence.split(",")
                                }
                                outsideFenceIds = hashSetOf()
                                for (i in geoFenceVehicleIds) {
                                    outsideFenceIds.add(i)
                                }
                            }
                        } else showShortToast(response.messageOrEmpty)
                        highlightVehicleNumbers()
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showErrorToast()
                        highlightVehicleNumbers()
                    }

                })
        } else
            openNetworkSettings()
    }

    // Yes submits the invoice and No only closes the dialog; it is not cancelable, so back or an
    // outside tap cannot close it.
    private fun showConfirmDialog() {
        val builder = CustomAlertDialogBuilder(this, R.style.AlertDialogStyle)
        builder.setTitle(getString(R.string.place_order))
        builder.setMessage(getString(R.string.place_order_confirmation))
        // Declared before the buttons so their lambdas can dismiss the dialog that create()
        // returns later.
        var dialog: Dialog? = null
        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            dialog?.dismiss()
            submitInvoice()
        }
        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
            dialog?.dismiss()
        }
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    // Builds the multipart request from the form fields and the picked image. On success it
    // returns RESULT_OK to the caller with the invoice number in a toast; on failure it shows the
    // server message or the error text and keeps the screen open.
    private fun submitInvoice() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            var bodyBillProof: MultipartBody.Part? = null
            if (proofFile != null) {
                val file = File(proofFile!!.absolutePath)
                val fbodyBillProof = file.asRequestBody("image/*".toMediaType())
                // The form part's file name is the name shown in firstTextView, which onFileReady
                // sets from the picked file.
                bodyBillProof =
                    MultipartBody.Part.createFormData("proof_attachment", binding.firstTextView.getValueText()!!, fbodyBillProof)
            }
            vtsService.saveRentInvoice(
                userId = sessionHelper.userId,
                filePart = bodyBillProof,
                requestEmailBody = binding.fifthEditText.getValueText().toTextBody(),
                requestContactNoBody = binding.thirdEditText.getValueText().toTextBody(),
                requestAddressBody = binding.secondEditText.getValueText().toTextBody(),
                requestNameBody = binding.firstEditText.getValueText().toTextBody(),
                requestTypeBody = durationScaleValue.toTextBody(),
                requestDurationTypeBody = binding.sixthEditText.getValueText()!!.toInt(),
                requestChargesBody = binding.secondTextView.getValueText()!!.toDouble(),
                requestInitialPaymentBody = binding.fourthEditText.getValueText()!!.toDouble(),
                requestIdProofBody = getSelectedIdProof().toTextBody(),
                requestVehicleIdBody = vehicleIds.joinToString(",").toTextBody(),
                requestCompanyIdBody = companyId,
                requestOutsideGeofenceId = geoFenceVehicleIds.joinToString(",").toTextBody(),
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<VorGenerateInvoiceItem>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: ApiResponse<VorGenerateInvoiceItem>) {
                        hideProgress()
                        if (response.isSuccess) {
                            // The result is set before finish so the calling screen receives it.
                            setResult(Activity.RESULT_OK)
                            showShortToast("Generated invoice number is ${response.data?.invoiceNumber}")
                            finish()
                        } else if (response.messageOrEmpty != null) showShortToast(response.messageOrEmpty)
                        else showShortToast(getString(R.string.generic_error))
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showShortToast("${e.message}")
                    }
                })
        } else
            openNetworkSettings()
    }

    // A null field becomes an empty text/plain part, so every text field is sent even when blank.
    private fun String?.toTextBody(): RequestBody = (this ?: "").toRequestBody("text/plain".toMediaType())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_place_order, menu)
        return true
    }

    // Save validates first. If the last rent fetch failed, it flags the save and fetches again,
    // and that fetch's success continues it. Otherwise it shows the confirmation dialog when any
    // vehicle is outside the fence, and submits directly when none is.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_save -> {
                if (validateInputs()) {
                    if (pendingRentFetch) {
                        submitAfterRentFetch = true
                        fetchVehicleRent()
                    } else if (geoFenceVehicleIds.isNotEmpty()) {
                        showConfirmDialog()
                    } else {
                        submitInvoice()
                    }
                }
            }
        }
        return false
    }

    // Waits 300 ms after the last keystroke, so typing "12" quickly yields a single "12". debounce
    // emits off the main thread, hence observeOn before the views are touched. Non-empty text
    // fetches the rent, and cleared text resets charge, balance and payment to "0".
    private fun rxJavaSearchWithDeBounce() {
        fromView(binding.sixthEditText.getValueEditText()!!)
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { true }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                    //Do nothing
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    if (t.isNotEmpty()) {
                        fetchVehicleRent()
                    } else {
                        binding.secondTextView.setValueText("0")
                        binding.thirdTextView.setValueText("0")
                        binding.fourthEditText.setValueText("0")
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    // Vehicles outside the geofence come first and are shown in red
    private fun highlightVehicleNumbers() {
        // Example: ids [1, 2, 3] with only 2 outside give "N2,N1,N3", and the red span covers just
        // "N2". The comma between the groups is added only when both groups are non-empty, and
        // with no vehicle outside the span has zero length.
        val review = mutableListOf<String?>()
        val rest = mutableListOf<String?>()
        for (i in vehicleIds) {
            val no = vehicleNumberById[i]
            if (outsideFenceIds.contains(i)) {
                review.add(no)
            } else {
                rest.add(no)
            }
        }
        val combined =
            TextUtils.join(",", review) + (if (rest.size > 0 && review.size > 0) "," else "") + TextUtils.join(
                ",",
                rest
            )
        val spannabled = Spannable.Factory.getInstance()
            .newSpannable(combined)
        spannabled.setSpan(
            ForegroundColorSpan(Color.RED),
            0, TextUtils.join(",", review).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.fifthTextView.valueTextView
            ?.setText(spannabled, TextView.BufferType.SPANNABLE)
    }

    // Runs every check and shows a toast for each failure instead of stopping at the first one.
    // Email and phone are checked only when non-null, a phone needs at least 6 characters, and the
    // attachment is judged by the name shown in firstTextView.
    private fun validateInputs(): Boolean {
        var isValid = true
        val duration = binding.sixthEditText.getValueText()
        if (duration == null || duration.equals("", true) || duration.equals("0", true)) {
            showShortToast(getString(R.string.invalid_duration))
            isValid = false
        }
        val email = binding.fifthEditText.getValueText()
        if (email != null && !Utility.isValidEmail(email)) {
            showShortToast(getString(R.string.invalid_email))
            isValid = false
        }
        val phone = binding.thirdEditText.getValueText()
        if (phone != null && phone.length < 6) {
            showShortToast(getString(R.string.invalid_phone))
            isValid = false
        }
        val file = binding.firstTextView.getValueText()
        if (file == null || file.isEmpty()) {
            showShortToast(getString(R.string.attachment_required))
            isValid = false
        }
        return isValid
    }

    // Document picks are ignored and leave any earlier image in place.
    override fun onFileReady(file: File, isDocument: Boolean) {
        if (!isDocument) {
            proofFile = file
            binding.firstTextView.setValueText(file.name)
        }
    }

    // Requests the rent for all vehicles with the chosen scale and the duration parsed as an Int.
    // Success fills charge including tax, the invoice charges and a zero payment, and failure or
    // error marks the fetch as pending. Both failure paths clear submitAfterRentFetch, so only a
    // save-started fetch that succeeds can go on to confirm or submit.
    fun fetchVehicleRent() {
        hideProgressHud()
        vtsService.getChargesOfRent(
            sessionHelper.userId,
            vehicleIds.joinToString(","),
            durationScaleValue,
            false,
            binding.sixthEditText.getValueText()!!.toInt(),
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<VehicleRentItem>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: ApiResponse<VehicleRentItem>) {
                    hideProgress()
                    if (response.isSuccess) {
                        response.let {
                            pendingRentFetch = false
                            binding.secondTextView.setValueText(it.data?.chargeInclTax.toString())
                            binding.thirdTextView.setValueText(it.data?.invoiceData?.charges.toString())
                            binding.fourthEditText.setValueText("0")
                            // A pending save is resumed here, after the charge fields are refreshed.
                            if (submitAfterRentFetch) {
                                submitAfterRentFetch = false
                                if (geoFenceVehicleIds.isNotEmpty()) {
                                    showConfirmDialog()
                                } else {
                                    submitInvoice()
                                }
                            }
                        }
                    } else {
                        // A server-side failure is handled like a network error, so the next save
                        // refetches before it submits.
                        pendingRentFetch = true
                        submitAfterRentFetch = false
                        showShortToast(response.messageOrEmpty)
                    }
                }

                override fun onError(e: Throwable) {
                    hideProgress()
                    showErrorToast()
                    pendingRentFetch = true
                    submitAfterRentFetch = false
                }
            })
    }
}
