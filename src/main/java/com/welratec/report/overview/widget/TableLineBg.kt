/*
 * Builds two-layer backgrounds for table cells: a full-size rectangle in the divider colour, with
 * a background-colour rectangle drawn over it. Wherever the top layer is inset, a strip of the
 * divider colour shows through as a line. Each call creates new drawables, so results are not
 * shared between views.
 */
package com.welratec.report.overview.widget

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

object TableLineBg {
    fun createBottomLineDrawable(dividerColor: Int, backgroundColor: Int): Drawable {
        val shapeDrawable = ShapeDrawable(RectShape())
        shapeDrawable.paint.color = dividerColor
        val shapeDrawableBg = ShapeDrawable(RectShape())
        shapeDrawableBg.paint.color = backgroundColor
        // The first layer is drawn underneath; the second covers it except where it is inset.
        val ld = LayerDrawable(arrayOf<Drawable>(shapeDrawable, shapeDrawableBg))
        ld.setLayerInset(
            0,
            0, 0,
            0, 0
        )
        // Insets are left, top, right, bottom in pixels: 1 at top and right leaves 1-pixel divider
        // lines on the top and right edges.
        ld.setLayerInset(
            1,
            0,
            1, 1,
            0
        )
        return ld
    }

    fun createBottomLineAltDrawable(dividerColor: Int, backgroundColor: Int): Drawable {
        val shapeDrawable = ShapeDrawable(RectShape())
        shapeDrawable.paint.color = dividerColor
        val shapeDrawableBg = ShapeDrawable(RectShape())
        shapeDrawableBg.paint.color = backgroundColor
        // Builds the same layers and insets as createBottomLineDrawable.
        val ld = LayerDrawable(arrayOf<Drawable>(shapeDrawable, shapeDrawableBg))
        ld.setLayerInset(
            0,
            0, 0,
            0, 0
        )
        ld.setLayerInset(
            1,
            0,
            1, 1,
            0
        )
        return ld
    }

    fun createRightLineDrawable(dividerColor: Int, backgroundColor: Int): Drawable {
        val shapeDrawable = ShapeDrawable(RectShape())
        shapeDrawable.paint.color = dividerColor
        val shapeDrawableBg = ShapeDrawable(RectShape())
        shapeDrawableBg.paint.color = backgroundColor
        val ld = LayerDrawable(arrayOf<Drawable>(shapeDrawable, shapeDrawableBg))
        ld.setLayerInset(
            0, 0,
            0, 0, 0
        )
        // Inset 1 at right and bottom, so divider lines show on the right and bottom edges only.
        ld.setLayerInset(
            1, 0,
            0, 1, 1
        )
        return ld
    }

    fun createUpLineRightDrawable(
        dividerColor: Int, backgroundColor: Int, isUpLine: Boolean
    ): Drawable {
        val shapeDrawable = ShapeDrawable(RectShape())
        shapeDrawable.paint.color = dividerColor
        val shapeDrawableBg = ShapeDrawable(RectShape())
        shapeDrawableBg.paint.color = backgroundColor
        val ld = LayerDrawable(arrayOf<Drawable>(shapeDrawable, shapeDrawableBg))
        ld.setLayerInset(
            0, 0,
            0, 0, 0
        )
        // With isUpLine true the top is inset too, adding a top line to the right and bottom ones;
        // false gives the same result as createRightLineDrawable.
        ld.setLayerInset(
            1,
            0, if (isUpLine) 1 else 0,
            1, 1
        )
        return ld
    }

    fun createLeftLineDrawable(dividerColor: Int, backgroundColor: Int): Drawable {
        val shapeDrawable = ShapeDrawable(RectShape())
        shapeDrawable.paint.color = dividerColor
        val shapeDrawableBg = ShapeDrawable(RectShape())
        shapeDrawableBg.paint.color = backgroundColor
        val ld = LayerDrawable(arrayOf<Drawable>(shapeDrawable, shapeDrawableBg))
        ld.setLayerInset(
            0, 0,
            0, 0, 0
        )
        // Inset 1 on left, right and bottom, so three edges show divider lines and the top does
        // not.
        ld.setLayerInset(
            1, 1,
            0, 1, 1
        )
        return ld
    }

    fun createUpLineLeftDrawable(
        dividerColor: Int, backgroundColor: Int, isUpLine: Boolean
    ): Drawable {
        val shapeDrawable = ShapeDrawable(RectShape())
        shapeDrawable.paint.color = dividerColor
        val shapeDrawableBg = ShapeDrawable(RectShape())
        shapeDrawableBg.paint.color = backgroundColor
        val ld = LayerDrawable(arrayOf<Drawable>(shapeDrawable, shapeDrawableBg))
        ld.setLayerInset(
            0, 0,
            0, 0, 0
        )
        // Like createLeftLineDrawable, but isUpLine true also insets the top, giving divider lines
        // on all four edges.
        ld.setLayerInset(
            1,
            1, if (isUpLine) 1 else 0,
            1, 1
        )
        return ld
    }
}
