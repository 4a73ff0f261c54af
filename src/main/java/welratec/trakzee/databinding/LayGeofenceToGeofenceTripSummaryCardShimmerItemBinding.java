/*
 * Gives ViewBinding callers the ConstraintLayout held in rootLayout through getRoot; no child
 * views are bound.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayGeofenceToGeofenceTripSummaryCardShimmerItemBinding implements ViewBinding
{
	@NonNull private ConstraintLayout rootLayout;

	@NonNull
	@Override
	public ConstraintLayout getRoot()
	{
		return rootLayout;
	}
}
