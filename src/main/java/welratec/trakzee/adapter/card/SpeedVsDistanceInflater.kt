/*
 * Singleton Function3 that inflates the speed-distance card binding, forwarding the inflater, the
 * parent and the attach flag unchanged. SpeedVsDistanceCardAdapter hands it to BaseRecyclerAdapter
 * as its inflate function.
 */
package welratec.trakzee.adapter.card

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.LaySpeedDistanceSummaryCardItemBinding

internal object SpeedVsDistanceInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, LaySpeedDistanceSummaryCardItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LaySpeedDistanceSummaryCardItemBinding {
        return LaySpeedDistanceSummaryCardItemBinding.inflate(inflater, parent, attachToParent)
    }
}
