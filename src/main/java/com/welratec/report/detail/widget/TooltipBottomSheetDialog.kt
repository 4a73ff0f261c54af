/*
 * A bottom sheet that shows a label and its tooltip text, with a button that hides the sheet.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.databinding.LayTooltipBottomSheetBinding

class TooltipBottomSheetDialog(
    mContext: Context, labelText: String, labelTooltipText: String
) : BottomSheetDialog(mContext) {

    /**
     * This is initialized before init, which needs it.
     */
    private val binding = LayTooltipBottomSheetBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.titleText.text = labelText
        binding.messageText.text = labelTooltipText
        binding.actionButton.setOnClickListener(this::hideOnClick)
        // Posting waits for layout so the height is measured; peeking at that height opens the
        // sheet with all its content in view.
        binding.root.post {
            behavior.setPeekHeight(binding.root.height)
        }
    }

    private fun hideOnClick(@Suppress("UNUSED_PARAMETER") view: View) {
        hide()
    }
}
