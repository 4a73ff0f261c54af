/*
 * Inflates the live tracking fragment's view binding, passing the inflater, parent and attach flag
 * straight to the generated inflate call.
 */
package welratec.trakzee.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentLiveTrackingBinding

internal inline fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean
) = FragmentLiveTrackingBinding.inflate(inflater, container, attachToParent)
