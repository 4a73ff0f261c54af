/*
 * Shows a list of AC detail cards, each with start and end time and place plus on and off
 * durations; tapping a card's icon expands it to show a map and collapses the rest. The toggle
 * updates isExpand on the items and records the position in expandedPosition, and bindItem then
 * lays each card out collapsed or expanded. When the expanded row's view attaches to the window, a
 * CardMapFragment for that item is added into the card's container through the activity's fragment
 * manager. The back stack is cleared before each add and on collapse, so earlier maps are removed.
 */
package welratec.trakzee.adapter.card

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAcDetailCardBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class AcDetailCardAdapter(
    private val activity: AppCompatActivity
) : BaseRecyclerAdapter<AcDetailItem, LayAcDetailCardBinding>(LayAcDetailCardBinding::inflate) {

    /**
     * -1 means no card is expanded; otherwise it holds the layout position whose map should be
     * shown.
     */
    private var expandedPosition = -1

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayAcDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)

        if (expandedPosition == holder.layoutPosition) {
            showMap(holder)
        }
    }

    // Hosts a map fragment for the expanded card in a freshly created container.
    private fun showMap(holder: MyViewHolder<LayAcDetailCardBinding>) {
        with(holder.binding) {
            container.removeAllViews()
            val frameLayout = FrameLayout(activity)
            // The new container gets an id derived from its position, so position 0 gets id 1, and
            // the fragment is added into it by that id.
            frameLayout.id = holder.layoutPosition + 1
            container.addView(frameLayout, 0)

            // Popping before adding removes the map fragment of any previously expanded card.
            clearBackStack()

            val mapFragment = CardMapFragment<AcDetailItem>()
            val bundle = Bundle().apply {
                putSerializable("Item", getItem(holder.layoutPosition))
            }
            mapFragment.arguments = bundle

            activity.supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                add(container.getChildAt(0).id, mapFragment, "CardMapFragment")
                commit()
            }
        }
    }

    private fun clearBackStack() {
        activity.supportFragmentManager.apply {
            if (backStackEntryCount > 0) {
                val entry: FragmentManager.BackStackEntry = getBackStackEntryAt(0)
                // Popping the oldest entry inclusively also pops every entry above it, so the
                // whole back stack is emptied.
                popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }


    override fun bindItem(binding: LayAcDetailCardBinding, item: AcDetailItem, position: Int) {
        with(binding) {
            startTime.text = item.startTime
            startLocation.text = item.startLocation
            endTime.text = item.endTime
            endLocation.text = item.endLocation
            onDuration.text = "${item.onDuration} ${activity.getString(R.string.No)}"
            offDuration.text = "${item.offDuration} ${activity.getString(R.string.No)}"
            if (!item.isExpand) {
                icon.visibility = View.VISIBLE
                container.visibility = View.GONE
                container.removeAllViews()
                icon.setImageResource(R.drawable.X1)
                icon.setBackgroundResource(R.drawable.H3)

                val set = KotlinConstraintSet().apply {
                    applyConstraintsOnly(constraintCard)
                    setPendingMargin(10.toPixels.toInt())
                    Unit.toMargin(icon.id).connectTopToBottom(onDuration.id)
                    onDuration.id.connectBottomToTop(icon.id)
                }
                set.applyConstraintsTo(constraintCard)
            } else {
                icon.visibility = View.VISIBLE
                container.visibility = View.VISIBLE
                container.requestLayout()
                icon.setImageResource(R.drawable.S8)
                icon.setBackgroundResource(R.drawable.K3)
                val set = KotlinConstraintSet().apply {
                    applyConstraintsOnly(constraintCard)
                    onDuration.id.connectBottomToTop(container.id)
                    icon.id.connectBottomToBottom(container.id)
                    icon.id.connectToSide(Constraints.TOP)
                }
                set.applyConstraintsTo(constraintCard)
            }
            // The row position is stored in the tag so onToggleClicked can find its item.
            icon.tag = position
            icon.setOnClickListener(::onToggleClicked)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onToggleClicked(view: View) {
        val p = view.tag as Int
        expandedPosition = p
        // Example: with card 2 expanded, tapping card 5 collapses 2, expands 5 and sets
        // expandedPosition to 5. Tapping 5 again clears the back stack and resets expandedPosition
        // to -1.
        items.forEachIndexed { index, item ->
            if (p != index) item.isExpand = false
        }
        if (!getItem(p).isExpand) {
            getItem(p).isExpand = true
        } else {
            clearBackStack()
            expandedPosition = -1
            getItem(p).isExpand = false
        }
        notifyDataSetChanged()
    }
}
