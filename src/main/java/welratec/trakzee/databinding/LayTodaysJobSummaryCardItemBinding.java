/*
 * Holds direct references to fifty-one named children of one inflated card layout, so callers can
 * read and set them without repeated id searches. Instances come only from bind, which resolves
 * every child under a given root and fails on the first absent one. inflate builds the view tree
 * from a layout resource and then hands it to bind. The private constructor only stores what bind
 * found, so every public field is final and set once. getRoot returns the top ConstraintLayout
 * that all those children were found under.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Final, and constructed only through a private constructor, so the only way to obtain an instance
 * is a bind call that has found every child; no subclass or partial instance can exist.
 */
public final class LayTodaysJobSummaryCardItemBinding implements ViewBinding {
  /**
   * Top of the tree that every other field was found under. bind casts the root to this type, so a
   * layout whose top element is another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared only as View, so bind accepts any widget class at this id, but callers need a cast
   * before using text-specific methods on it.
   */
  @NonNull
  public final View amountText;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View firstView;

  /**
   * primaryIcon and tertiaryIcon are plain ImageView, while iconImage and secondaryIcon are
   * AppCompatImageView. The declared type decides which widget classes bind accepts at each id.
   */
  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final ImageView tertiaryIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Held as a SeekBar, which is a ProgressBar subclass, so it takes the inherited setMax and
   * setProgress calls as well as seek listeners.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView speedText;

  /**
   * Typed as TextView rather than AppCompatTextView, so any TextView subclass at this id satisfies
   * bind. The same holds for statusTextSecondary and the two location fields.
   */
  @NonNull
  public final TextView statusTextPrimary;

  @NonNull
  public final TextView statusTextSecondary;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final TextView locationTextPrimary;

  @NonNull
  public final TextView locationTextSecondary;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Bound to an AppCompatTextView, so bind requires the view at its id to be one, whatever the
   * field name suggests.
   */
  @NonNull
  public final AppCompatTextView topLayout;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final AppCompatTextView eighthText;

  @NonNull
  public final AppCompatTextView ninthText;

  @NonNull
  public final AppCompatTextView tenthText;

  @NonNull
  public final AppCompatTextView eleventhText;

  @NonNull
  public final AppCompatTextView twelfthText;

  @NonNull
  public final AppCompatTextView thirteenthText;

  @NonNull
  public final AppCompatTextView fourteenthText;

  @NonNull
  public final AppCompatTextView fifteenthText;

  @NonNull
  public final AppCompatTextView sixteenthText;

  @NonNull
  public final AppCompatTextView seventeenthText;

  @NonNull
  public final AppCompatTextView eighteenthText;

  @NonNull
  public final AppCompatTextView nineteenthText;

  @NonNull
  public final AppCompatTextView twentiethText;

  @NonNull
  public final AppCompatTextView twentyFirstText;

  @NonNull
  public final AppCompatTextView twentySecondText;

  /**
   * From here to eighthView there are seven plain View fields. For each of them bind only checks
   * that some view exists at the id, because every view class passes the View type.
   */
  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View sixthView;

  @NonNull
  public final View seventhView;

  @NonNull
  public final View eighthView;

  /**
   * Parameters are positional, in the same order bind looks the children up, and most share the
   * AppCompatTextView type. Swapping two of those arguments would still compile and would silently
   * wire the wrong widgets to the fields.
   */
  private LayTodaysJobSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amountText, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull CardView cardView, @NonNull View firstView, @NonNull ImageView primaryIcon,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView secondaryIcon,
      @NonNull ImageView tertiaryIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull SeekBar progressBar, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView distanceText, @NonNull AppCompatTextView speedText,
      @NonNull TextView statusTextPrimary, @NonNull TextView statusTextSecondary,
      @NonNull AppCompatTextView fourthText, @NonNull TextView locationTextPrimary,
      @NonNull TextView locationTextSecondary, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView topLayout, @NonNull AppCompatTextView seventhText,
      @NonNull AppCompatTextView eighthText, @NonNull AppCompatTextView ninthText,
      @NonNull AppCompatTextView tenthText, @NonNull AppCompatTextView eleventhText,
      @NonNull AppCompatTextView twelfthText, @NonNull AppCompatTextView thirteenthText,
      @NonNull AppCompatTextView fourteenthText, @NonNull AppCompatTextView fifteenthText,
      @NonNull AppCompatTextView sixteenthText, @NonNull AppCompatTextView seventeenthText,
      @NonNull AppCompatTextView eighteenthText, @NonNull AppCompatTextView nineteenthText,
      @NonNull AppCompatTextView twentiethText, @NonNull AppCompatTextView twentyFirstText,
      @NonNull AppCompatTextView twentySecondText, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView, @NonNull View fifthView,
      @NonNull View sixthView, @NonNull View seventhView, @NonNull View eighthView) {
    // Plain reference stores with no checks; the non-null guarantee comes entirely from bind
    // having found each view first.
    this.rootView = rootView;
    this.amountText = amountText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.cardView = cardView;
    this.firstView = firstView;
    this.primaryIcon = primaryIcon;
    this.iconImage = iconImage;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.speedText = speedText;
    this.statusTextPrimary = statusTextPrimary;
    this.statusTextSecondary = statusTextSecondary;
    this.fourthText = fourthText;
    this.locationTextPrimary = locationTextPrimary;
    this.locationTextSecondary = locationTextSecondary;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.twentyFirstText = twentyFirstText;
    this.twentySecondText = twentySecondText;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
    this.sixthView = sixthView;
    this.seventhView = seventhView;
    this.eighthView = eighthView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the card layout, optionally attaches it, and always binds the resulting tree. The
   * binding returned is tied to that new tree, so each call produces fresh views.
   */
  @NonNull
  public static LayTodaysJobSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // Attachment stays false here and is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.zc, parent, false);
    // Adding the root before bind does not change the lookup, because bind searches below the root
    // rather than through the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child id under rootView, in field order, and builds the binding only when all of
   * them are present. findChildViewById returns a generic result that is cast to the local
   * variable's type. A child that exists but has another class therefore throws ClassCastException
   * at its assignment, while an absent child jumps to the error path.
   */
  @NonNull
  public static LayTodaysJobSummaryCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // break missingId leaves this block with id still holding the id that just failed, so the code
    // after the block knows which one to name. Reaching the return instead skips the throw
    // entirely.
    missingId: {
      // Example: if the view for R.id.k4 is absent, the first break fires here with id equal to
      // R.id.k4. None of the later fifty lookups run, and the message names that id's resource.
      id = R.id.k4;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when rootView is not a ViewGroup, so such a root fails at this first id.
      View amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.S4;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.W4;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.X4;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.e6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.M6;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.od;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      // R.id.Ke and R.id.oo are also bound in another card binding. Each lookup runs only inside
      // this rootView, so sharing an id across layouts does not clash.
      id = R.id.Ke;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.jg;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.Cj;
      ImageView tertiaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryIcon == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.qP;
      // If the view at R.id.qP exists but is not a SeekBar, this assignment throws
      // ClassCastException instead of taking the break path. The missing-view message therefore
      // never reports a type mismatch.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.NQ;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.dR;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.gR;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.WV;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ZV;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.CX;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.EX;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.uY;
      // The view at R.id.uY only has to be a TextView here, which is looser than a binding that
      // declares the same id as AppCompatTextView.
      TextView statusTextPrimary = ViewBindings.findChildViewById(rootView, id);
      if (statusTextPrimary == null) {
        break missingId;
      }

      id = R.id.vY;
      TextView statusTextSecondary = ViewBindings.findChildViewById(rootView, id);
      if (statusTextSecondary == null) {
        break missingId;
      }

      id = R.id.cZ;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.FZ;
      TextView locationTextPrimary = ViewBindings.findChildViewById(rootView, id);
      if (locationTextPrimary == null) {
        break missingId;
      }

      id = R.id.HZ;
      TextView locationTextSecondary = ViewBindings.findChildViewById(rootView, id);
      if (locationTextSecondary == null) {
        break missingId;
      }

      id = R.id.b10;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.a60;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.b60;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.u60;
      AppCompatTextView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ma0;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.pa0;
      AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.Hb0;
      AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.Jb0;
      AppCompatTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = R.id.rk0;
      AppCompatTextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = R.id.Kl0;
      AppCompatTextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = R.id.Co0;
      AppCompatTextView sixteenthText = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthText == null) {
        break missingId;
      }

      id = R.id.Go0;
      AppCompatTextView seventeenthText = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthText == null) {
        break missingId;
      }

      id = R.id.xq0;
      AppCompatTextView eighteenthText = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthText == null) {
        break missingId;
      }

      id = R.id.yq0;
      AppCompatTextView nineteenthText = ViewBindings.findChildViewById(rootView, id);
      if (nineteenthText == null) {
        break missingId;
      }

      id = R.id.Oq0;
      AppCompatTextView twentiethText = ViewBindings.findChildViewById(rootView, id);
      if (twentiethText == null) {
        break missingId;
      }

      id = R.id.hr0;
      AppCompatTextView twentyFirstText = ViewBindings.findChildViewById(rootView, id);
      if (twentyFirstText == null) {
        break missingId;
      }

      id = R.id.ir0;
      AppCompatTextView twentySecondText = ViewBindings.findChildViewById(rootView, id);
      if (twentySecondText == null) {
        break missingId;
      }

      // Being a View-typed lookup, this can only fail by absence; a view of any class at R.id.ks0
      // passes.
      id = R.id.ks0;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.ls0;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.Js0;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.Et0;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = R.id.yu0;
      View sixthView = ViewBindings.findChildViewById(rootView, id);
      if (sixthView == null) {
        break missingId;
      }

      id = R.id.Uw0;
      View seventhView = ViewBindings.findChildViewById(rootView, id);
      if (seventhView == null) {
        break missingId;
      }

      id = R.id.Ww0;
      View eighthView = ViewBindings.findChildViewById(rootView, id);
      if (eighthView == null) {
        break missingId;
      }

      // Runs only after all fifty-one lookups have succeeded. The ConstraintLayout cast is the
      // last check, so a root of another class throws ClassCastException even when every child was
      // found.
      return new LayTodaysJobSummaryCardItemBinding((ConstraintLayout) rootView, amountText,
          firstLayout, secondLayout, thirdLayout, cardView, firstView, primaryIcon, iconImage,
          secondaryIcon, tertiaryIcon, contentLayout, progressBar, firstText, secondText,
          thirdText, dateText, timeText, distanceText, speedText, statusTextPrimary,
          statusTextSecondary, fourthText, locationTextPrimary, locationTextSecondary, fifthText,
          sixthText, titleText, topLayout, seventhText, eighthText, ninthText, tenthText,
          eleventhText, twelfthText, thirteenthText, fourteenthText, fifteenthText, sixteenthText,
          seventeenthText, eighteenthText, nineteenthText, twentiethText, twentyFirstText,
          twentySecondText, secondView, thirdView, fourthView, fifthView, sixthView, seventhView,
          eighthView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches that type also catches a layout
    // lacking one of its required children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
