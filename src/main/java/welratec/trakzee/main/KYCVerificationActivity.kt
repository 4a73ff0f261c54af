/*
 * Lets a user choose a document type, enter a document number and attach a photo for each of three
 * KYC proofs (address, identity, vehicle), then uploads all of them in one multipart request.
 * onCreate reads the intent extras and starts loadProofCategories, which fills the three type
 * lists. In edit mode, only after those lists arrive does requestKycDetail load the saved record,
 * so bindKycData can turn stored type ids into names. proofCategory and attachmentType record
 * which of the three proofs a dialog or photo capture refers to, and the shared selection callback
 * and onFileReady read them. validateAndSubmit checks the form in a fixed order before
 * submitKycForm sends the numbers and any newly picked photos.
 */
package welratec.trakzee.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityKycverificationBinding
import welratec.trakzee.extension.loadImageInto
import welratec.trakzee.extra.Constants
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.KYCDetailItem
import welratec.trakzee.models.KYCDetailItem.KYCData
import welratec.trakzee.models.KYCProofCategoryItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.SingleSelectionDialog

class KYCVerificationActivity :
    BaseFilePickerActivity<ActivityKycverificationBinding>(ActivityKycverificationBinding::inflate) {

    /**
     * Intent extra keys, which callers must use unchanged; a missing extra falls back to 0 or
     * false in onCreate.
     */
    companion object {
        private const val KEY_VEHICLE_ID = "vehicle_id"
        private const val KEY_USER_ID = "userId"
        private const val KEY_KYC_STATUS = "kycStatus"
        private const val KEY_IS_EDIT_MODE = "isEditMode"
        private const val KEY_SKIP_MENU = "kycSkip"
    }

    private var userId = 0
    private var isEditMode = false
    private var kycStatus = 0
    private var kycSkip = false
    /**
     * Stays null until requestKycDetail succeeds; the preview handlers fall back to its attachment
     * paths when no new photo was picked.
     */
    private var kycData: KYCData? = null
    /**
     * Created empty in onCreate before loadProofCategories appends to them; if that request fails
     * or returns no data they stay empty and the dialogs offer nothing.
     */
    private lateinit var addressProofTypes: ArrayList<SpinnerItem>
    private lateinit var identityProofTypes: ArrayList<SpinnerItem>
    private lateinit var vehicleProofTypes: ArrayList<SpinnerItem>
    /**
     * One dialog is shared by all three type labels, so its callback relies on proofCategory to
     * know which proof the choice belongs to.
     */
    private lateinit var singleSelectionDialog: SingleSelectionDialog

    // 0 = address proof, 1 = identity proof, 2 = vehicle proof
    private var proofCategory = 0
    /**
     * Uses the same 0/1/2 codes as proofCategory; it must be set before the capture dialog opens
     * because onFileReady and getSelectedProofTitle branch on it.
     */
    private var attachmentType = 0
    private var addressProofFile: File? = null
    private var identityProofFile: File? = null
    private var vehicleProofFile: File? = null
    /**
     * Become true only in showSelectedImage. They decide whether a preview shows the local file or
     * the saved attachment, and whether a file part is uploaded.
     */
    private var isAddressProofPicked = false
    private var isIdentityProofPicked = false
    private var isVehicleProofPicked = false
    private var vehicleId = 0
    /**
     * "-1" means no type chosen, and validateAndSubmit rejects any value that parses below zero.
     * In edit mode requestKycDetail overwrites these with the saved ids.
     */
    private var addressProofTypeId = "-1"
    private var identityProofTypeId = "-1"
    private var vehicleProofTypeId = "-1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.kyc_attachment))
        // Missing extras leave the defaults: vehicleId and userId 0, not edit mode, status 0, skip
        // hidden.
        if (intent != null) {
            vehicleId = intent.getIntExtra(KEY_VEHICLE_ID, 0)
            userId = intent.getIntExtra(KEY_USER_ID, 0)
            isEditMode = intent.getBooleanExtra(KEY_IS_EDIT_MODE, false)
            kycStatus = intent.getIntExtra(KEY_KYC_STATUS, 0)
            kycSkip = intent.getBooleanExtra(KEY_SKIP_MENU, false)
        }
        // The lists must exist before loadProofCategories runs, because its success callback adds
        // to them.
        singleSelectionDialog = SingleSelectionDialog(this, R.style.DialogStyle)
        addressProofTypes = ArrayList<SpinnerItem>()
        identityProofTypes = ArrayList<SpinnerItem>()
        vehicleProofTypes = ArrayList<SpinnerItem>()
        loadProofCategories()
        binding.labelTwo.labelTextView?.setTypeface(Typeface.DEFAULT_BOLD)
        binding.labelFive.labelTextView?.setTypeface(Typeface.DEFAULT_BOLD)
        binding.labelNine.labelTextView?.setTypeface(Typeface.DEFAULT_BOLD)
        // Thumbnails stay hidden until a photo is picked or saved attachments are bound.
        binding.imageThree.setVisibility(View.GONE)
        binding.imageFour.setVisibility(View.GONE)
        binding.imageFive.setVisibility(View.GONE)
        // Each type label sets proofCategory before opening the shared dialog and passes the
        // currently selected id as the default check.
        binding.labelThree.onValueTextViewClick = {
            proofCategory = 0
            showSingleSelectionDialog(
                addressProofTypes,
                addressProofTypeId
            )
        }
        binding.labelSix.onValueTextViewClick = {
            proofCategory = 1
            showSingleSelectionDialog(
                identityProofTypes,
                identityProofTypeId
            )
        }
        binding.labelTen.onValueTextViewClick = {
            proofCategory = 2
            showSingleSelectionDialog(
                vehicleProofTypes,
                vehicleProofTypeId
            )
        }
        // attachmentType is set first so the capture dialog title and the later onFileReady both
        // refer to this proof.
        binding.labelOne.onValueTextViewClick = {
            attachmentType = 0
            showCaptureSourceDialog(getSelectedProofTitle())
        }
        binding.labelFour.onValueTextViewClick = {
            attachmentType = 1
            showCaptureSourceDialog(getSelectedProofTitle())
        }
        binding.labelEight.onValueTextViewClick = {
            attachmentType = 2
            showCaptureSourceDialog(getSelectedProofTitle())
        }
        // Opens formLayout as a full preview in imageOne, with a progress bar that
        // loadProofImage's listener hides on success or failure. A photo picked in this session
        // wins over the saved attachment.
        binding.imageThree.setOnClickListener {
            binding.formLayout.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.VISIBLE)
            val imageFilePath =
                if (isAddressProofPicked) addressProofFile!!.getAbsolutePath() else kycData?.addressProofAttachment
            loadProofImage(imageFilePath, binding.imageOne)
        }
        binding.imageFour.setOnClickListener {
            binding.formLayout.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.VISIBLE)
            val imageFilePath =
                if (isIdentityProofPicked) identityProofFile!!.getAbsolutePath() else kycData?.identityProofAttachment
            loadProofImage(imageFilePath, binding.imageOne)
        }
        binding.imageFive.setOnClickListener {
            binding.formLayout.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.VISIBLE)
            val imageFilePath =
                if (isVehicleProofPicked) vehicleProofFile!!.getAbsolutePath() else kycData?.vehicleProofAttachment
            loadProofImage(imageFilePath, binding.imageOne)
        }
        // Closes the preview overlay; onBackPressed does the same.
        binding.imageTwo.setOnClickListener { binding.formLayout.setVisibility(View.GONE) }
        binding.submitButton.setOnClickListener { validateAndSubmit() }
        // Routes the chosen id and name to the slot named by proofCategory. For example, with
        // proofCategory 1 and checkId "4", identityProofTypeId becomes "4" and labelSix shows the
        // chosen name. Other category values are ignored.
        singleSelectionDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (proofCategory) {
                    0 -> {
                        addressProofTypeId = checkId
                        binding.labelThree.setValueText(checkName)
                    }

                    1 -> {
                        identityProofTypeId = checkId
                        binding.labelSix.setValueText(checkName)
                    }

                    2 -> {
                        vehicleProofTypeId = checkId
                        binding.labelTen.setValueText(checkName)
                    }
                }
            }
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("2756")
    }

    /**
     * Only image results are stored, and document results are dropped. After a tap on labelFour
     * sets attachmentType to 1, the file becomes identityProofFile and showSelectedImage marks it
     * picked.
     */
    override fun onFileReady(file: File, isDocument: Boolean) {
        if (!isDocument) {
            when (attachmentType) {
                0 -> addressProofFile = file
                1 -> identityProofFile = file
                2 -> vehicleProofFile = file
            }
            // showSelectedImage dereferences the file just assigned above, so the assignment must
            // come first.
            showSelectedImage()
        }
    }

    /**
     * Linear search that compares each spinnerId, parsed with toInt, to the stored type id. It
     * returns an empty string when no entry matches, for example if the list is still empty.
     */
    private fun getAddressProofText(addressTypeId: Int): String {
        for (spinnerItem in addressProofTypes)
            if (spinnerItem.spinnerId.toInt() == addressTypeId) return spinnerItem.spinnerText
        return ""
    }

    /**
     * Without a network it opens network settings and loads nothing, so in edit mode
     * requestKycDetail is never reached.
     */
    private fun loadProofCategories() {
        if (isNetworkAvailable()) {
            showProgressHud()
            vtsService.getProofCategories(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<KYCProofCategoryItem>>(this) {
                    override fun onSuccess(response: ApiResponse<KYCProofCategoryItem>) {
                        hideProgress()
                        // Category ids are stored as strings so they match the String ids the
                        // dialog returns, and toInt turns them back into numbers. Null data leaves
                        // the lists empty, but edit mode still requests the details.
                        response.data?.let {
                            addressProofTypes.addAll(it.addressProofType.map { item ->
                                SpinnerItem(
                                    item.categoryId.toString(),
                                    item.type
                                )
                            })
                            identityProofTypes.addAll(it.identityProofType.map { item ->
                                SpinnerItem(
                                    item.categoryId.toString(),
                                    item.type
                                )
                            })
                            vehicleProofTypes.addAll(it.vehicleProofType.map { item ->
                                SpinnerItem(
                                    item.categoryId.toString(),
                                    item.type
                                )
                            })
                        }
                        // Chained here rather than in onCreate so the type lists are filled before
                        // bindKycData looks up names.
                        if (isEditMode) requestKycDetail()
                    }
                })
        } else openNetworkSettings()
    }

    /**
     * Same lookup as getAddressProofText, over the identity list.
     */
    private fun getIdentityProofText(identityProof: Int): String {
        for (spinnerItem in identityProofTypes)
            if (spinnerItem.spinnerId.toInt() == identityProof) return spinnerItem.spinnerText
        return ""
    }

    /**
     * Dialog title for the proof named by attachmentType; any other value gets the generic file
     * title.
     */
    private fun getSelectedProofTitle(): String {
        return when (attachmentType) {
            0 -> getString(R.string.address_proof)
            1 -> getString(R.string.identity_proof)
            2 -> getString(R.string.vehicle_proof)
            else -> getString(R.string.default_file)
        }
    }

    /**
     * Unlike the other requests, it does nothing when there is no network.
     */
    private fun requestKycDetail() {
        if (isNetworkAvailable()) {
            showProgressHud()
            vtsService.getKycDetail(userId, Constants.appProjectId, vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<KYCDetailItem>>(this) {
                    override fun onSuccess(response: ApiResponse<KYCDetailItem>) {
                        hideProgress()
                        kycData = response.data?.kycData
                        // With status 3 the remark row is revealed and filled from the saved
                        // record.
                        if (kycStatus == 3) {
                            binding.labelSeven.visibility = View.VISIBLE
                            binding.labelSeven.setValueText(kycData?.remark!!)
                        }
                        // Copying the saved ids means validation passes and the dialogs preselect
                        // them without the user choosing again.
                        addressProofTypeId = kycData?.addressProofType.toString()
                        identityProofTypeId = kycData?.identityProofType.toString()
                        vehicleProofTypeId = kycData?.vehicleProofType.toString()
                        bindKycData(kycData!!)
                    }
                })
        }
    }

    /**
     * Same lookup as getAddressProofText, over the vehicle list.
     */
    private fun getVehicleProofText(vehicleProofId: Int): String {
        for (spinnerItem in vehicleProofTypes)
            if (spinnerItem.spinnerId.toInt() == vehicleProofId) return spinnerItem.spinnerText
        return ""
    }

    /**
     * Marks the current proof as picked, reveals its thumbnail and loads the local file into it.
     * The flag set here is what makes submitKycForm include that file.
     */
    private fun showSelectedImage() {
        when (attachmentType) {
            0 -> {
                isAddressProofPicked = true
                binding.imageThree.setVisibility(View.VISIBLE)
                loadProofImage(addressProofFile!!.getAbsolutePath(), binding.imageThree)
            }

            1 -> {
                isIdentityProofPicked = true
                binding.imageFour.setVisibility(View.VISIBLE)
                loadProofImage(identityProofFile!!.getAbsolutePath(), binding.imageFour)
            }

            2 -> {
                isVehicleProofPicked = true
                binding.imageFive.setVisibility(View.VISIBLE)
                loadProofImage(vehicleProofFile!!.getAbsolutePath(), binding.imageFive)
            }
        }
    }

    /**
     * Both listener callbacks only hide the progress bar and return false, so Glide still updates
     * the target or handles the failure itself.
     */
    private fun loadProofImage(imageFilePath: String?, imageView: AppCompatImageView) {
        imageView.loadImageInto(imageFilePath!!, object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                binding.progressBar.setVisibility(View.GONE)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                binding.progressBar.setVisibility(View.GONE)
                return false
            }
        })
    }

    /**
     * The shared dialog gets its items and default id again on every call, so each category shows
     * its own list.
     */
    private fun showSingleSelectionDialog(arrayList: ArrayList<SpinnerItem>, defaultCheckId: String) {
        singleSelectionDialog.setDialogTitle(getString(R.string.document_type_selection_hint))
        singleSelectionDialog.setItems(
            arrayList, defaultCheckId
        )
        singleSelectionDialog.show()
    }

    private fun submitKycForm() {
        val addressProofProofNo =
            binding.firstEditText.getValueText()!!.trim().toRequestBody("text/plain".toMediaType())
        val identityProofProofNo =
            binding.secondEditText.getValueText()!!.trim().toRequestBody("text/plain".toMediaType())
        val vehicleProofProofNo =
            binding.thirdEditText.getValueText()!!.trim().toRequestBody("text/plain".toMediaType())
        // In edit mode a proof may not have been picked again, so its file can be null
        val addressFilePart = addressProofFile?.let {
            MultipartBody.Part.createFormData(
                "address_proof_attachment", it.name,
                it.asRequestBody("image/*".toMediaType())
            )
        }
        val identityFilePart = identityProofFile?.let {
            MultipartBody.Part.createFormData(
                "identity_proof_attachment", it.name,
                it.asRequestBody("image/*".toMediaType())
            )
        }
        val vehicleFilePart = vehicleProofFile?.let {
            MultipartBody.Part.createFormData(
                "vehicle_proof_attachment", it.name,
                it.asRequestBody("image/*".toMediaType())
            )
        }
        // The network check comes after the parts are built; without a network it opens settings
        // and sends nothing.
        if (isNetworkAvailable()) {
            showProgressHud()
            // Each file part goes out only if its picked flag is set, so in edit mode an unchanged
            // proof is sent as null and only its number and type are updated.
            vtsService.submitKyc(
                userId,
                Constants.appProjectId,
                vehicleId,
                addressProofTypeId.toInt(),
                addressProofProofNo,
                identityProofTypeId.toInt(),
                identityProofProofNo,
                vehicleProofTypeId.toInt(),
                vehicleProofProofNo,
                if (isAddressProofPicked) addressFilePart else null,
                if (isIdentityProofPicked) identityFilePart else null,
                if (isVehicleProofPicked) vehicleFilePart else null
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<Any?>>(this) {
                    // A toast shows either way. Only a success sets RESULT_OK and closes the
                    // screen; otherwise the form stays open for another try.
                    override fun onSuccess(response: ApiResponse<Any?>) {
                        hideProgress()
                        var messageId = R.string.kyc_submit_failed
                        if (response.isSuccess) {
                            messageId = R.string.kyc_submitted_successfully
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        showShortToast(getString(messageId))
                    }
                })
        } else openNetworkSettings()
    }

    /**
     * Resolves the stored type ids to names through the lookups, fills the three numbers and shows
     * all three thumbnails from the saved attachment paths.
     */
    private fun bindKycData(kycDetailItem: KYCData) {
        binding.labelThree.setValueText(getAddressProofText(kycDetailItem.addressProofType))
        binding.labelSix.setValueText(getIdentityProofText(kycDetailItem.identityProofType))
        binding.labelTen.setValueText(getVehicleProofText(kycDetailItem.vehicleProofType))
        binding.firstEditText.setValueText(kycDetailItem.addressProofProofNo)
        binding.secondEditText.setValueText(kycDetailItem.identityProofProofNo)
        binding.thirdEditText.setValueText(kycDetailItem.vehicleProofProofNo)
        binding.imageThree.setVisibility(View.VISIBLE)
        binding.imageFour.setVisibility(View.VISIBLE)
        binding.imageFive.setVisibility(View.VISIBLE)
        loadProofImage(kycDetailItem.addressProofAttachment, binding.imageThree)
        loadProofImage(kycDetailItem.identityProofAttachment, binding.imageFour)
        loadProofImage(kycDetailItem.vehicleProofAttachment, binding.imageFive)
    }

    /**
     * The first failing check wins: the three types, then the three numbers, each needing at least
     * 5 characters before trimming, so "AB 12" passes. Edit mode then submits without requiring
     * new photos. Otherwise all three photos are needed, so a new form without a vehicle photo
     * shows attach_vehicle_proof.
     */
    private fun validateAndSubmit() {
        var messageId = R.string.select_address_proof_type
        if (addressProofTypeId.toInt() < 0) {
            messageId = R.string.select_address_proof_type
        } else if (identityProofTypeId.toInt() < 0) {
            messageId = R.string.select_identity_proof_type
        } else if (vehicleProofTypeId.toInt() < 0) {
            messageId = R.string.select_vehicle_proof_type
        } else if (binding.firstEditText.getValueText()!!.length < 5) {
            messageId = R.string.invalid_address_proof_no
        } else if (binding.secondEditText.getValueText()!!.length < 5) {
            messageId = R.string.invalid_identity_proof_no
        } else if (binding.thirdEditText.getValueText()!!.length < 5) {
            messageId = R.string.invalid_vehicle_proof_no
        } else {
            if (isEditMode) {
                submitKycForm()
                return
            }
            if (!isAddressProofPicked) {
                messageId = R.string.attach_address_proof
            } else if (!isIdentityProofPicked) {
                messageId = R.string.attach_identity_proof
            } else {
                if (isVehicleProofPicked) {
                    submitKycForm()
                    return
                }
                messageId = R.string.attach_vehicle_proof
            }
        }
        showShortToast(getString(messageId))
    }

    /**
     * The skip item is visible only when the launching intent set the skip extra.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_kyc_verification, menu)
        val item =
            if (menu != null) menu.findItem(R.id.action_skip) else null
        if (item != null) item.setVisible(kycSkip)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Skipping finishes without setResult, so the caller receives the default canceled result.
        if (item.getItemId() == R.id.action_skip) finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back first closes an open preview overlay and only leaves the screen when none is showing.
     */
    override fun onBackPressed() {
        if (binding.formLayout.getVisibility() == View.VISIBLE) binding.formLayout.setVisibility(View.GONE)
        else super.onBackPressed()
    }
}
