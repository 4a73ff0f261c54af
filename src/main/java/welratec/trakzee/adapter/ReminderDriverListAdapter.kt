/*
 * Lists the drivers allocated to a reminder with their name and two formatted dates. Each row's
 * icons and clicks depend on the driver's isAdded flag and on the view model's SMS and email
 * switches. Row taps go to onItemClickListener with the driver, and taps on the type icon go to
 * onDriverActionListener with the driver and its position.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayReminderDriverListItemBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.viewmodel.ReminderViewModel

class ReminderDriverListAdapter(
    val context: Context,
    val mReminderViewModel: ReminderViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region Variables
    private var drivers = ArrayList<ReminderOverviewItem.AllocatedDriver>()

    var onDriverActionListener: ((driver: ReminderOverviewItem.AllocatedDriver, adapterPosition: Int) -> Unit)? =
        null
    var onItemClickListener: ((item: ReminderOverviewItem.AllocatedDriver) -> Unit)? = null
    // endregion

    // region Load - Initial
    fun setAllocatedDrivers(alAllocatedDriver: ArrayList<ReminderOverviewItem.AllocatedDriver>) {
        // Stores the caller's list itself, not a copy, and redraws every row.
        drivers = alAllocatedDriver
        notifyDataSetChanged()
    }

    // endregion

    // region Overridden Methods
    override fun getItemCount() = drivers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReminderVehicleListViewHolder).bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayReminderDriverListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ReminderVehicleListViewHolder(binding)
    }
    // endregion

    inner class ReminderVehicleListViewHolder(private val binding: LayReminderDriverListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), View.OnClickListener {
        fun bind() {
            val driver = drivers[bindingAdapterPosition]
            binding.statusText.text = driver.driverName
            // issueDate goes to dateText and expireDate to phoneText, both through
            // formatDateForSession.
            binding.dateText.text =
                DateUtility.formatDateForSession(context, driver.issueDate)
            binding.phoneText.text =
                DateUtility.formatDateForSession(context, driver.expireDate)

            // With SMS enabled, the type icon shows and the row ignores taps whatever isAdded is.
            // With SMS disabled, the status icon shows and a row tap calls onClick, except for a
            // driver not yet added while email is enabled: then both icons are hidden and the row
            // ignores taps.
            if (driver.isAdded) {
                if (!mReminderViewModel.isSmsEnabled) {
                    binding.typeIcon.visibility = View.GONE
                    binding.statusIcon.visibility = View.VISIBLE

                    binding.root.setOnClickListener(this)
                } else {
                    binding.typeIcon.visibility = View.VISIBLE
                    binding.statusIcon.visibility = View.GONE

                    // Clearing the listener matters because holders are recycled, and a holder
                    // that was given the row click on an earlier bind would otherwise keep it.
                    binding.root.setOnClickListener(null)
                }
            } else {
                if (!mReminderViewModel.isSmsEnabled) {
                    if (mReminderViewModel.isEmailEnabled) {
                        binding.typeIcon.visibility = View.GONE
                        binding.statusIcon.visibility = View.GONE
                        binding.root.setOnClickListener(null)
                    } else {
                        binding.typeIcon.visibility = View.GONE
                        binding.statusIcon.visibility = View.VISIBLE

                        binding.root.setOnClickListener(this)
                    }
                } else {
                    binding.typeIcon.visibility = View.VISIBLE
                    binding.statusIcon.visibility = View.GONE
                    binding.root.setOnClickListener(null)
                }
            }
            // Set on every bind even when the icon is hidden, and it captures this bind's driver.
            binding.typeIcon.setOnClickListener {
                onDriverActionListener?.invoke(driver, bindingAdapterPosition)
            }
        }

        override fun onClick(v: View?) {
            // Looks the driver up again at tap time by the holder's current position instead of
            // reusing the one captured in bind.
            onItemClickListener?.invoke(drivers[bindingAdapterPosition])
        }

    }
}
