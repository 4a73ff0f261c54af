/*
 * Shows a non-cancelable bottom sheet that lists DefaultItem entries through a CallAdapter.
 * Tapping an entry opens the phone dialer with that entry's name as the number. The close icon
 * dismisses the sheet. All wiring happens in the constructor, so the list and click handlers are
 * in place before the dialog is shown.
 */
package welratec.trakzee.main.tooltip

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.adapter.CallAdapter
import welratec.trakzee.databinding.LayDriverCallBottomSheetBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem

class DriverCallBottomSheetDialog : BottomSheetDialog {
    private lateinit var binding: LayDriverCallBottomSheetBinding
    private lateinit var adapter: CallAdapter
    private  var items:ArrayList<DefaultItem>  = arrayListOf()

    constructor(mContext: Context, item: ArrayList<DefaultItem>) : super(mContext, R.style.BottomSheetDialogStyle) {
        binding = LayDriverCallBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        // Back press and taps outside the sheet do not close it, so within this class it closes
        // only through the close icon or a successful dial.
        setCancelable(false)

        adapter = CallAdapter()
        items = item
        items?.let {
            adapter.updateData(it)
        }
        binding.list.adapter=adapter
        adapter.setOnItemClick { _, data ->
            try {
                // ACTION_DIAL only fills in the dialer and needs no call permission; the item's
                // name is used as the number.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.name}"))
                context.startActivity(callIntent)
                dismiss()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                val message = context.getString(R.string.support_app_not_available)
                Utility.showShortToast(mContext, message)
            }
        }
        binding.icon.setOnClickListener(::onCloseClick)

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
