/*
 * Pairs an optional name and View with a show flag.
 */
package welratec.trakzee.models

import android.view.View

class BaseDisplayViewItem(var name:String? = "",var viewId: View? = null,var showable:Boolean = false){
}
