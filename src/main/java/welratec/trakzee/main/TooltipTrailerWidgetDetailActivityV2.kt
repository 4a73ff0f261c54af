/*
 * Shows a trailer's tooltip details in a layout with two collapsible sections instead of tabs.
 * onCreate reads a WidgetTooltipDataV2 from the launching intent and fills the header texts and
 * icon. One list gets every widget except trailer_document, and the other list gets that widget's
 * documents. Tapping a section header flips its list's visibility and rotates the header icon.
 * Download taps in the document adapter come back through onDownload.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View
import coil.load
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionItemCardAdapter
import welratec.trakzee.adapter.tooltip.TooltipTrailerDocumentDetailAdapter
import welratec.trakzee.databinding.ActivityTrailerTooltipWidgetDetailV2Binding
import welratec.trakzee.extension.animateCollapseRotation
import welratec.trakzee.extension.animateExpandRotation
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

class TooltipTrailerWidgetDetailActivityV2 :
    BaseActivity<ActivityTrailerTooltipWidgetDetailV2Binding>(
        ActivityTrailerTooltipWidgetDetailV2Binding::inflate
    ),
    TooltipTrailerDocumentDetailAdapter.DownloadDocumentListener {

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Tooltip Widget Trailer")
    private lateinit var mTooltipTrailerWidgetDetailAdapter: SectionItemCardAdapter
    private lateinit var mTooltipTrailerDocumentDetailAdapter: TooltipTrailerDocumentDetailAdapter
    private var tooltipData: WidgetTooltipDataV2 = WidgetTooltipDataV2()

    override fun onDownload(filePath: String) {
        Utility.downloadFile(this, filePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item click callback is empty, so tapping a widget row does nothing on this screen.
        mTooltipTrailerWidgetDetailAdapter = SectionItemCardAdapter(this) { }
        mTooltipTrailerDocumentDetailAdapter = TooltipTrailerDocumentDetailAdapter(this, this)
        utility.setStatusBarColor2(this, R.color.E3)
        // From API 33 the typed overload is used; older versions cast the untyped result safely.
        // The outer non-null cast still throws when the extra is missing or of another type.
        tooltipData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        }) as WidgetTooltipDataV2
        binding.apply {
            thirdTooltip.text = tooltipData.label
            labelText.text = tooltipData.description
            // While Coil loads the image, a placeholder chosen from the tooltip's categoryId is
            // shown.
            centerIcon.load(tooltipData.image) {
                placeholder(Utility.getCategoryColor(tooltipData.categoryId))
            }
            secondTooltip.text = tooltipData.subTitle
            // The row list and the one-line summary in subLabelText are always toggled
            // opposite each other. Collapsed shows the summary, expanded shows the rows.
            panelLayout.setOnClickListener {
                if (listView.visibility == View.VISIBLE) {
                    leftIcon.animateExpandRotation(false)
                    listView.visibility = View.GONE
                    subLabelText.visibility = View.VISIBLE
                } else {
                    leftIcon.animateExpandRotation(true)
                    listView.visibility = View.VISIBLE
                    subLabelText.visibility = View.GONE
                }
            }
            footerLayout.setOnClickListener {
                // Unlike the panel above, the document list and subValueText are shown and hidden
                // together, so the no-document text appears only while this section is expanded.
                if (secondListView.visibility == View.VISIBLE) {
                    rightIcon.animateCollapseRotation(false)
                    secondListView.visibility = View.GONE
                    subValueText.visibility = View.GONE
                } else {
                    rightIcon.animateCollapseRotation(true)
                    secondListView.visibility = View.VISIBLE
                    subValueText.visibility = View.VISIBLE
                }
            }
            listView.adapter = mTooltipTrailerWidgetDetailAdapter
            secondListView.adapter = mTooltipTrailerDocumentDetailAdapter
        }
        // A null widgets list skips both the adapter and the summary text.
        val widgets = tooltipData.widgets?.filterNot { item ->
            item.keyItem == "trailer_document"
        }
        widgets?.let {
            mTooltipTrailerWidgetDetailAdapter.setItems(ArrayList(it))
            // The collapsed panel's summary is built from the same non-document widgets that the
            // list shows.
            binding.subLabelText.text = Utility.getWidgetLabels("2032", it)
        }
        // Documents come from the first "trailer_document" widget. Without one the list is empty,
        // which shows the no-document text.
        tooltipData.widgets?.let { widgetList ->
            val trailerDocuments = widgetList
                .filter { it.keyItem == "trailer_document" }.firstOrNull()
                ?.documents ?: arrayListOf()
            // subValueText is set only when there are no documents; when documents exist, this
            // code leaves its text unchanged.
            if (trailerDocuments.isEmpty()) {
                binding.subValueText.text = getString(R.string.yy)
            }
            mTooltipTrailerDocumentDetailAdapter.setDocumentList(trailerDocuments)
        }
        binding.closeButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
