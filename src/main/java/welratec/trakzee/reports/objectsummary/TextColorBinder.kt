/*
 * Gives every text cell the table_text color, whatever the row index, image or view.
 * adapterContext must be set first, since the !! throws on null.
 */
package welratec.trakzee.reports.objectsummary

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.trakzee.R

private class TextColorBinder(val adapter: ObjectCheckPointTableAdapter) :
    Function4<Int, TextView, ImageView, View, Unit> {
    override fun invoke(i: Int, tv: TextView, iv: ImageView, view: View) {
        tv.setTextColor(
            ContextCompat.getColor(
                adapter.adapterContext!!,
                R.color.table_text
            )
        )
    }

}
