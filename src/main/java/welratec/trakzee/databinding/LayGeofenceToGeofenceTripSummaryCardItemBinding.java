/*
 * Holds typed references to the children of a summary card layout so callers can fill in its card,
 * image views, inner layout, eight text views and divider directly. inflate creates the tree from
 * R.layout.u8 and delegates to bind. bind checks fourteen child IDs in order and builds the
 * binding only if every one resolves. On the first miss bind throws with the resource name of that
 * ID, so a partly bound instance never exists.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayGeofenceToGeofenceTripSummaryCardItemBinding implements ViewBinding
{
	/**
	 * Returned by getRoot; bind casts the root view to ConstraintLayout before it is stored here.
	 */
	@NonNull private final ConstraintLayout rootLayout;

	@NonNull public final CardView cardView;

	@NonNull public final AppCompatImageView image;

	@NonNull public final ConstraintLayout layout;

	/**
	 * text1 to text8 follow lookup order. Several of their IDs also appear in the other card
	 * bindings under other numbers: R.id.do0, for example, is text8 here and text20 in the trip
	 * summary binding.
	 */
	@NonNull public final AppCompatTextView text1;

	@NonNull public final AppCompatTextView text2;

	@NonNull public final AppCompatTextView text3;

	@NonNull public final AppCompatTextView text4;

	@NonNull public final AppCompatTextView text5;

	@NonNull public final AppCompatTextView text6;

	@NonNull public final AppCompatTextView text7;

	@NonNull public final AppCompatTextView text8;

	/**
	 * firstImage and secondImage are looked up after the text views, under R.id.Lr0 and R.id.wu0.
	 * They are distinct from image, which comes from R.id.Ke.
	 */
	@NonNull public final AppCompatImageView firstImage;

	@NonNull public final AppCompatImageView secondImage;

	@NonNull public final View divider;

	private LayGeofenceToGeofenceTripSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull CardView cardView, @NonNull AppCompatImageView image, @NonNull ConstraintLayout layout,
			@NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
			@NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
			@NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8, @NonNull AppCompatImageView firstImage,
			@NonNull AppCompatImageView secondImage, @NonNull View divider) {
		this.rootLayout = rootView;
		this.cardView = cardView;
		this.image = image;
		this.layout = layout;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
		this.text6 = text6;
		this.text7 = text7;
		this.text8 = text8;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.divider = divider;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootLayout;
	}

	/**
	 * Passes parent with attachToRoot false so inflation can use the parent's layout parameters
	 * without adding the view. When attachToParent is true the root is added afterwards, which
	 * requires parent to be non-null.
	 */
	@NonNull
	public static LayGeofenceToGeofenceTripSummaryCardItemBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.u8, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Works on any root inflated from this layout; the root must be a ConstraintLayout because of
	 * the cast in the constructor call.
	 */
	@NonNull
	public static LayGeofenceToGeofenceTripSummaryCardItemBinding bind(
			@NonNull View rootView) {
		// Breaks out with the ID of the first required view that is missing.
		int id;
		// Each step stores the ID before its lookup, so a break leaves id pointing at the missing
		// view. If R.id.Ke has no matching child, the block ends right after the card lookup and
		// the exception names R.id.Ke.
		missingId: {
			id = R.id.T5;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
				break missingId;
			}

			id = R.id.Ke;
			AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.oo;
			ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
			if (layout == null) {
				break missingId;
			}

			id = R.id.uY;
			AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
			if (text1 == null) {
				break missingId;
			}

			id = R.id.r00;
			AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
			if (text2 == null) {
				break missingId;
			}

			id = R.id.T40;
			AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
			if (text3 == null) {
				break missingId;
			}

			id = R.id.R50;
			AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
			if (text4 == null) {
				break missingId;
			}

			id = R.id.tf0;
			AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
			if (text5 == null) {
				break missingId;
			}

			id = R.id.qh0;
			AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
			if (text6 == null) {
				break missingId;
			}

			id = R.id.Uh0;
			AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
			if (text7 == null) {
				break missingId;
			}

			id = R.id.do0;
			AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
			if (text8 == null) {
				break missingId;
			}

			id = R.id.Lr0;
			AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
			if (firstImage == null) {
				break missingId;
			}

			id = R.id.wu0;
			AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
			if (secondImage == null) {
				break missingId;
			}

			id = R.id.Ru0;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			return new LayGeofenceToGeofenceTripSummaryCardItemBinding((ConstraintLayout) rootView, cardView, image,
					layout, text1, text2, text3, text4, text5, text6, text7, text8, firstImage, secondImage, divider);
		}
		// Converts the ID to its resource name so the exception message is readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
