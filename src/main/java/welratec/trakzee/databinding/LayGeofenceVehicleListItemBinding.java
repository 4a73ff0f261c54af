/*
 * Binds a small list-item layout to three typed children: an image, a divider and a text view.
 * inflate builds the tree from R.layout.x8 and passes it to bind. bind resolves R.id.Il, R.id.fp
 * and R.id.fo0 in that order and throws with the resource name of the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayGeofenceVehicleListItemBinding implements ViewBinding
{
	@NonNull private final ConstraintLayout rootLayout;

	@NonNull public final AppCompatImageView image;

	@NonNull public final View divider;

	@NonNull public final AppCompatTextView text;

	private LayGeofenceVehicleListItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView image,
			@NonNull View divider, @NonNull AppCompatTextView text) {
		this.rootLayout = rootView;
		this.image = image;
		this.divider = divider;
		this.text = text;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootLayout;
	}

	/**
	 * When attachToParent is true, the inflated root is added to parent, so parent must then be
	 * non-null; otherwise parent is used only for layout parameters.
	 */
	@NonNull
	public static LayGeofenceVehicleListItemBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.x8, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayGeofenceVehicleListItemBinding bind(@NonNull View rootView) {
		// Breaks out with the ID of the first required view that is missing.
		int id;
		// id is set before each lookup. A missing divider, for instance, exits with id equal to
		// R.id.fp, and the text lookup never runs.
		missingId: {
			id = R.id.Il;
			AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.fp;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.fo0;
			AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout here, so a root of another type fails only
			// after all three children are found.
			return new LayGeofenceVehicleListItemBinding((ConstraintLayout) rootView, image, divider, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
