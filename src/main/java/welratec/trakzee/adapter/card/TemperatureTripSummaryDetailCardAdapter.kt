/*
 * Lists temperature trip details as expandable cards, where at most one expanded card hosts a
 * CardMapFragment built from that trip. A tap on iconFourth runs toggleExpand, which updates every
 * item's isExpand flag and expandedPosition and then refreshes the whole list. bindItem rebuilds
 * each card's constraints from its flag, and onViewAttachedToWindow creates and adds the map
 * fragment once the expanded row is attached. popFirstBackStackEntry empties the activity's
 * fragment back stack, so an earlier map is removed before a new one is added or when the card
 * collapses.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTemperatureTripCardDetailsItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class TemperatureTripSummaryDetailCardAdapter(mContext: AppCompatActivity) :
    BaseRecyclerAdapter<TemperatureTripDetailItem, LayTemperatureTripCardDetailsItemBinding>(
        LayTemperatureTripCardDetailsItemBinding::inflate
    ) {
    private val activity: AppCompatActivity = mContext

    /**
     * Adapter position of the card whose map should be shown, or -1 when none is expanded;
     * onViewAttachedToWindow compares it with each attached holder.
     */
    private var expandedPosition = -1

    companion object{
        // Collapses every other item and toggles the tapped one
        private fun toggleExpand(
            adapter: TemperatureTripSummaryDetailCardAdapter,
            view: View
        ) {
            // The tag is the position stored by bindItem at the last bind of this card.
            val position = view.tag as Int
            adapter.expandedPosition = position
            var i=0
            for (item in adapter.items) {
                if (position != i) {
                    item.isExpand = false
                }
                i++
            }
            // The loop skipped the tapped item, so isExpand still holds its value from before the
            // tap: true means this tap collapses the card and removes its map fragment.
            if (adapter.getItem(position).isExpand) {
                adapter.popFirstBackStackEntry()
                adapter.expandedPosition = -1
                adapter.getItem(position).isExpand = false
            } else {
                adapter.getItem(position).isExpand = true
            }
            // A full refresh rebinds every card, so collapsed siblings drop their expanded layout.
            adapter.notifyDataSetChanged()


        }
    }


    private fun popFirstBackStackEntry() {
        val fm=activity.supportFragmentManager
        if (fm.backStackEntryCount > 0) {

            // Popping the bottom entry inclusively removes it and every entry above it, which
            // empties the back stack.
            val first = fm.getBackStackEntryAt(0)
            fm.popBackStack(
                first.id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayTemperatureTripCardDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.itemsLayout.removeAllViews()
            val container=FrameLayout(activity)
            // The id is offset by one so the row at position 0 still gets a nonzero id for the
            // fragment container.
            container.id=holder.layoutPosition+1
            holder.binding.itemsLayout.addView(container, 0)

            // Clears any map fragment left from an earlier expansion before this one is added.
            popFirstBackStackEntry()
            val fragment = CardMapFragment<TemperatureTripDetailItem>()
            val bundle = Bundle()
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = bundle

            val fm=activity.supportFragmentManager
            fm.beginTransaction().addToBackStack(null).apply {
                // Running at attach time means the container already sits in the activity's view
                // hierarchy, which is where the fragment manager looks up this id.
                add(holder.binding.itemsLayout.getChildAt(0).id, fragment, "CardMapFragment")
            }.commit()
        }
    }

    override fun bindItem(
        binding: LayTemperatureTripCardDetailsItemBinding,
        item: TemperatureTripDetailItem,
        position: Int
    ) {
        binding.text15.text = activity.getString(R.string.VO) + " " + item.tripNo
        binding.text4.text = item.driverName
        binding.text12.text = item.startDate + " " + item.startTime
        binding.text11.text = item.startLocation
        binding.text13.text = item.distance
        binding.text14.text = item.distanceUnit
        binding.text1.text = item.alerts + " " + activity.getString(R.string.X6)
        binding.text6.text = item.endTime
        binding.text5.text = item.endLocation
        binding.text9.text = item.minTemp.toString()
        binding.text7.text = item.maxTemp.toString()
        binding.text2.text = item.avgTemp.toString()

        val set: KotlinConstraintSet
        // Collapsed: itemsLayout is hidden and iconFourth is chained directly under text1 with the
        // pending margin.
        if (!item.isExpand) {
            binding.iconFourth.visibility = View.VISIBLE
            binding.itemsLayout.visibility = View.GONE
            binding.iconFourth.setBackgroundResource(R.drawable.H3)
            set = KotlinConstraintSet()
            set.applyConstraintsOnly(binding.detailsLayout)
            set.setPendingMargin(10.toPixels.toInt())
            with(set) { Unit.toMargin(binding.iconFourth.id).connectTopToBottom(binding.text1.id) }
            with(set) { binding.text1.id.connectBottomToTop(binding.iconFourth.id) }
        } else {
            // Expanded: itemsLayout is shown, text1 sits above it and iconFourth lines up with its
            // bottom edge.
            binding.iconFourth.visibility = View.VISIBLE
            binding.itemsLayout.visibility = View.VISIBLE
            binding.itemsLayout.requestLayout()
            binding.iconFourth.setBackgroundResource(R.drawable.K3)
            set = KotlinConstraintSet()
            set.applyConstraintsOnly(binding.detailsLayout)
            with(set) { binding.text1.id.connectBottomToTop(binding.itemsLayout.id) }
            with(set) { binding.iconFourth.id.connectBottomToBottom(binding.itemsLayout.id) }
            with(set) { binding.iconFourth.id.connectToSide(Constraints.TOP) }
        }
        set.applyConstraintsTo(binding.detailsLayout)

        // This overrides the visibility set above: trips with an empty path get no toggle icon and
        // so cannot be expanded.
        binding.iconFourth.visibility = if (item.path.isNotEmpty()) View.VISIBLE else View.GONE
        binding.iconFourth.tag = position
        binding.iconFourth.setOnClickListener { view: View ->
            toggleExpand(
                this@TemperatureTripSummaryDetailCardAdapter,
                view
            )
        }
    }
}
