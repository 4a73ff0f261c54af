/*
 * Binds student rows for a checkpoint: the student and class line, checkpoint, location, arrival
 * time, a status label, and the relative's and an additional contact's numbers, each with a dial
 * button. The constructor flag decides whether the first group is shown.
 */
package welratec.trakzee.school.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemCheckpointStudentBinding
import welratec.trakzee.extension.dialPhoneNumber
import welratec.trakzee.models.SchoolStudent
import welratec.trakzee.widget.BaseRecyclerAdapter

class SchoolCheckPointStudentAdapter(private val showMyPoint: Boolean=false) :
    BaseRecyclerAdapter<SchoolStudent,ItemCheckpointStudentBinding>(
        ItemCheckpointStudentBinding::inflate
    ) {


    override fun bindItem(binding: ItemCheckpointStudentBinding, item: SchoolStudent, position: Int) {
        binding.fourthText.text = item.studentName+" - "+item.className+" "+item.divisionName
        binding.sixthText.text = item.checkpointName
        // A statusId of 1 selects string VE with colour t3; every other value, including unknown
        // ones, selects W with colour s3.
        binding.thirdText.text = requireContext().getString(if (item.statusId==1) R.string.VE else R.string.W)
        binding.thirdText.setTextColor(ContextCompat.getColor(requireContext(),if (item.statusId==1) R.color.t3 else R.color.s3))
        binding.fifthText.text = item.location
        binding.seventhText.text = item.relative+" - "
        binding.eighthText.text = item.relativeName
        binding.firstButton.text = item.relativeNumber
        binding.firstText.text = requireContext().getString(R.string.zR)
        binding.ninthText.text = " - "+item.actArrTime

        // The first group shows only when the adapter is built with showMyPoint true; the default
        // is false.
        binding.firstGroup.isVisible = showMyPoint
        // Each number button is hidden when its number is empty. A click dials that item's number
        // through the dialPhoneNumber context extension.
        binding.firstButton.isVisible = item.relativeNumber.isNotEmpty()
        binding.firstButton.setOnClickListener { requireContext().dialPhoneNumber(item.relativeNumber) }

        binding.secondText.text = item.additionalTag
        binding.secondButton.text = item.additionalNo
        binding.secondButton.isVisible = item.additionalNo.isNotEmpty()
        binding.secondButton.setOnClickListener { requireContext().dialPhoneNumber(item.additionalNo) }

        // This group's visibility depends on additionalParentInfo, while the button inside it
        // depends on additionalNo, so the group can show with its button hidden.
        binding.secondGroup.isVisible =item.additionalParentInfo.isNotEmpty()
    }


}
