/*
 * Collects an activation value, a date and a time, and sends them to
 * vtsService.sendSmsCommandToDevice together with the SIM number and the model, admin, reseller
 * and company ids read from the launching intent. The button checks that an activation value is
 * present and then submits. A response that reports success closes the screen, while any other
 * response or an error keeps it open for another try. The private extension properties above the
 * class give the binding's generic views the names this code uses.
 */
package welratec.trakzee.reports.addobject

import android.os.Bundle
import android.view.MenuItem
import com.bumptech.glide.Glide
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityDeviceActivationBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

// The binding's views under the names this screen gives them.
private val ActivityDeviceActivationBinding.ivDeviceActivation get() = statusImage
private val ActivityDeviceActivationBinding.btnActivate get() = submitButton
private val ActivityDeviceActivationBinding.inputActivationValue get() = firstEditText
private val ActivityDeviceActivationBinding.inputDate get() = secondEditText
private val ActivityDeviceActivationBinding.inputTime get() = thirdEditText

class DeviceActivationActivity :
    BaseActivity<ActivityDeviceActivationBinding>(ActivityDeviceActivationBinding::inflate) {

    /**
     * Each identifier falls back to an empty string when its intent extra is missing, and is sent
     * in that form.
     */
    private var simNumber: String = ""
    private var gpsDeviceModelTypeId: String = ""
    private var adminId: String = ""
    private var resellerId: String = ""
    private var companyId: String = ""

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("Device Activation Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.activate_device))

        // Get data from intent
        simNumber = intent.getStringExtra("simNumber") ?: ""
        gpsDeviceModelTypeId = intent.getStringExtra("gpsDeviceModelTypeId ") ?: ""
        adminId = intent.getStringExtra("adminId") ?: ""
        resellerId = intent.getStringExtra("resellerId") ?: ""
        companyId = intent.getStringExtra("companyId") ?: ""

        // Load animation
        Glide.with(this)
            .load(R.raw.device_activation)
            .into(this.binding.ivDeviceActivation)

        // Set click listener
        binding.btnActivate.setOnClickListener {
            // Only the activation value is required. An empty date or time is sent as an empty
            // string.
            if (binding.inputActivationValue.valueText.isNullOrEmpty()) {
                showShortToast(getString(R.string.enter_activation_value))
            } else {
                submitActivation()
            }
        }
    }

    private fun submitActivation() {
        // When there is no network, the device settings are opened and nothing is sent.
        if (isNetworkAvailable()) {
            hideProgressHud()
            val date = binding.inputDate.valueText ?: ""
            val time = binding.inputTime.valueText ?: ""
            // The request runs on the io scheduler, and its result is delivered on the main
            // thread, where the toasts and finish are called.
            vtsService.sendSmsCommandToDevice(
                gpsDeviceModelTypeId,
                adminId,
                resellerId,
                companyId,
                binding.inputActivationValue.valueText!!,
                date,
                time,
                simNumber
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:Observer<ApiResponse<Any>>{
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                    override fun onNext(t: ApiResponse<Any>) {
                        hideProgress()
                        // The server message is shown for both success and failure. A null or
                        // empty message falls back to the default server text.
                        showShortToast(t.messageOrEmpty.let { if (it.isNullOrEmpty()) getString(R.string.default_server_message) else it })
                        // On failure the activity stays open, and the user's input remains in
                        // place for a retry.
                        if (t.isSuccess) {
                            finish()
                        }
                    }

                    // A transport or parsing error shows only a generic error toast and leaves the
                    // screen open.
                    override fun onError(e: Throwable) {
                        hideProgress()
                        showErrorToast()
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button closes the screen, and the event is still passed on to the base class
        // afterwards.
        if ( item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
