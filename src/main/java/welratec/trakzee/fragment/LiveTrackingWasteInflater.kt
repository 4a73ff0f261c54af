/*
 * Adapts the generated binding's static inflate call to a three-argument function type, passing
 * the inflater, optional parent and attach flag straight through.
 */
package welratec.trakzee.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentLiveTrackingWasteBinding

private object LiveTrackingWasteInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTrackingWasteBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentLiveTrackingWasteBinding {
        return FragmentLiveTrackingWasteBinding.inflate(inflater, container, attachToParent)
    }
}
