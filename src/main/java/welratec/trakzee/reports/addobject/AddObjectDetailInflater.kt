package welratec.trakzee.reports.addobject

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddObjectDetailBinding

/**
 * Function object doing the same as ActivityAddObjectDetailBinding::inflate.
 */
private object AddObjectDetailInflater : (LayoutInflater) -> ActivityAddObjectDetailBinding {
    override fun invoke(p1: LayoutInflater) = ActivityAddObjectDetailBinding.inflate(p1)
}
