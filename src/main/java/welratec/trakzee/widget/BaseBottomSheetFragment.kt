/*
 * A base bottom sheet that creates its view binding through a constructor lambda and gives
 * subclasses a progress indicator, Rx subscription tracking, session and API helpers, and
 * permission, toast and settings utilities. onAttach must run first: it creates the subscription
 * container and progress indicator and stores the host, which must be a BaseActivity. onCreateView
 * creates the binding. onDestroyView hides the progress indicator, and onDestroy clears the
 * binding and disposes the container.
 */
package welratec.trakzee.widget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.calrelin.safelib.SafeLock
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import welratec.trakzee.base.BaseView
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService

/**
 * Usually a generated binding's inflate reference. It is called with attachToParent false.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BottomSheetDialogFragment(),
    BaseView {

    private var _binding: ViewBinding? = null
    lateinit var mBaseContext: BaseActivity<*>
    private var progressHud: KProgressHUD? = null
    private var disposable: Disposable? = null
    private var disposables: CompositeDisposable? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB get() = _binding!! as VB

    val viewBinding: VB get() = binding

    val sessionHelper: SessionHelper get() = SessionHelper.getInstance(requireContext())

    /**
     * Reads mBaseContext, so using it before onAttach throws an uninitialized-property exception.
     */
    protected val safeLock: SafeLock get() = mBaseContext.safeLock

    /**
     * A service is requested on each access, using the session's current base URL, user and
     * project.
     */
    val vtsService: VtsService
        get() = MyRetrofit.getInstance(
            sessionHelper.getBaseUrl(), sessionHelper.userId, sessionHelper.selectedProjectId
        ).create(VtsService::class.java)


    /**
     * Returns false at the first permission that is not granted, and true for an empty array.
     */
    fun hasPermissions(mContext: Context, permissions: Array<String>): Boolean {
        for (per in permissions) {
            val res = ContextCompat.checkSelfPermission(mContext, per)
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun logFeatureEvent(featureName: String, featureValue: String) {
        FirebaseScreenName.logSelectContent(requireActivity(), featureName, featureValue)
    }

    fun showToast(message: String) {
        try {
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + "com.example.tracking")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    fun openActivity(activity: Class<*>) {
        startActivity(Intent(requireActivity(), activity))
    }

    fun isNetworkAvailable(): Boolean {
        return NetworkHelper.isInternetAvailable(requireActivity())
    }

    fun checkNetwork() {
        NetworkHelper.openInternetDialog(requireActivity())
    }

    open fun showProgress() {
        // Both calls need onAttach to have created the progress indicator first.
        progressHud!!.show()
    }

    override fun hideProgress() {
        progressHud!!.dismiss()
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
    ) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)

        // The positive button opens app settings and then dismisses this sheet. The negative
        // button only dismisses the sheet.
        builder.setPositiveButton(
            positiveButtonText
        ) { _, _ ->
            openAppSettings()
            dismiss()
        }

        builder.setNegativeButton(
            negativeButtonText
        ) { _, _ ->
            dismiss()
        }

        val alertDialog = builder.create()
        // Only one of the two buttons can close this dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun showError(message: String?) {
        (requireActivity() as BaseActivity<*>).showError(message)
    }

    override fun addDisposable(disposable: Disposable) {
        // Subscriptions added here are all disposed together in onDestroy.
        disposables!!.add(disposable)
    }

    /**
     * The composite and the progress indicator are created here, so addDisposable, hideProgress
     * and showProgress work only after attach.
     */
    override fun onAttach(context: Context) {
        setHasOptionsMenu(true)
        disposables = CompositeDisposable()
        progressHud = KProgressHUD(requireActivity())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0f)
        super.onAttach(context)
        // Throws a ClassCastException if the host activity is not a BaseActivity.
        mBaseContext = context as BaseActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Disposes every subscription added through addDisposable. After this, reading binding
        // throws.
        disposables?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        // Makes sure the progress indicator does not outlive the sheet's view.
        hideProgress()
    }

}
