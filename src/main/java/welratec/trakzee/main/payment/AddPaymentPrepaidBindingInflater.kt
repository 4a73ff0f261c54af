/*
 * Singleton inflater for FragmentAddPaymentPrepaidBinding. It passes the inflater, the nullable
 * parent and the attach flag straight to the binding's generated three-argument inflate method.
 */
package welratec.trakzee.main.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentAddPaymentPrepaidBinding

internal object AddPaymentPrepaidBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAddPaymentPrepaidBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddPaymentPrepaidBinding =
            FragmentAddPaymentPrepaidBinding.inflate(inflater, parent, attachToParent)
}
