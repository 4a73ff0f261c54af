/*
 * Returns a callback for choosing a vehicle status: it ignores the Int argument, marks data as not
 * loaded and stores the status in the shared LiveTracking.selectedStatus. It then updates the
 * label, filter dialog and status list, and slides the recycler view out.
 */
package welratec.trakzee.fragment

import android.view.View
import android.view.animation.Animation
import welratec.trakzee.enums.EnumVehicleStatus

internal inline fun LiveTracking.statusCallback(slideUp: Animation): (Int, EnumVehicleStatus) -> Unit =
    { _, vehicleStatus ->
        dataLoaded = false
        LiveTracking.selectedStatus = vehicleStatus
        updateVehicleStatusLabel(LiveTracking.selectedStatus.name)
        filterDialog?.applyStatus(LiveTracking.selectedStatus)
        statusFilterAdapter?.clearAll()
        statusFilterAdapter?.setItems(buildStatusFilterList())
        binding.recyclerView.startAnimation(slideUp)
        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.recyclerView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
