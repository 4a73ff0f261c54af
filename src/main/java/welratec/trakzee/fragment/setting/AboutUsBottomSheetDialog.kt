/*
 * Shows a bottom sheet with the app version and contact details (email, phone and website) taken
 * from the activity-scoped MainViewModel's getAlertState() LiveData. onCreateView inflates the
 * layout, sets the version line and subscribes with the view's lifecycle. Each emitted Result then
 * goes to updateAboutUsUi. That method either toasts an error, or fills and shows the contact
 * views, or hides them.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayAboutUsBinding
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.viewmodel.MainViewModel

class AboutUsBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so this sheet shares one MainViewModel instance, and whatever
     * it has already loaded, with the activity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private var binding: LayAboutUsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayAboutUsBinding.inflate(inflater)
        binding!!.textView3.text = "${getString(R.string.version)} 2.92.2"
        // Observing with viewLifecycleOwner stops delivery once the sheet's view is destroyed.
        // LiveData also hands over its current value at once, so a result loaded earlier fills the
        // sheet as it opens.
        viewModel.getAlertState().observe(viewLifecycleOwner) { result ->
            updateAboutUsUi(result)
        }
        return binding!!.root
    }

    private fun updateAboutUsUi(result: Result<AboutUsItem>?) {
        // A null result leaves the views as they were inflated.
        if (result != null) {
            when (result) {
                is Result.Error -> {
                    Toast.makeText(requireContext(), getString(R.string.about_us_load_error), Toast.LENGTH_SHORT)
                        .show()
                }
                is Result.Success -> {
                    // showAboutUs picks the case. When true, the three text views are filled and
                    // the card and groups are made visible. When false, the card, the groups and
                    // the three icons are hidden with INVISIBLE, which keeps their space in the
                    // layout.
                    if (result.data.showAboutUs) {
                        binding!!.textView.text = result.data.email
                        binding!!.textView2.text = result.data.mobileNo
                        binding!!.textView4.text = result.data.website
                        binding!!.cardView.visibility = View.VISIBLE
                        binding!!.group3.visibility = View.VISIBLE
                        binding!!.group2.visibility = View.VISIBLE
                        binding!!.group.visibility = View.VISIBLE
                    } else {
                        binding!!.group3.visibility = View.INVISIBLE
                        binding!!.imageView4.visibility = View.INVISIBLE
                        binding!!.imageView3.visibility = View.INVISIBLE
                        binding!!.imageView.visibility = View.INVISIBLE
                        binding!!.group2.visibility = View.INVISIBLE
                        binding!!.group.visibility = View.INVISIBLE
                        binding!!.cardView.visibility = View.INVISIBLE
                    }
                }
                else -> {}
            }
        }
    }
}
