/*
 * Wraps one inflated card layout and hands out typed references to its children, so callers can
 * read and set the card, images, sub-layouts, fifteen text views and two dividers without repeated
 * lookups. inflate builds the view tree from R.layout.t8 and passes it to bind. bind looks up each
 * required child by ID in a fixed order and only then calls the private constructor. A binding
 * therefore exists only when all twenty-three children were found and the root is a
 * ConstraintLayout; otherwise bind throws. Fields are final and set once, so a binding stays tied
 * to the tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayGeofenceToGeofenceTripDetailCardItemBinding implements ViewBinding
{
	/**
	 * Root returned by getRoot; it is held privately and typed as ConstraintLayout because bind
	 * casts the inflated root to that type.
	 */
	@NonNull private final ConstraintLayout rootLayout;

	@NonNull public final CardView cardView;

	@NonNull public final Guideline guideline;

	@NonNull public final AppCompatImageView firstImage;

	@NonNull public final AppCompatImageView secondImage;

	@NonNull public final ConstraintLayout firstLayout;

	@NonNull public final ConstraintLayout secondLayout;

	/**
	 * The text fields are numbered by lookup order within this binding, not by ID: the view found
	 * under R.id.uY is text3 here but text1 in the geofence-to-geofence summary binding.
	 */
	@NonNull public final AppCompatTextView text1;

	@NonNull public final AppCompatTextView text2;

	@NonNull public final AppCompatTextView text3;

	@NonNull public final AppCompatTextView text4;

	@NonNull public final AppCompatTextView text5;

	@NonNull public final AppCompatTextView text6;

	@NonNull public final AppCompatTextView text7;

	@NonNull public final AppCompatTextView text8;

	@NonNull public final AppCompatTextView text9;

	@NonNull public final AppCompatTextView text10;

	@NonNull public final AppCompatTextView text11;

	@NonNull public final AppCompatTextView text12;

	@NonNull public final AppCompatTextView text13;

	@NonNull public final AppCompatTextView text14;

	@NonNull public final AppCompatTextView text15;

	@NonNull public final View divider1;

	@NonNull public final View divider2;

	/**
	 * Private, so instances come only from bind, which has already checked that every argument is
	 * non-null.
	 */
	private LayGeofenceToGeofenceTripDetailCardItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull CardView cardView, @NonNull Guideline guideline, @NonNull AppCompatImageView firstImage,
			@NonNull AppCompatImageView secondImage, @NonNull ConstraintLayout firstLayout,
			@NonNull ConstraintLayout secondLayout, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
			@NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
			@NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
			@NonNull AppCompatTextView text9, @NonNull AppCompatTextView text10, @NonNull AppCompatTextView text11,
			@NonNull AppCompatTextView text12, @NonNull AppCompatTextView text13, @NonNull AppCompatTextView text14,
			@NonNull AppCompatTextView text15, @NonNull View divider1, @NonNull View divider2) {
		this.rootLayout = rootView;
		this.cardView = cardView;
		this.guideline = guideline;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
		this.text6 = text6;
		this.text7 = text7;
		this.text8 = text8;
		this.text9 = text9;
		this.text10 = text10;
		this.text11 = text11;
		this.text12 = text12;
		this.text13 = text13;
		this.text14 = text14;
		this.text15 = text15;
		this.divider1 = divider1;
		this.divider2 = divider2;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootLayout;
	}

	/**
	 * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
	 * the root itself when attachToParent is true. parent must be non-null in that case because
	 * addView is called on it. The result of bind is returned either way.
	 */
	@NonNull
	public static LayGeofenceToGeofenceTripDetailCardItemBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.t8, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Accepts any view inflated from this layout, not only one made by inflate. rootView must be a
	 * ConstraintLayout, since the constructor call casts it and a different root type raises
	 * ClassCastException after all lookups succeed.
	 */
	@NonNull
	public static LayGeofenceToGeofenceTripDetailCardItemBinding bind(
			@NonNull View rootView) {
		// Breaks out with the ID of the first required view that is missing.
		int id;
		// id is overwritten just before each lookup, so at any break it still names the view that
		// was not found. For example, if the Guideline under R.id.Ec is absent, the block exits
		// there, the image and later lookups never run, and the message names R.id.Ec.
		missingId: {
			id = R.id.Z5;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
				break missingId;
			}

			id = R.id.Ec;
			Guideline guideline = ViewBindings.findChildViewById(rootView, id);
			if (guideline == null) {
				break missingId;
			}

			id = R.id.Gg;
			AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
			if (firstImage == null) {
				break missingId;
			}

			id = R.id.lk;
			AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
			if (secondImage == null) {
				break missingId;
			}

			id = R.id.Dn;
			ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
			if (firstLayout == null) {
				break missingId;
			}

			id = R.id.oo;
			ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondLayout == null) {
				break missingId;
			}

			id = R.id.kT;
			AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
			if (text1 == null) {
				break missingId;
			}

			id = R.id.lT;
			AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
			if (text2 == null) {
				break missingId;
			}

			id = R.id.uY;
			AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
			if (text3 == null) {
				break missingId;
			}

			id = R.id.r00;
			AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
			if (text4 == null) {
				break missingId;
			}

			id = R.id.T40;
			AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
			if (text5 == null) {
				break missingId;
			}

			id = R.id.R50;
			AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
			if (text6 == null) {
				break missingId;
			}

			id = R.id.x90;
			AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
			if (text7 == null) {
				break missingId;
			}

			id = R.id.y90;
			AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
			if (text8 == null) {
				break missingId;
			}

			id = R.id.Rc0;
			AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
			if (text9 == null) {
				break missingId;
			}

			id = R.id.tf0;
			AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
			if (text10 == null) {
				break missingId;
			}

			id = R.id.qh0;
			AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
			if (text11 == null) {
				break missingId;
			}

			id = R.id.Uh0;
			AppCompatTextView text12 = ViewBindings.findChildViewById(rootView, id);
			if (text12 == null) {
				break missingId;
			}

			id = R.id.cm0;
			AppCompatTextView text13 = ViewBindings.findChildViewById(rootView, id);
			if (text13 == null) {
				break missingId;
			}

			id = R.id.pm0;
			AppCompatTextView text14 = ViewBindings.findChildViewById(rootView, id);
			if (text14 == null) {
				break missingId;
			}

			id = R.id.ym0;
			AppCompatTextView text15 = ViewBindings.findChildViewById(rootView, id);
			if (text15 == null) {
				break missingId;
			}

			id = R.id.Cr0;
			View divider1 = ViewBindings.findChildViewById(rootView, id);
			if (divider1 == null) {
				break missingId;
			}

			id = R.id.Js0;
			View divider2 = ViewBindings.findChildViewById(rootView, id);
			if (divider2 == null) {
				break missingId;
			}

			// Reached only when every lookup returned non-null, which keeps the @NonNull contract
			// on all public fields.
			return new LayGeofenceToGeofenceTripDetailCardItemBinding((ConstraintLayout) rootView, cardView, guideline,
					firstImage, secondImage, firstLayout, secondLayout, text1, text2, text3, text4, text5, text6, text7,
					text8, text9, text10, text11, text12, text13, text14, text15, divider1, divider2);
		}
		// Turns the numeric ID into its resource name so the exception message identifies the
		// missing view by name rather than by number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
