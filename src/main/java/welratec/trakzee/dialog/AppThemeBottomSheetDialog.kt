/*
 * Bottom sheet that lets the user pick the app theme from three options and saves the choice. The
 * adapter starts with the theme code stored in sessionHelper. The option list is filled in a
 * posted runnable, so the adapter is already attached when the items arrive. Saving writes the
 * adapter's selected code back to the session and applies it through the application. It then
 * finishes the current activity and opens BottomNavigationActivity.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.adapter.AppThemeAdapter
import welratec.trakzee.databinding.BottomSheetAppThemeDialogBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseBottomSheetFragment

class AppThemeBottomSheetDialog :
    BaseBottomSheetFragment<BottomSheetAppThemeDialogBinding>(BottomSheetAppThemeDialogBinding::inflate) {

    private lateinit var appThemeAdapter: AppThemeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appThemeAdapter = AppThemeAdapter(sessionHelper.getUserTheme())
        binding.recyclerView.post {
            loadThemes()
        }
        binding.recyclerView.adapter = appThemeAdapter
        binding.imageView.setOnClickListener {
            onCancelClick(it)
        }
        binding.button.setOnClickListener {
            onSaveClick(it)
        }
    }

    private var themeItems = ArrayList<SpinnerItem>()
    private fun getThemeItems(): ArrayList<SpinnerItem> {
        themeItems = ArrayList()
        // Theme codes are strings: "3" is system default, "1" light and "2" dark. The save path
        // parses the stored code with toInt, so every code here must be numeric.
        themeItems.add(SpinnerItem("3", getString(R.string.system_default)))
        themeItems.add(SpinnerItem("1", getString(R.string.light_theme)))
        themeItems.add(SpinnerItem("2", getString(R.string.dark_theme)))

        return themeItems
    }

    private fun loadThemes() {
        val items = getThemeItems()
        appThemeAdapter.setItems(items)
    }

    private fun onCancelClick(view: View) {

        dismiss()
    }

    private fun onSaveClick(view: View) {

        sessionHelper.setUserTheme(appThemeAdapter.selectedThemeCode)

        // The code is read back from the session rather than from the adapter, so the theme
        // applied is the one just stored.
        VTSApplication.getInstance().applyAppTheme(sessionHelper.getUserTheme().toInt())

        requireActivity().finish()
        openActivity(BottomNavigationActivity::class.java)
dismiss()


    }


}
