/*
 * Adapts a plain Kotlin lambda into a View click listener and passes the clicked view on to it.
 */
package welratec.trakzee.common

import android.view.View

fun View.setOnClick(view: (View) -> Unit) {

    setOnClickListener {

        view(it)

    }

}
