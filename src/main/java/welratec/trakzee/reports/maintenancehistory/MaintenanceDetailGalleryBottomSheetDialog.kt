/*
 * Builds and immediately shows a bottom sheet listing maintenance images in a three-column grid. A
 * "no data" text appears only when the list is empty.
 */
package welratec.trakzee.reports.maintenancehistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.adapter.GalleryAdapter
import welratec.trakzee.databinding.LayMaintenanceHistoryDetailGalleryBottomSheetBinding
import welratec.trakzee.models.ImagePathItem

class MaintenanceDetailGalleryBottomSheetDialog(
    mContext: Context,
    item: ArrayList<ImagePathItem>
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme) {
    /**
     * Constructing the dialog inflates, binds and shows it, so callers only need to create an
     * instance.
     */
    init {
        val binding =
            LayMaintenanceHistoryDetailGalleryBottomSheetBinding.inflate(
                LayoutInflater.from(
                    mContext
                )
            )
        setContentView(binding.root)

        binding.imageView.setOnClickListener { v: View -> onCloseClicked(v) }
        val adapter = GalleryAdapter(mContext)
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerView.adapter = adapter
        // The whole list goes to GalleryAdapter before the empty check below is made.
        adapter.setAttachments(item)
        // For example, an empty list keeps textView1 visible, while three images hide it.
        binding.textView1.visibility = if (item.size > 0) View.GONE else View.VISIBLE
        show()
    }

    /**
     * Closing uses hide(), which keeps the dialog instance instead of dismissing it.
     */
    private fun onCloseClicked(view: View) {
        hide()
    }
}
