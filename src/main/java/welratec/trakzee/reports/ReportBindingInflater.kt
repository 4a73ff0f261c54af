/*
 * Exposes FragmentBaseReportBinding.inflate as a function value for building the report fragment's
 * view binding.
 */
package welratec.trakzee.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentBaseReportBinding

internal class ReportBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseReportBinding {
    /**
     * When attachToParent is true, the inflated root is added to container.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBaseReportBinding =
        FragmentBaseReportBinding.inflate(inflater, container, attachToParent)
}
