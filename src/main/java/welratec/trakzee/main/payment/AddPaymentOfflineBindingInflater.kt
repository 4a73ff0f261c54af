/*
 * Singleton function object that inflates FragmentAddPaymentOfflineBinding from an inflater, an
 * optional parent and an attach flag, usable wherever a (LayoutInflater, ViewGroup?, Boolean) ->
 * binding function is expected.
 */
package welratec.trakzee.main.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentAddPaymentOfflineBinding

internal object AddPaymentOfflineBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAddPaymentOfflineBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddPaymentOfflineBinding =
            FragmentAddPaymentOfflineBinding.inflate(inflater, parent, attachToParent)
}
