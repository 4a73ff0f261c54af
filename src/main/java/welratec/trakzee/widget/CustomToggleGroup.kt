/*
 * Rounds all four corners of every visible button in a MaterialButtonToggleGroup to one dimension.
 * Inner buttons are then not squared off where they meet their neighbours.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.shape.ShapeAppearanceModel
import welratec.trakzee.R

class CustomToggleGroup(context: Context, attrs: AttributeSet?) :
    MaterialButtonToggleGroup(context, attrs) {
    /**
     * Runs after super.onMeasure, so this shape is the last one applied in the pass. Every visible
     * button gets toggle_corner_size on all four corners.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            // Every child must be a MaterialButton; any other view makes this cast throw.
            val button = getChildAt(i) as MaterialButton
            if (button.visibility != GONE) {
                val textShapeAppearanceModel: ShapeAppearanceModel.Builder =
                    button.getShapeAppearanceModel().toBuilder()
                // Read in pixels from resources on each pass, so it follows configuration changes.
                val cornerSize = resources.getDimension(R.dimen.toggle_corner_size)
                button.setShapeAppearanceModel(
                    textShapeAppearanceModel.setTopLeftCornerSize(cornerSize).setBottomLeftCornerSize(cornerSize)
                        .setTopRightCornerSize(cornerSize).setBottomRightCornerSize(cornerSize).build()
                )
            }
        }
    }
}
