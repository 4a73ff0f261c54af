/*
 * Shows the support contact screen: a logo, the support name, and mail, phone and WhatsApp rows,
 * all read from sessionHelper. Each row appears only when its stored value is longer than one
 * character. Tapping a row's label or its paired view opens the dialer, an email chooser or a
 * WhatsApp link, then calls logFirebaseEvent. A switch mirrors the stored notification setting.
 * Each change is saved to the session and then refreshes branchData on the activity-scoped
 * MainViewModel. onViewReady must run before onClick, because it creates the view model and
 * attaches every listener.
 */
package welratec.trakzee.fragment.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.R
import welratec.trakzee.databinding.LaySupportResellerAndBelowBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseFragment

class SupportFragment : BaseFragment<LaySupportResellerAndBelowBinding>(
    LaySupportResellerAndBelowBinding::inflate
), View.OnClickListener {

    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance any other
     * screen scoped to that activity gets.
     */
    private lateinit var mainViewModel: MainViewModel

    override fun getReportTag(): String {
        return LaySupportResellerAndBelowBinding::class.java.name
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Support Screen")
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // The title is changed only when arguments exist and isFromMain is true; otherwise the
        // toolbar keeps whatever title it had.
        arguments?.let {
            if (SupportFragmentArgs.fromBundle(it).isFromMain) {
                setToolbarTitle(getString(R.string.contact_support))
            }
        }

        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        ImageHelper.loadJspImage(
            requireContext(),
            binding.iconFirst,
            sessionHelper.getSupportLogo()
        )

        // Every row and its tap target starts hidden, so the checks below only ever reveal and
        // never need to hide.
        binding.groupTwo.visibility = View.GONE
        binding.groupOne.visibility = View.GONE
        binding.groupThree.visibility = View.GONE
        binding.customTextOne.visibility = View.GONE
        binding.customTextThree.visibility = View.GONE
        binding.customTextFive.visibility = View.GONE

        // Each contact option is shown only when its value is set
        if (sessionHelper.getSupportCall().length > 1) {
            binding.groupTwo.visibility = View.VISIBLE
            binding.customTextThree.visibility = View.VISIBLE
        }

        if (sessionHelper.getSupportMail().length > 1) {
            binding.groupOne.visibility = View.VISIBLE
            binding.customTextOne.visibility = View.VISIBLE
        }

        if (sessionHelper.getSupportWhatsAppNumber().length > 1) {
            binding.groupThree.visibility = View.VISIBLE
            binding.customTextFive.visibility = View.VISIBLE
        }

        // Texts are filled even for hidden rows; they simply hold the raw stored values.
        binding.textThree.text = sessionHelper.getSupportName()
        binding.textOne.text = sessionHelper.getSupportMail()
        binding.textTwo.text = sessionHelper.getSupportCall()
        binding.textFour.text = sessionHelper.getSupportWhatsAppNumber()

        // Each label and its paired view share one branch in onClick, so both open the same
        // action.
        binding.customTextThree.setOnClickListener(this@SupportFragment)
        binding.customTextOne.setOnClickListener(this@SupportFragment)
        binding.customTextFive.setOnClickListener(this@SupportFragment)
        binding.viewSixth.setOnClickListener(this@SupportFragment)
        binding.viewFifth.setOnClickListener(this@SupportFragment)
        binding.viewEighth.setOnClickListener(this@SupportFragment)

        // The stored state is applied before the listener is attached, so loading it does not
        // write back or touch branchData.
        binding.switchCompat.isChecked = sessionHelper.isNotificationEnabled

        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            sessionHelper.setNotificationEnabled(isChecked)
            // Runs after the new state is saved, so hasWidgetAccess sees the updated setting and
            // observers of branchData get the recomputed value.
            this@SupportFragment.mainViewModel.branchData.value =
                this@SupportFragment.mainViewModel.hasWidgetAccess()
        }
    }

    /**
     * Dispatches on the view id. A null view, or an id not listed, does nothing.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                binding.viewSixth.id,
                binding.customTextThree.id -> {
                    // ACTION_DIAL only puts the number in the dialer; the user still places the
                    // call.
                    val u = Uri.parse("tel:" + sessionHelper.getSupportCall())
                    val intent = Intent(Intent.ACTION_DIAL, u)
                    startActivity(intent)
                    logFirebaseEvent("settings_support", "settings_support_mobile")
                }
                binding.viewFifth.id,
                binding.customTextOne.id -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.data = Uri.parse("mailto:")
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(sessionHelper.getSupportMail()))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If no chooser can be started, the error text is shown. The mail event is
                    // logged either way.
                    try {
                        startActivity(Intent.createChooser(intent, "Choose Email Client..."))
                    } catch (e: Exception) {
                        showMessage(e.message)
                    }
                    logFirebaseEvent("settings_support", "settings_support_mail")
                }
                binding.viewEighth.id,
                binding.customTextFive.id -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The stored number is appended to the link unchanged; whatever app handles
                    // the https link opens it.
                    intent.data =
                        Uri.parse("https://api.whatsapp.com/send?phone=" + sessionHelper.getSupportWhatsAppNumber())
                    startActivity(intent)
                    logFirebaseEvent("settings_support", "settings_support_whatsapp")
                }
            }
        }
    }

    companion object
}
