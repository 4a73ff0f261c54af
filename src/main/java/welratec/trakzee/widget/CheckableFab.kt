package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet

/** The home screen's checkable action button: a FabToggle. */
class CheckableFab(context: Context, attrs: AttributeSet?) : FabToggle(context, attrs)
