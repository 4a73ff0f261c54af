package welratec.trakzee.searchlocation

import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivitySearchLocationBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

/**
 * Picks a location on a map for the screen that opens it: SearchLocationFragment starts from the
 * latitude, longitude and locationAddress extras and returns the chosen place in the same extras.
 */
class SearchLocationActivity :
    BaseActivity<ActivitySearchLocationBinding>(ActivitySearchLocationBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.location))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frame.id, SearchLocationFragment())
                .commit()
        }
    }

    override fun getDefaultActionItem() = UserActionItem("")
}
