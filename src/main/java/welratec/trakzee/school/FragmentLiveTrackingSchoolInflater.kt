/*
 * Wraps FragmentLiveTrackingSchoolBinding.inflate as one function object, so it can be passed
 * where a three-argument inflater function is expected; attachToParent is passed through
 * unchanged.
 */
package welratec.trakzee.school

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentLiveTrackingSchoolBinding

object FragmentLiveTrackingSchoolInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLiveTrackingSchoolBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLiveTrackingSchoolBinding {
        return FragmentLiveTrackingSchoolBinding.inflate(inflater, parent, attachToParent)
    }
}
