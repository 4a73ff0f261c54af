/*
 * Screen that takes a device IMEI, typed or scanned from a barcode, and checks it with
 * vtsService.checkInventoryIMEIAvailability. On success it opens RegistrationActivity with the
 * IMEI and the returned data. A TextWatcher keeps the submit button enabled only while the field
 * has text. The scan path launches the barcode scanner through scanLauncher and writes the result
 * into the same field, which in turn enables the button.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.integration.android.IntentIntegrator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivitySignUpBinding
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

class SignUpActivity : BaseActivity<ActivitySignUpBinding>(ActivitySignUpBinding::inflate),
    View.OnClickListener {

    companion object

    public override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Signup Screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            iconStart.setOnClickListener(this@SignUpActivity)
            iconEnd.setOnClickListener(this@SignUpActivity)
            button.setOnClickListener(this@SignUpActivity)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after:
                    Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count:
                    Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    button.isEnabled = s.toString().isNotEmpty()
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Empty text maps to R.string.Gj. Text that is not a whole number, such as "12ab",
            // makes toLong throw and maps to R.string.uQ. Both values reach the toast below.
            R.id.x3 -> {
                val errorMessage: Int = if (binding.editText.text.toString().isEmpty()) {
                    R.string.Gj
                } else {
                    // The catch also wraps the network check, the request and openNetworkSettings,
                    // so anything they throw ends in the R.string.uQ toast as well.
                    try {
                        val imeiNo = binding.editText.text.toString().toLong()
                        // Both branches return, so a valid number never reaches the toast; without
                        // a network the user is sent to settings and no request is made.
                        if (isNetworkAvailable()) {
                            return requestSignUp(imeiNo)
                        }
                        openNetworkSettings()
                        return
                    } catch (e: Exception) {
                        R.string.uQ
                    }
                }
                showShortToast(getString(errorMessage))
            }
            R.id.We -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.rj -> {
                val intentIntegrator = IntentIntegrator(this)
                intentIntegrator.setPrompt("Scan a barcode")
                intentIntegrator.setBeepEnabled(true)
                intentIntegrator.setBarcodeImageEnabled(true)
                intentIntegrator.setOrientationLocked(true)
                scanLauncher.launch(intentIntegrator.createScanIntent())
            }
        }
    }

    /**
     * Registered in a property initializer, during construction, because activity result callers
     * must be registered before the activity reaches STARTED; onDestroy unregisters it.
     */
    private val scanLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onScanResult(result)
    }

    private fun onScanResult(result: ActivityResult) {
        val intentResult = IntentIntegrator.parseActivityResult(result.resultCode, result.data)

        // Null contents get the cancel toast; otherwise the scanned text replaces the field, which
        // fires the TextWatcher and enables the button.
        intentResult?.let {
            when {
                intentResult.contents == null -> {
                    Toast.makeText(this@SignUpActivity, "Scan Cancelled", Toast.LENGTH_LONG).show()
                }
                else -> {
                    binding.editText.setText(intentResult.contents.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        scanLauncher.unregister()
        super.onDestroy()
    }

    private fun requestSignUp(imeiNo: Long) {
        hideProgressHud()
        // Disabled to block repeat submits while the request is in flight. onComplete or onError
        // re-enables it.
        binding.button.isEnabled = false

        // The work runs on the io scheduler and the callbacks on the main thread, since they touch
        // views and start activities.
        vtsService.checkInventoryIMEIAvailability(imeiNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<SignUpItem>>(this) {
                override fun onNext(response: ApiResponse<SignUpItem>) {
                    hideProgress()
                    // A failed response shows response.messageOrEmpty as a toast and stays on this
                    // screen.
                    if (response.isSuccess()) {
                        onSuccess(response)
                    } else {
                        showShortToast(response.messageOrEmpty)
                    }
                }

                // The IMEI travels as a Long extra, so the receiving screen must read it with a
                // long getter.
                override fun onSuccess(response: ApiResponse<SignUpItem>) {
                    startActivity(
                        Intent(this@SignUpActivity, RegistrationActivity::class.java)
                            .putExtra("imeiNo", imeiNo)
                            .putExtra("signUpData", response.data)
                    )
                }

                override fun onComplete() {
                    super.onComplete()
                    binding.button.isEnabled = true
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.button.isEnabled = true
                }
            })
    }
}
