/*
 * Keeps the share-location view-binding inflate reference as a LayoutInflater-to-binding function
 * value.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityShareLocationBinding

internal val shareLocationActivityInflater: (LayoutInflater) -> ActivityShareLocationBinding =
    ActivityShareLocationBinding::inflate
