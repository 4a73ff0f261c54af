/*
 * Binds trip checkpoints, showing name, location, timed status text in a status colour, and
 * student total, present and absent counts.
 */
package welratec.trakzee.school.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import welratec.trakzee.databinding.ItemCheckpointBinding
import welratec.trakzee.models.SchoolLiveTripDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class SchoolCheckPointAdapter :
    BaseRecyclerAdapter<SchoolLiveTripDetailItem.Checkpoint,  ItemCheckpointBinding>(
        ItemCheckpointBinding::inflate
    ) {
    override fun bindItem(
        binding: ItemCheckpointBinding,
        item: SchoolLiveTripDetailItem.Checkpoint,
        position: Int
    ) {
        binding.titleText.text = item.name
        binding.subtitleText.text = item.location
        binding.detailText.text = item.getTripStatusWithTime()
        binding.detailText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                item.getPointStatusColor()
            )
        )

        val presentStudent = item.getTotalPresent()
        // Absent is derived rather than stored: with 30 students and 26 present, the third count
        // shows 4.
        val absentStudent = item.totalStudent - presentStudent
        binding.firstActionButton.text = item.totalStudent.toString()
        binding.secondActionButton.text = presentStudent.toString()
        binding.editButton.text = absentStudent.toString()
        // isInvisible hides the icon but keeps its space, so the row layout stays the same when a
        // checkpoint has no students.
        binding.secondIcon.isInvisible = item.totalStudent == 0
        // Unauthorized points hide the checkpoint details group and the divider, so such a row
        // shows only its name, location and status.
        binding.checkpointGroup.isVisible = !item.isUnAuthorizedPoint
        binding.dividerView.isInvisible = item.isUnAuthorizedPoint
    }
}
