/*
 * Lists the allocated vehicles for a reminder, showing the icon, number, last reminder date and
 * distance covered for each. Which action icon appears, and whether the row is clickable, depends
 * on the vehicle's isAdded flag and on the SMS and email flags read from the shared
 * ReminderViewModel during each bind. Callers set the two click callbacks and the distance unit,
 * then supply data through setVehicles.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayReminderVehicleListItemBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.viewmodel.ReminderViewModel
import java.util.Locale

class ReminderVehicleListAdapter(val context: Context, val mReminderViewModel: ReminderViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var alAllocatedVehicle: ArrayList<ReminderOverviewItem.AllocatedVehicle> = ArrayList()
    var onItemClickListener: ((ReminderOverviewItem.AllocatedVehicle) -> Unit)? = null
    var distanceUnit: String = "Km"
    var onActionClickListener: ((ReminderOverviewItem.AllocatedVehicle, Int) -> Unit)? = null

    /**
     * The list is replaced, not copied, and the whole list is redrawn.
     */
    fun setVehicles(alAllocatedVehicle: ArrayList<ReminderOverviewItem.AllocatedVehicle>) {
        this.alAllocatedVehicle = alAllocatedVehicle
        notifyDataSetChanged()
    }

    inner class ReminderVehicleListViewHolder(private val binding: LayReminderVehicleListItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        fun bind() {
            // The vehicle is read from the current list at bindingAdapterPosition, not from the
            // position passed to onBindViewHolder.
            val vehicle = alAllocatedVehicle[bindingAdapterPosition]
            binding.arrowIcon.setImageResource(
                ImageHelper.getVehicleIconId(
                    context,
                    vehicle.vehicleType.lowercase(Locale.getDefault())
                )
            )

            binding.statusText.text = vehicle.vehicleNo
            binding.plateText.text = DateUtility.formatDateForSession(context, vehicle.lastReminderDate)
            // An empty unit is written back to the field as "Km", so it stays "Km" for later binds
            // too. With a distance of 120 this gives "120 Km".
            if (distanceUnit.isEmpty()) distanceUnit = "Km"
            val distanceCover = "${vehicle.distanceCoverAfterLastReminder} $distanceUnit"
            binding.group.visibility = if (mReminderViewModel.isReminderActive) View.VISIBLE else View.GONE
            binding.dateText.text = distanceCover
            // When SMS is enabled, the status icon is shown and the row is not clickable, whether
            // or not the vehicle is added. When SMS is off, an added vehicle shows the vehicle
            // icon and a clickable row.
            if (vehicle.isAdded) {
                if (mReminderViewModel.isSmsEnabled.not()) {
                    binding.statusIcon.visibility = View.GONE
                    binding.vehicleIcon.visibility = View.VISIBLE
                    binding.root.setOnClickListener(this)
                } else {
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.vehicleIcon.visibility = View.GONE
                    binding.root.setOnClickListener(null)
                }
            } else  {
                if (mReminderViewModel.isSmsEnabled.not()) {
                    // A vehicle that is not added, with SMS off and email on, shows neither icon
                    // and does not respond to clicks.
                    if (mReminderViewModel.isEmailEnabled) {
                        binding.statusIcon.visibility = View.GONE
                        binding.vehicleIcon.visibility = View.GONE
                        binding.root.setOnClickListener(null)
                    } else {
                        binding.statusIcon.visibility = View.GONE
                        binding.vehicleIcon.visibility = View.VISIBLE
                        binding.root.setOnClickListener(this)
                    }
                } else {
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.vehicleIcon.visibility = View.GONE
                    binding.root.setOnClickListener(null)
                }
            }
            // The vehicle is captured at bind time, but the position is read when the click
            // happens.
            binding.statusIcon.setOnClickListener {
                onActionClickListener?.let { it(vehicle, bindingAdapterPosition) }
            }
        }

        override fun onClick(v: View?) {
            // The item is looked up at click time, so it reflects the list as it is when the user
            // taps.
            onItemClickListener?.let { it(alAllocatedVehicle[bindingAdapterPosition]) }
        }
    }

    override fun getItemCount(): Int {
        return alAllocatedVehicle.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReminderVehicleListViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayReminderVehicleListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReminderVehicleListViewHolder(binding)
    }
}
