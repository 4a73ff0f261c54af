/*
 * Linear layout acting as a radio group for Checkable views at any depth: each added child is
 * registered, and nested ViewGroups are walked for Checkable descendants. Clicking a registered
 * view checks it, unchecks every other registered one, records its id and passes that id to the
 * listener.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.LinearLayoutCompat

class MyRadioGroup(context: Context, attrs: AttributeSet, defStyle:Int) : LinearLayoutCompat(context, attrs,defStyle) {

    private val checkables : ArrayList<View> = ArrayList()
    private var listener: OnCheckedChangeListener? = null
    /**
     * Id of the last clicked Checkable; 0 until the first click.
     */
    private var checkedId = 0
    private var context: Context? = null

    init {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet) : this(context,attrs,0){
        this.context = context
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkedId:Int)
    }

    private fun registerChild(child:View) {
        if (child is Checkable) {
            checkables.add(child)
            // Replaces any click listener the child already had.
            child.setOnClickListener {
                val size = checkables.size
                for (i in 0 until size) {
                    val checkable = checkables[i] as Checkable
                    if (checkable === it) {
                        checkable.isChecked = true
                        checkedId = checkables[i].id
                        listener?.onCheckedChanged(checkedId)
                    } else {
                        checkable.isChecked = false
                    }
                }
            }
        } else if (child is ViewGroup) {
            registerChildren(child)
        }
    }

    private fun registerChildren(child:ViewGroup) {
        val childCount = child.childCount
        for (i in 0 until childCount) {
            val childAt = child.getChildAt(i)
            registerChild(childAt)
        }
    }

    /**
     * Every public addView overload, including XML inflation, ends in this one, so each child is
     * registered as it is attached.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        registerChild(child)
    }

    fun getCheckedRadioButtonId() : Int {
        return checkedId
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }
}
