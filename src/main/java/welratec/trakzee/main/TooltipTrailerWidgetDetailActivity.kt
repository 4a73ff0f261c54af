/*
 * Shows a trailer's tooltip details on one screen, with two tabs sharing one RecyclerView.
 * onCreate reads a WidgetTooltipData from the launching intent and fills the header label and
 * image from particular widget keys. It then loads the remaining widgets into the widget adapter.
 * Selecting a tab swaps the RecyclerView's adapter: position 1 gets the documents of the first
 * trailer_document widget, and any other position gets the filtered widget list. Download taps in
 * the document adapter come back through onDownload, which passes the path to
 * Utility.downloadFile.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipTrailerDocumentDetailAdapter
import welratec.trakzee.adapter.tooltip.TooltipTrailerWidgetDetailAdapter
import welratec.trakzee.databinding.ActivityTrailerTooltipWidgetDetailBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.widget.BaseActivity

class TooltipTrailerWidgetDetailActivity :
    BaseActivity<ActivityTrailerTooltipWidgetDetailBinding>(ActivityTrailerTooltipWidgetDetailBinding::inflate),
    TooltipTrailerDocumentDetailAdapter.DownloadDocumentListener {

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Tooltip Widget Trailer")
    private lateinit var mTooltipTrailerWidgetDetailAdapter: TooltipTrailerWidgetDetailAdapter
    private lateinit var mTooltipTrailerDocumentDetailAdapter: TooltipTrailerDocumentDetailAdapter
    private var tooltipData: WidgetTooltipData = WidgetTooltipData()

    override fun onDownload(filePath: String) {
        Utility.downloadFile(this, filePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTooltipTrailerWidgetDetailAdapter = TooltipTrailerWidgetDetailAdapter(this)
        mTooltipTrailerDocumentDetailAdapter = TooltipTrailerDocumentDetailAdapter(this, this)
        // From API 33 the typed getSerializableExtra overload is used; older versions use the
        // untyped call with a safe cast. In both cases the outer non-null cast throws if the
        // "tooltipWidgetData" extra is missing or of another type, so the caller must always
        // supply it.
        tooltipData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipData
        }) as WidgetTooltipData
        binding.apply {
            tooltipLabel.text = tooltipData.label
            recyclerView.adapter = mTooltipTrailerWidgetDetailAdapter
        }
        // The tab listener is registered only after the tabs are added, so it does not fire for
        // the first tab that starts selected. That is why filterWidgetList is called directly here
        // to fill the initial list.
        setupTabs()
        filterWidgetList(tooltipData)
        // Header values: a trailer_name widget overrides the label set from tooltipData.label, and
        // if a key appears twice the later widget wins. filterWidgetList keeps these keys out of
        // the list.
        tooltipData.widgets?.filterNotNull()?.forEach { widget ->
            when (widget.keyItem) {
                "trailer_name" -> {
                    binding.tooltipLabel.text = widget.value
                }

                "trailer_image_full_path" -> {
                    Glide.with(this)
                        .load(widget.value)
                        .placeholder(R.drawable.M1)
                        .into(binding.imageView)
                }
            }
        }

        binding.closeButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupTabs() {
        binding.tabLayout.apply {
            addTab(newTab().setText(getString(R.string.zd)), true)
            addTab(newTab().setText(getString(R.string.xe)), false)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab gives a null position, which showTabContent treats like position
                    // 0 and so shows the widget list.
                    val position = tab?.position
                    showTabContent(position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    private fun showTabContent(tab: Int?) {
        if (tab == 1) {
            // Only the first trailer_document widget is used. No such widget, a null widget list
            // or null documents all give an empty list, which makes titleText visible.
            val trailerDocuments = tooltipData.widgets
                ?.filterNotNull()?.filter { it.keyItem == "trailer_document" }
                ?.firstOrNull()
                ?.documents ?: arrayListOf()
            mTooltipTrailerDocumentDetailAdapter.setDocumentList(trailerDocuments)
            binding.recyclerView.adapter = mTooltipTrailerDocumentDetailAdapter
            // titleText serves as the empty-state message: it is visible when the attached adapter
            // has no items and hidden otherwise.
            binding.titleText.visibility =
                if (mTooltipTrailerDocumentDetailAdapter.itemCount == 0) View.VISIBLE else View.GONE
        } else {
            binding.recyclerView.adapter = mTooltipTrailerWidgetDetailAdapter
            binding.titleText.visibility =
                if (mTooltipTrailerWidgetDetailAdapter.itemCount == 0) View.VISIBLE else View.GONE
            filterWidgetList(tooltipData)
        }
    }

    private fun filterWidgetList(widgetData: WidgetTooltipData) {
        // A null widgets list leaves the adapter's current list untouched.
        widgetData.widgets?.let {
            // Keys shown in the header or in the documents tab stay out of the widget list
            val filteredList = it.filterNotNull().filterNot { item ->
                item.keyItem in listOf(
                    "trailer_id",
                    "trailer_document",
                    "trailer_name",
                    "trailer_image_full_path",
                    "trailer_image_name",
                    "trailer_image_path"
                )
            }
            // For example, six non-null widgets where one is trailer_name and one is
            // trailer_document leave four rows in the list.
            mTooltipTrailerWidgetDetailAdapter.setWidgetList(ArrayList(filteredList))
        }
    }
}
