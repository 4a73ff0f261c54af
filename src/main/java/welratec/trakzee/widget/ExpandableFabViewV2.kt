package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet

/** The speed button of the second playback screens: an ExpandableFabView. */
class ExpandableFabViewV2(context: Context, attrs: AttributeSet?) : ExpandableFabView(context, attrs)
