/*
 * Shows a bottom sheet that cannot be cancelled; its only action, the button, navigates up twice,
 * leaving two destinations in one click.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import welratec.trakzee.databinding.LayRejectDialogBinding
import welratec.trakzee.widget.BaseBottomSheetFragment

class ELockRejectDialog :
    BaseBottomSheetFragment<LayRejectDialogBinding>(LayRejectDialogBinding::inflate) {

    private fun onRejectClick(it: View) {
        findNavController().navigateUp()
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            onRejectClick(it)
        }
        isCancelable = false
    }
}
