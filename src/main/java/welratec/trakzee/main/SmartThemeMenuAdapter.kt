/*
 * Renders a list of menu cards, each with an icon chosen by its screen id, and checks the card
 * whose id matches the adapter's selectedId. Label color, icon tint and divider visibility all
 * follow that checked state. Tapping a card stores its id in selectedId, rebinds every row and
 * passes the id to onCardSelect. selectedId is only the adapter's own copy, so the caller has to
 * keep the choice.
 */
package welratec.trakzee.main

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemSmartThemeBinding
import welratec.trakzee.extension.setTintFromColorRes
import welratec.trakzee.widget.BaseRecyclerAdapter

class SmartThemeMenuAdapter(
    private var selectedId: Int,
    private val context: Context,
    private val onCardSelect: (Int) -> Unit
) :
    BaseRecyclerAdapter<SmartThemMenuItem, ItemSmartThemeBinding>(ItemSmartThemeBinding::inflate) {

    override fun bindItem(
        binding: ItemSmartThemeBinding,
        item: SmartThemMenuItem,
        position: Int
    ) {
        binding.themeLabel.text = item.name
        binding.themeCard.isChecked = item.screenId == selectedId
        // The dashboard card also counts as selected when screen 3015 is the current one
        if (item.screenId == "2323".toInt() && selectedId == "3015".toInt()) {
            binding.themeCard.isChecked = true
        }
        binding.themeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                getIconResource(item.screenId)
            )
        )
        // The colors read isChecked after the 2323/3015 override has been applied, so that
        // override has to stay above these lines.
        val textColor = if (binding.themeCard.isChecked) R.color.smart_theme_text_selected else R.color.smart_theme_text_unselected
        val tintColor = if (binding.themeCard.isChecked) R.color.smart_theme_icon_selected else R.color.smart_theme_icon_unselected
        binding.themeLabel.setTextColor(ContextCompat.getColor(context, textColor))
        binding.themeIcon.setTintFromColorRes(tintColor)
        binding.themeDivider.isInvisible = !binding.themeCard.isChecked

        binding.themeCard.setOnClickListener {
            selectedId = item.screenId
            // Every row is rebound so the card that was checked before turns unchecked; without
            // this, only the tapped card would refresh.
            notifyDataSetChanged()
            onCardSelect.invoke(selectedId)
        }
    }

    /**
     * Ids 2323, 2032, 2347, 1 and 2 each get their own drawable. Any other id, such as 3, falls
     * back to ic_profile.
     */
    private fun getIconResource(id: Int): Int = when (id) {
        "2323".toInt() -> R.drawable.ic_dashboard
        "2032".toInt() -> R.drawable.ic_live_tracking
        "2347".toInt() -> R.drawable.ic_status
        1 -> R.drawable.ic_reports
        2 -> R.drawable.ic_settings
        else -> R.drawable.ic_profile
    }
}
