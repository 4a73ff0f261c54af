/*
 * Exposes ActivityPrivacyPolicyBinding.inflate as a three-argument function, passing inflater,
 * optional parent and attach flag through unchanged, for the PrivacyPolicy fragment's base class.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.ActivityPrivacyPolicyBinding

internal object PrivacyPolicyInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityPrivacyPolicyBinding> {
    override fun invoke(
      p1: LayoutInflater,
      p2: ViewGroup?,
      p3: Boolean
    ): ActivityPrivacyPolicyBinding {
        return ActivityPrivacyPolicyBinding.inflate(p1, p2, p3)
    }
}
