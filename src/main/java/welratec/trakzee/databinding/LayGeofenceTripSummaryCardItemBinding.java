/*
 * Binds a trip summary card layout to typed fields, so callers reach its card, two images, two
 * inner layouts, twenty text views and two dividers without calling findViewById themselves.
 * inflate creates the view tree from R.layout.w8 and hands it to bind. bind resolves twenty-seven
 * child IDs one after another and constructs the binding only when all are present. If any ID has
 * no matching view, bind throws a NullPointerException naming that resource, so every public field
 * of a built instance is non-null. All fields are final and assigned once in the private
 * constructor.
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

public final class LayGeofenceTripSummaryCardItemBinding implements ViewBinding
{
	/**
	 * The root view returned by getRoot, stored as a ConstraintLayout because bind casts it to
	 * that type.
	 */
	@NonNull private final ConstraintLayout rootLayout;

	@NonNull public final CardView cardView;

	@NonNull public final AppCompatImageView firstImage;

	@NonNull public final AppCompatImageView secondImage;

	@NonNull public final ConstraintLayout firstLayout;

	@NonNull public final ConstraintLayout secondLayout;

	/**
	 * text1 through text20 are numbered by lookup order in bind rather than by ID, so the same ID
	 * can land on a different number elsewhere. R.id.uY becomes text3 here and in the detail
	 * binding, but text1 in the geofence-to-geofence summary binding.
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

	@NonNull public final AppCompatTextView text16;

	@NonNull public final AppCompatTextView text17;

	@NonNull public final AppCompatTextView text18;

	@NonNull public final AppCompatTextView text19;

	@NonNull public final AppCompatTextView text20;

	/**
	 * divider1 and divider2 reuse R.id.Cr0 and R.id.Js0, the same IDs the geofence-to-geofence
	 * detail binding uses for its dividers.
	 */
	@NonNull public final View divider1;

	@NonNull public final View divider2;

	/**
	 * Private, so the only way to get an instance is through bind, after every child has been
	 * found.
	 */
	private LayGeofenceTripSummaryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
			@NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
			@NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
			@NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
			@NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
			@NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8, @NonNull AppCompatTextView text9,
			@NonNull AppCompatTextView text10, @NonNull AppCompatTextView text11, @NonNull AppCompatTextView text12,
			@NonNull AppCompatTextView text13, @NonNull AppCompatTextView text14, @NonNull AppCompatTextView text15,
			@NonNull AppCompatTextView text16, @NonNull AppCompatTextView text17, @NonNull AppCompatTextView text18,
			@NonNull AppCompatTextView text19, @NonNull AppCompatTextView text20, @NonNull View divider1,
			@NonNull View divider2) {
		this.rootLayout = rootView;
		this.cardView = cardView;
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
		this.text16 = text16;
		this.text17 = text17;
		this.text18 = text18;
		this.text19 = text19;
		this.text20 = text20;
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
	 * Inflation passes the parent but does not attach to it, letting the inflater build layout
	 * parameters from the parent. The root is then added by hand only when attachToParent is true,
	 * which requires a non-null parent. In both cases the tree is bound before returning.
	 */
	@NonNull
	public static LayGeofenceTripSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.w8, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Can be used on a root inflated elsewhere, as long as it came from this layout and is a
	 * ConstraintLayout. Another root type fails the cast at the end, after all lookups have
	 * passed.
	 */
	@NonNull
	public static LayGeofenceTripSummaryCardItemBinding bind(@NonNull View rootView) {
		// Breaks out with the ID of the first required view that is missing.
		int id;
		// id is assigned before every lookup so that a break leaves the missing view's ID in it.
		// For example, when R.id.n70 is absent, the first nine text views are already found,
		// text10 is null, and the exception message names R.id.n70.
		missingId: {
			id = R.id.T5;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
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

			id = R.id.iW;
			AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
			if (text1 == null) {
				break missingId;
			}

			id = R.id.jW;
			AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
			if (text2 == null) {
				break missingId;
			}

			id = R.id.uY;
			AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
			if (text3 == null) {
				break missingId;
			}

			id = R.id.cZ;
			AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
			if (text4 == null) {
				break missingId;
			}

			id = R.id.j00;
			AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
			if (text5 == null) {
				break missingId;
			}

			id = R.id.r00;
			AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
			if (text6 == null) {
				break missingId;
			}

			id = R.id.x00;
			AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
			if (text7 == null) {
				break missingId;
			}

			id = R.id.T40;
			AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
			if (text8 == null) {
				break missingId;
			}

			id = R.id.R50;
			AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
			if (text9 == null) {
				break missingId;
			}

			id = R.id.n70;
			AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
			if (text10 == null) {
				break missingId;
			}

			id = R.id.o70;
			AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
			if (text11 == null) {
				break missingId;
			}

			id = R.id.Rc0;
			AppCompatTextView text12 = ViewBindings.findChildViewById(rootView, id);
			if (text12 == null) {
				break missingId;
			}

			id = R.id.tf0;
			AppCompatTextView text13 = ViewBindings.findChildViewById(rootView, id);
			if (text13 == null) {
				break missingId;
			}

			id = R.id.ih0;
			AppCompatTextView text14 = ViewBindings.findChildViewById(rootView, id);
			if (text14 == null) {
				break missingId;
			}

			id = R.id.qh0;
			AppCompatTextView text15 = ViewBindings.findChildViewById(rootView, id);
			if (text15 == null) {
				break missingId;
			}

			id = R.id.xh0;
			AppCompatTextView text16 = ViewBindings.findChildViewById(rootView, id);
			if (text16 == null) {
				break missingId;
			}

			id = R.id.Uh0;
			AppCompatTextView text17 = ViewBindings.findChildViewById(rootView, id);
			if (text17 == null) {
				break missingId;
			}

			id = R.id.pm0;
			AppCompatTextView text18 = ViewBindings.findChildViewById(rootView, id);
			if (text18 == null) {
				break missingId;
			}

			id = R.id.ym0;
			AppCompatTextView text19 = ViewBindings.findChildViewById(rootView, id);
			if (text19 == null) {
				break missingId;
			}

			id = R.id.do0;
			AppCompatTextView text20 = ViewBindings.findChildViewById(rootView, id);
			if (text20 == null) {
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

			// Only reached after all twenty-seven lookups returned views, which keeps the @NonNull
			// promise on every field.
			return new LayGeofenceTripSummaryCardItemBinding((ConstraintLayout) rootView, cardView, firstImage,
					secondImage, firstLayout, secondLayout, text1, text2, text3, text4, text5, text6, text7, text8,
					text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20,
					divider1, divider2);
		}
		// The numeric ID is turned into its resource name so the thrown message identifies which
		// view the layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
