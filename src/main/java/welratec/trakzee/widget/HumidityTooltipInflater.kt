/*
 * A singleton function object that inflates ItemHumidityTooltipBinding. It can be passed wherever
 * a (LayoutInflater, ViewGroup?, Boolean) -> binding factory is expected, and it forwards all
 * three arguments unchanged.
 */
package welratec.trakzee.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.ItemHumidityTooltipBinding

internal object HumidityTooltipInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemHumidityTooltipBinding {

    override  fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemHumidityTooltipBinding = ItemHumidityTooltipBinding.inflate(inflater, parent, attachToParent)

}
