/*
 * Shows the documents attached to a tooltip widget and lets the user add a document for the
 * related vehicle. onCreate reads the serialized tooltip data and vehicle info from the intent,
 * and setupViews binds the header, the document list and the click handlers. The confirm button
 * asks AddObjectViewModel for document types. When they arrive, the types are saved to the session
 * and ObjectDocumentDialogActivity is launched. An OK result from that dialog closes this screen
 * with RESULT_OK too, so the caller learns a document was added.
 */
package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipTrailerDocumentDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipDocumentDetailBinding
import welratec.trakzee.extension.animateCollapseRotation
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseActivity

class TooltipDocumentDetailActivity :
    BaseActivity<ActivityTooltipDocumentDetailBinding>(ActivityTooltipDocumentDetailBinding::inflate),
    TooltipTrailerDocumentDetailAdapter.DownloadDocumentListener {

    /**
     * Created in setupViews, which onCreate calls before any list or download use; this activity
     * is also its download listener.
     */
    private lateinit var adapter: TooltipTrailerDocumentDetailAdapter
    /**
     * Starts as an empty object, and onCreate falls back to an empty one again, so the views never
     * bind a null tooltip.
     */
    private var tooltipData: WidgetTooltipDataV2 = WidgetTooltipDataV2()
    private var vehicleInfo: VehicleInfo? = null

    private val viewModel: AddObjectViewModel by viewModels()

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Tooltip Widget Document")
    }

    /**
     * Called by the adapter when a document row asks for its file.
     */
    override fun onDownload(filePath: String) {
        Utility.downloadFile(this, filePath)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utility.setStatusBarColor2(this, R.color.tooltip_status_bar)

        /*  Bundle */
        tooltipData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed overload; older releases use the deprecated untyped
            // call with a safe cast, so a missing or wrong-typed extra becomes null and then the
            // empty default.
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        }) ?: WidgetTooltipDataV2()
        // Stays null when the extra is absent; the dialog launch then sends vehicle id 0.
        vehicleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("vehicle_info", VehicleInfo::class.java)
        } else {
            intent.getSerializableExtra("vehicle_info") as? VehicleInfo
        }

        /* UI */
        setupViews()
    }

    private fun setupViews() {

        adapter = TooltipTrailerDocumentDetailAdapter(this, this)

        binding.labelThird.text = tooltipData.label
        binding.labelFirst.text = tooltipData.description
        binding.labelSecond.text = tooltipData.subTitle
        binding.imageFourth.setImageResource(Utility.getCategoryIconRes(tooltipData.categoryId))
        binding.recyclerView.adapter = adapter

        binding.imageFirst.setOnClickListener { onBackClick(it) }
        binding.imageSecond.setOnClickListener { onConfirmClick(it) }
        // hideProgress runs before the when, so any emitted state clears the HUD shown by
        // onConfirmClick, including states the else branch ignores.
        viewModel.objectDocumentTypeData.observe(this) { resource ->
            hideProgress()
            when (resource) {
                is Result.Success<*> -> {
                    val list = resource.data as ArrayList<DefaultItem>
                    // The document types are saved to the session before the dialog starts, and
                    // the intent marks the launch as coming from the tooltip.
                    sessionHelper.setDocumentTypes(list)
                    activityLauncher.launch(
                        Intent(this, ObjectDocumentDialogActivity::class.java)
                            .putExtra("from_tooltip", true)
                            .putExtra("vehicle_id", vehicleInfo?.vehicleId ?: 0)
                    )
                }

                is Result.Error -> {
                    resource.showResultError(this)
                }

                else -> {}
            }
        }

        binding.layoutSecond.setOnClickListener {
            toggleSection(it)
        }

        // Only the first widget's documents are listed; when widgets are null or empty, the
        // no-document text is shown and the adapter gets an empty list instead of null.
        val documents = tooltipData.widgets?.getOrNull(0)?.documents
        if (documents.isNullOrEmpty()) {
            binding.documentText.text = getString(R.string.no_document_found)
        }
        adapter.setDocumentList(documents ?: arrayListOf())


    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        viewModel.loadObjectDocumentTypes()
        // The HUD shows right after the request starts; the objectDocumentTypeData observer hides
        // it.
        showProgressHud()
    }

    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { res -> onResultReceived(res) }


    /* -------------------------------------------------- */
    /* Section toggle logic                               */
    /* -------------------------------------------------- */
    private fun toggleSection(view: View) {
        // The list's current visibility picks the direction, and the empty-state text always
        // follows the list, so both appear or hide together while the arrow rotates to match.
        val isVisible = binding.recyclerView.visibility == View.VISIBLE

        if (isVisible) {
            binding.imageThird.animateCollapseRotation( false)
            binding.recyclerView.visibility = View.GONE
            binding.documentText.visibility = View.GONE
        } else {
            binding.imageThird.animateCollapseRotation( true)
            binding.recyclerView.visibility = View.VISIBLE
            binding.documentText.visibility = View.VISIBLE
        }
    }

    /* -------------------------------------------------- */
    /* Result from document dialog                         */
    /* -------------------------------------------------- */
    private fun onResultReceived(result: ActivityResult) {
        // Only RESULT_OK is passed back; a cancelled dialog leaves this screen open.
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
