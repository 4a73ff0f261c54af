/*
 * A ViewPager whose swipe paging can be switched off at runtime. While pagingEnabled is false,
 * both touch hooks return false without calling the base class, so no drag is intercepted and no
 * page scroll happens.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

//
// ViewPager with support to enable/disable swipe gestures.
//
class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var pagingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // A false return here leaves touches to the child views.
        return if (pagingEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) super.onTouchEvent(event) else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }
}
