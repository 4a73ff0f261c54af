/*
 * Fetches the camera images of one vehicle, lists them, and opens a full-screen view when one is
 * tapped. onCreate sets up the adapter and its click handler, reads the vehicle id and IMEI from
 * the intent, then calls loadImages. loadImages posts the user, project, vehicle and IMEI to
 * getCameraImages on an IO thread and fills the adapter on the main thread.
 */
package welratec.trakzee.main.livecamera.twog_fourg

import android.content.Intent
import android.os.Bundle
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.Live2G4GImageAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityLive2g4gImagesBinding
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

class Live2g4gImagesActivity : BaseActivity<ActivityLive2g4gImagesBinding>(
    ActivityLive2g4gImagesBinding::inflate
) {
    private var vehicleId = 0
    private var imeiNo = 0L
    private lateinit var imageAdapter: Live2G4GImageAdapter
    private fun loadImages(){
        // When offline, no request is made and the network settings screen opens instead.
        if (isNetworkAvailable()) {
            vtsService.getCameraImages(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "vehicle_id" to vehicleId,
                    "imei_no" to imeiNo
                )
            )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<Live2g4gImageItem>>(this) {
                    override fun onSuccess(response: ApiResponse<Live2g4gImageItem>) {
                        // The no-data layout is shown first and hidden only when the response has
                        // a non-empty image list. With null data or no images it stays visible,
                        // and the adapter keeps whatever items it already had.
                        binding.layNoData.root.visibility = View.VISIBLE
                        response.data?.let { item ->
                            if (item.images.isNotEmpty()) {
                                binding.layNoData.root.visibility = View.GONE
                                imageAdapter.setItems(response.data?.images!!)
                            }
                        }
                    }
                })
        } else openNetworkSettings()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.colorStatusBar)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setActionBarTitle(getString(R.string.camera))
        imageAdapter = Live2G4GImageAdapter()
        binding.recyclerView.adapter = imageAdapter
        vehicleId = intent.getIntExtra("vehicleId", 0)
        // Both callers (SingleVehicleActivity, CustomizeTooltip) pass the IMEI as a String. An
        // absent or non-numeric extra gives 0, and the request then sends 0.
        imeiNo = intent.getStringExtra("imeiNo")?.toLongOrNull() ?: 0L
        // Each tapped item is sent as imagedata, which Live2g4gFullScreenImageActivity casts to
        // Image.
        imageAdapter.setOnItemClick { _, data ->
            startActivity(
                Intent(
                    this@Live2g4gImagesActivity,
                    Live2g4gFullScreenImageActivity::class.java
                ).putExtra("imagedata", data)
            )
        }
        // Runs last so the adapter, its click handler and both ids are set before the response
        // arrives.
        loadImages()
    }
}
