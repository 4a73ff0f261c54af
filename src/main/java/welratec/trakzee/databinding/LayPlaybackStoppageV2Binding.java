/*
 * Binds the views of an already-inflated layout to typed public fields, so callers can reach each
 * child view through a field instead of calling findViewById again and again. The static bind
 * method looks up each required child under the given root in a fixed order, keeping the ID it is
 * currently looking for. If every lookup succeeds, it passes all the found views into the private
 * constructor. On the first miss it turns that ID into its resource name and throws instead. The
 * resulting object holds only final references, so it stays tied to one view tree, and it exposes
 * that tree's root through getRoot as the ViewBinding interface requires.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.OdometerPanelV2;

/**
 * Instances can only come from bind, because the constructor is private, so no binding can exist
 * with some of its views absent. An instance holds a reference to every bound view, and so to the
 * whole tree under the root. Keeping a binding after its views are discarded therefore keeps those
 * views in memory.
 */
public final class LayPlaybackStoppageV2Binding implements ViewBinding {
  /**
   * The root is private and typed as ConstraintLayout. bind obtains it by casting the view it was
   * given, and getRoot is the only way to read it from outside.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The view found under this ID must be an instance of AppCompatTextView. A mismatch surfaces as
   * a ClassCastException inside bind, not as the missing-view error, because the type is checked
   * when the lookup result is assigned.
   */
  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatImageView imageIcon1;

  /**
   * Image fields are typed AppCompatImageView. When a layout is inflated through AppCompat's view
   * inflater, a plain ImageView tag is created as AppCompatImageView. A layout inflated some other
   * way would make the cast in bind fail.
   */
  @NonNull
  public final AppCompatImageView imageIcon2;

  @NonNull
  public final AppCompatImageView imageIcon3;

  /**
   * Exposed as a Material Components button. This class attaches no click listener to it or to the
   * other buttons, so any reaction to taps comes from code that holds the binding.
   */
  @NonNull
  public final MaterialButton actionButton1;

  @NonNull
  public final AppCompatImageView imageIcon4;

  /**
   * The card fields are plain references. The binding sets no property on them, so their state
   * changes only through code that uses the binding.
   */
  @NonNull
  public final CardView cardPanel1;

  @NonNull
  public final CardView cardPanel2;

  @NonNull
  public final MaterialButton actionButton2;

  @NonNull
  public final AppCompatImageView imageIcon5;

  @NonNull
  public final CardView cardPanel3;

  @NonNull
  public final CardView cardPanel4;

  /**
   * These nested ConstraintLayouts are separate from the private root. Because the lookup searches
   * the whole subtree under the root, they and the views inside them are found at any depth.
   */
  @NonNull
  public final ConstraintLayout layoutPanel1;

  @NonNull
  public final ConstraintLayout layoutPanel2;

  @NonNull
  public final ConstraintLayout layoutPanel3;

  /**
   * Typed as plain View, so whatever widget class the layout uses under this ID satisfies the
   * lookup. Only the absence of a view with this ID can make it fail.
   */
  @NonNull
  public final View dividerView1;

  /**
   * A ConstraintLayout Group is itself a View in the tree and is found by ID like any other.
   * Setting its visibility applies to every view it references, so one call can show or hide a
   * whole set of widgets together.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final Group group6;

  /**
   * A Guideline is an invisible positioning aid inside a ConstraintLayout. Binding it gives code a
   * handle to move the guide at runtime, for example through setGuidelineBegin or
   * setGuidelinePercent, which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView imageIcon6;

  @NonNull
  public final AppCompatImageView imageIcon7;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatImageView imageIcon8;

  @NonNull
  public final AppCompatTextView labelText5;

  @NonNull
  public final AppCompatTextView labelText6;

  @NonNull
  public final AppCompatImageView imageIcon9;

  @NonNull
  public final ConstraintLayout layoutPanel4;

  @NonNull
  public final Group group7;

  @NonNull
  public final ConstraintLayout layoutPanel5;

  @NonNull
  public final ConstraintLayout layoutPanel6;

  @NonNull
  public final MaterialButton actionButton3;

  /**
   * Only LinearLayout and its subclasses match this type. A LinearLayoutCompat or another
   * ViewGroup declared under this ID would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout linearPanel1;

  @NonNull
  public final ConstraintLayout layoutPanel7;

  /**
   * Any FrameLayout subclass found under this ID satisfies the type, CardView included, since the
   * lookup result is only checked against FrameLayout.
   */
  @NonNull
  public final FrameLayout framePanel1;

  /**
   * Typed as the app's own OdometerPanelV2 widget, so the layout must declare that class or a
   * subclass of it under this ID. The binding only stores the reference and makes no call on it.
   */
  @NonNull
  public final OdometerPanelV2 odometerPanel;

  @NonNull
  public final Group group8;

  /**
   * labelText7 through labelText47 form one unbroken run of text fields. The binding only exposes
   * them, so their text, colour and visibility stay as the layout set them until code holding the
   * binding changes them.
   */
  @NonNull
  public final AppCompatTextView labelText7;

  @NonNull
  public final AppCompatTextView labelText8;

  @NonNull
  public final AppCompatTextView labelText9;

  @NonNull
  public final AppCompatTextView labelText10;

  @NonNull
  public final AppCompatTextView labelText11;

  @NonNull
  public final AppCompatTextView labelText12;

  @NonNull
  public final AppCompatTextView labelText13;

  @NonNull
  public final AppCompatTextView labelText14;

  @NonNull
  public final AppCompatTextView labelText15;

  @NonNull
  public final AppCompatTextView labelText16;

  @NonNull
  public final AppCompatTextView labelText17;

  @NonNull
  public final AppCompatTextView labelText18;

  @NonNull
  public final AppCompatTextView labelText19;

  @NonNull
  public final AppCompatTextView labelText20;

  @NonNull
  public final AppCompatTextView labelText21;

  @NonNull
  public final AppCompatTextView labelText22;

  @NonNull
  public final AppCompatTextView labelText23;

  @NonNull
  public final AppCompatTextView labelText24;

  @NonNull
  public final AppCompatTextView labelText25;

  @NonNull
  public final AppCompatTextView labelText26;

  @NonNull
  public final AppCompatTextView labelText27;

  @NonNull
  public final AppCompatTextView labelText28;

  @NonNull
  public final AppCompatTextView labelText29;

  @NonNull
  public final AppCompatTextView labelText30;

  @NonNull
  public final AppCompatTextView labelText31;

  @NonNull
  public final AppCompatTextView labelText32;

  @NonNull
  public final AppCompatTextView labelText33;

  @NonNull
  public final AppCompatTextView labelText34;

  @NonNull
  public final AppCompatTextView labelText35;

  @NonNull
  public final AppCompatTextView labelText36;

  @NonNull
  public final AppCompatTextView labelText37;

  @NonNull
  public final AppCompatTextView labelText38;

  @NonNull
  public final AppCompatTextView labelText39;

  @NonNull
  public final AppCompatTextView labelText40;

  @NonNull
  public final AppCompatTextView labelText41;

  @NonNull
  public final AppCompatTextView labelText42;

  @NonNull
  public final AppCompatTextView labelText43;

  @NonNull
  public final AppCompatTextView labelText44;

  @NonNull
  public final AppCompatTextView labelText45;

  @NonNull
  public final AppCompatTextView labelText46;

  @NonNull
  public final AppCompatTextView labelText47;

  /**
   * This image sits in the middle of the numbered labels. Field order, constructor parameter order
   * and lookup order in bind all follow the same sequence rather than any numeric one.
   */
  @NonNull
  public final AppCompatImageView imageIcon10;

  @NonNull
  public final AppCompatTextView labelText48;

  @NonNull
  public final AppCompatTextView labelText49;

  @NonNull
  public final AppCompatTextView labelText50;

  @NonNull
  public final AppCompatTextView labelText51;

  @NonNull
  public final AppCompatTextView labelText52;

  @NonNull
  public final AppCompatTextView labelText53;

  @NonNull
  public final AppCompatTextView labelText54;

  /**
   * Like dividerView1, dividerView2 through dividerView9 are typed as plain View, so the widget
   * class each uses in the layout is unconstrained.
   */
  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  @NonNull
  public final View dividerView5;

  @NonNull
  public final View dividerView6;

  @NonNull
  public final View dividerView7;

  @NonNull
  public final View dividerView8;

  @NonNull
  public final View dividerView9;

  /**
   * Many parameters share a type, so the compiler cannot catch two arguments swapped in the call
   * from bind. Positions here and in that call must line up one for one, or fields will silently
   * point at the wrong views.
   */
  private LayPlaybackStoppageV2Binding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView labelText1, @NonNull AppCompatTextView labelText2,
      @NonNull AppCompatImageView imageIcon1, @NonNull AppCompatImageView imageIcon2,
      @NonNull AppCompatImageView imageIcon3, @NonNull MaterialButton actionButton1,
      @NonNull AppCompatImageView imageIcon4, @NonNull CardView cardPanel1,
      @NonNull CardView cardPanel2, @NonNull MaterialButton actionButton2,
      @NonNull AppCompatImageView imageIcon5, @NonNull CardView cardPanel3,
      @NonNull CardView cardPanel4, @NonNull ConstraintLayout layoutPanel1,
      @NonNull ConstraintLayout layoutPanel2, @NonNull ConstraintLayout layoutPanel3,
      @NonNull View dividerView1, @NonNull Group group1, @NonNull Group group2,
      @NonNull Group group3, @NonNull Group group4, @NonNull Group group5, @NonNull Group group6,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull AppCompatImageView imageIcon6,
      @NonNull AppCompatImageView imageIcon7, @NonNull AppCompatTextView labelText3,
      @NonNull AppCompatTextView labelText4, @NonNull AppCompatImageView imageIcon8,
      @NonNull AppCompatTextView labelText5, @NonNull AppCompatTextView labelText6,
      @NonNull AppCompatImageView imageIcon9, @NonNull ConstraintLayout layoutPanel4,
      @NonNull Group group7, @NonNull ConstraintLayout layoutPanel5,
      @NonNull ConstraintLayout layoutPanel6, @NonNull MaterialButton actionButton3,
      @NonNull LinearLayout linearPanel1, @NonNull ConstraintLayout layoutPanel7,
      @NonNull FrameLayout framePanel1, @NonNull OdometerPanelV2 odometerPanel,
      @NonNull Group group8,
      @NonNull AppCompatTextView labelText7, @NonNull AppCompatTextView labelText8,
      @NonNull AppCompatTextView labelText9, @NonNull AppCompatTextView labelText10,
      @NonNull AppCompatTextView labelText11, @NonNull AppCompatTextView labelText12,
      @NonNull AppCompatTextView labelText13, @NonNull AppCompatTextView labelText14,
      @NonNull AppCompatTextView labelText15, @NonNull AppCompatTextView labelText16,
      @NonNull AppCompatTextView labelText17, @NonNull AppCompatTextView labelText18,
      @NonNull AppCompatTextView labelText19, @NonNull AppCompatTextView labelText20,
      @NonNull AppCompatTextView labelText21, @NonNull AppCompatTextView labelText22,
      @NonNull AppCompatTextView labelText23, @NonNull AppCompatTextView labelText24,
      @NonNull AppCompatTextView labelText25, @NonNull AppCompatTextView labelText26,
      @NonNull AppCompatTextView labelText27, @NonNull AppCompatTextView labelText28,
      @NonNull AppCompatTextView labelText29, @NonNull AppCompatTextView labelText30,
      @NonNull AppCompatTextView labelText31, @NonNull AppCompatTextView labelText32,
      @NonNull AppCompatTextView labelText33, @NonNull AppCompatTextView labelText34,
      @NonNull AppCompatTextView labelText35, @NonNull AppCompatTextView labelText36,
      @NonNull AppCompatTextView labelText37, @NonNull AppCompatTextView labelText38,
      @NonNull AppCompatTextView labelText39, @NonNull AppCompatTextView labelText40,
      @NonNull AppCompatTextView labelText41, @NonNull AppCompatTextView labelText42,
      @NonNull AppCompatTextView labelText43, @NonNull AppCompatTextView labelText44,
      @NonNull AppCompatTextView labelText45, @NonNull AppCompatTextView labelText46,
      @NonNull AppCompatTextView labelText47, @NonNull AppCompatImageView imageIcon10,
      @NonNull AppCompatTextView labelText48, @NonNull AppCompatTextView labelText49,
      @NonNull AppCompatTextView labelText50, @NonNull AppCompatTextView labelText51,
      @NonNull AppCompatTextView labelText52, @NonNull AppCompatTextView labelText53,
      @NonNull AppCompatTextView labelText54, @NonNull View dividerView2,
      @NonNull View dividerView3, @NonNull View dividerView4, @NonNull View dividerView5,
      @NonNull View dividerView6, @NonNull View dividerView7, @NonNull View dividerView8,
      @NonNull View dividerView9) {
    // The body only stores values. @NonNull is an annotation for tools and adds no runtime check,
    // so the guarantee that nothing is null rests entirely on the checks bind performs before
    // calling here.
    this.root = root;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.actionButton1 = actionButton1;
    this.imageIcon4 = imageIcon4;
    this.cardPanel1 = cardPanel1;
    this.cardPanel2 = cardPanel2;
    this.actionButton2 = actionButton2;
    this.imageIcon5 = imageIcon5;
    this.cardPanel3 = cardPanel3;
    this.cardPanel4 = cardPanel4;
    this.layoutPanel1 = layoutPanel1;
    this.layoutPanel2 = layoutPanel2;
    this.layoutPanel3 = layoutPanel3;
    this.dividerView1 = dividerView1;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageIcon6 = imageIcon6;
    this.imageIcon7 = imageIcon7;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.imageIcon8 = imageIcon8;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.imageIcon9 = imageIcon9;
    this.layoutPanel4 = layoutPanel4;
    this.group7 = group7;
    this.layoutPanel5 = layoutPanel5;
    this.layoutPanel6 = layoutPanel6;
    this.actionButton3 = actionButton3;
    this.linearPanel1 = linearPanel1;
    this.layoutPanel7 = layoutPanel7;
    this.framePanel1 = framePanel1;
    this.odometerPanel = odometerPanel;
    this.group8 = group8;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.labelText17 = labelText17;
    this.labelText18 = labelText18;
    this.labelText19 = labelText19;
    this.labelText20 = labelText20;
    this.labelText21 = labelText21;
    this.labelText22 = labelText22;
    this.labelText23 = labelText23;
    this.labelText24 = labelText24;
    this.labelText25 = labelText25;
    this.labelText26 = labelText26;
    this.labelText27 = labelText27;
    this.labelText28 = labelText28;
    this.labelText29 = labelText29;
    this.labelText30 = labelText30;
    this.labelText31 = labelText31;
    this.labelText32 = labelText32;
    this.labelText33 = labelText33;
    this.labelText34 = labelText34;
    this.labelText35 = labelText35;
    this.labelText36 = labelText36;
    this.labelText37 = labelText37;
    this.labelText38 = labelText38;
    this.labelText39 = labelText39;
    this.labelText40 = labelText40;
    this.labelText41 = labelText41;
    this.labelText42 = labelText42;
    this.labelText43 = labelText43;
    this.labelText44 = labelText44;
    this.labelText45 = labelText45;
    this.labelText46 = labelText46;
    this.labelText47 = labelText47;
    this.imageIcon10 = imageIcon10;
    this.labelText48 = labelText48;
    this.labelText49 = labelText49;
    this.labelText50 = labelText50;
    this.labelText51 = labelText51;
    this.labelText52 = labelText52;
    this.labelText53 = labelText53;
    this.labelText54 = labelText54;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.dividerView6 = dividerView6;
    this.dividerView7 = dividerView7;
    this.dividerView8 = dividerView8;
    // After this last assignment every field is fixed for the object's lifetime, since all are
    // final. Binding a different view tree requires a new call to bind.
    this.dividerView9 = dividerView9;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, which Java
   * allows as a covariant return. Callers therefore get the concrete layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, the one bind received as rootView.
    return root;
  }

  /**
   * Expects a view already inflated from the matching layout whose class is ConstraintLayout. It
   * returns a fully populated binding or throws, and never returns null or a partly filled object.
   */
  @NonNull
  public static LayPlaybackStoppageV2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first one that is missing aborts the binding.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path
    // below, with id still holding the ID that failed. Control reaches the return inside the block
    // only when every check passes.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view just sought.
      // Example: if label_text_1 and label_text_2 are present but image_icon_1 is absent, id
      // equals R.id.image_icon_1 when the break happens.
      id = R.id.label_text_1;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but not rootView itself. It returns null if nothing matches or if rootView is not a
      // ViewGroup. Its generic return means the cast to the local's type happens at this
      // assignment, so a view of the wrong class throws here rather than reaching the null check.
      AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.label_text_2;
      AppCompatTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.image_icon_1;
      AppCompatImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.image_icon_2;
      AppCompatImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.image_icon_3;
      AppCompatImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = R.id.action_button_1;
      MaterialButton actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.image_icon_4;
      AppCompatImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = R.id.card_panel_1;
      CardView cardPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (cardPanel1 == null) {
        break missingId;
      }

      id = R.id.card_panel_2;
      CardView cardPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (cardPanel2 == null) {
        break missingId;
      }

      id = R.id.action_button_2;
      MaterialButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.image_icon_5;
      AppCompatImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon5 == null) {
        break missingId;
      }

      id = R.id.card_panel_3;
      CardView cardPanel3 = ViewBindings.findChildViewById(rootView, id);
      if (cardPanel3 == null) {
        break missingId;
      }

      id = R.id.card_panel_4;
      CardView cardPanel4 = ViewBindings.findChildViewById(rootView, id);
      if (cardPanel4 == null) {
        break missingId;
      }

      id = R.id.layout_panel_1;
      // If an ID appears on more than one view, the match found under the earliest direct child of
      // the root wins. Each child of the root is searched in turn, and the first non-null result
      // is returned.
      ConstraintLayout layoutPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel1 == null) {
        break missingId;
      }

      id = R.id.layout_panel_2;
      ConstraintLayout layoutPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel2 == null) {
        break missingId;
      }

      id = R.id.layout_panel_3;
      ConstraintLayout layoutPanel3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel3 == null) {
        break missingId;
      }

      id = R.id.divider_view_1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.group_1;
      // Groups, guidelines and dividers are helper views, yet a missing one fails binding exactly
      // as a missing visible widget would.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group_4;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group_5;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.group_6;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline_4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.image_icon_6;
      AppCompatImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon6 == null) {
        break missingId;
      }

      id = R.id.image_icon_7;
      AppCompatImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon7 == null) {
        break missingId;
      }

      id = R.id.label_text_3;
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.label_text_4;
      AppCompatTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.image_icon_8;
      AppCompatImageView imageIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon8 == null) {
        break missingId;
      }

      id = R.id.label_text_5;
      AppCompatTextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.label_text_6;
      AppCompatTextView labelText6 = ViewBindings.findChildViewById(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.image_icon_9;
      AppCompatImageView imageIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon9 == null) {
        break missingId;
      }

      id = R.id.layout_panel_4;
      ConstraintLayout layoutPanel4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel4 == null) {
        break missingId;
      }

      id = R.id.group_7;
      Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = R.id.layout_panel_5;
      ConstraintLayout layoutPanel5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel5 == null) {
        break missingId;
      }

      id = R.id.layout_panel_6;
      ConstraintLayout layoutPanel6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel6 == null) {
        break missingId;
      }

      id = R.id.action_button_3;
      MaterialButton actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.linear_panel_1;
      LinearLayout linearPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (linearPanel1 == null) {
        break missingId;
      }

      id = R.id.layout_panel_7;
      ConstraintLayout layoutPanel7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel7 == null) {
        break missingId;
      }

      id = R.id.frame_panel_1;
      FrameLayout framePanel1 = ViewBindings.findChildViewById(rootView, id);
      if (framePanel1 == null) {
        break missingId;
      }

      id = R.id.odometer_panel;
      // The custom panel goes through the same lookup and null check as the stock widgets. A
      // layout that declares a different class under this ID fails with ClassCastException here.
      OdometerPanelV2 odometerPanel = ViewBindings.findChildViewById(rootView, id);
      if (odometerPanel == null) {
        break missingId;
      }

      id = R.id.group_8;
      Group group8 = ViewBindings.findChildViewById(rootView, id);
      if (group8 == null) {
        break missingId;
      }

      id = R.id.label_text_7;
      AppCompatTextView labelText7 = ViewBindings.findChildViewById(rootView, id);
      if (labelText7 == null) {
        break missingId;
      }

      id = R.id.label_text_8;
      AppCompatTextView labelText8 = ViewBindings.findChildViewById(rootView, id);
      if (labelText8 == null) {
        break missingId;
      }

      id = R.id.label_text_9;
      AppCompatTextView labelText9 = ViewBindings.findChildViewById(rootView, id);
      if (labelText9 == null) {
        break missingId;
      }

      id = R.id.label_text_10;
      AppCompatTextView labelText10 = ViewBindings.findChildViewById(rootView, id);
      if (labelText10 == null) {
        break missingId;
      }

      id = R.id.label_text_11;
      AppCompatTextView labelText11 = ViewBindings.findChildViewById(rootView, id);
      if (labelText11 == null) {
        break missingId;
      }

      id = R.id.label_text_12;
      AppCompatTextView labelText12 = ViewBindings.findChildViewById(rootView, id);
      if (labelText12 == null) {
        break missingId;
      }

      id = R.id.label_text_13;
      AppCompatTextView labelText13 = ViewBindings.findChildViewById(rootView, id);
      if (labelText13 == null) {
        break missingId;
      }

      id = R.id.label_text_14;
      AppCompatTextView labelText14 = ViewBindings.findChildViewById(rootView, id);
      if (labelText14 == null) {
        break missingId;
      }

      id = R.id.label_text_15;
      AppCompatTextView labelText15 = ViewBindings.findChildViewById(rootView, id);
      if (labelText15 == null) {
        break missingId;
      }

      id = R.id.label_text_16;
      AppCompatTextView labelText16 = ViewBindings.findChildViewById(rootView, id);
      if (labelText16 == null) {
        break missingId;
      }

      id = R.id.label_text_17;
      AppCompatTextView labelText17 = ViewBindings.findChildViewById(rootView, id);
      if (labelText17 == null) {
        break missingId;
      }

      id = R.id.label_text_18;
      AppCompatTextView labelText18 = ViewBindings.findChildViewById(rootView, id);
      if (labelText18 == null) {
        break missingId;
      }

      id = R.id.label_text_19;
      AppCompatTextView labelText19 = ViewBindings.findChildViewById(rootView, id);
      if (labelText19 == null) {
        break missingId;
      }

      id = R.id.label_text_20;
      AppCompatTextView labelText20 = ViewBindings.findChildViewById(rootView, id);
      if (labelText20 == null) {
        break missingId;
      }

      id = R.id.label_text_21;
      AppCompatTextView labelText21 = ViewBindings.findChildViewById(rootView, id);
      if (labelText21 == null) {
        break missingId;
      }

      id = R.id.label_text_22;
      AppCompatTextView labelText22 = ViewBindings.findChildViewById(rootView, id);
      if (labelText22 == null) {
        break missingId;
      }

      id = R.id.label_text_23;
      AppCompatTextView labelText23 = ViewBindings.findChildViewById(rootView, id);
      if (labelText23 == null) {
        break missingId;
      }

      id = R.id.label_text_24;
      AppCompatTextView labelText24 = ViewBindings.findChildViewById(rootView, id);
      if (labelText24 == null) {
        break missingId;
      }

      id = R.id.label_text_25;
      AppCompatTextView labelText25 = ViewBindings.findChildViewById(rootView, id);
      if (labelText25 == null) {
        break missingId;
      }

      id = R.id.label_text_26;
      AppCompatTextView labelText26 = ViewBindings.findChildViewById(rootView, id);
      if (labelText26 == null) {
        break missingId;
      }

      id = R.id.label_text_27;
      AppCompatTextView labelText27 = ViewBindings.findChildViewById(rootView, id);
      if (labelText27 == null) {
        break missingId;
      }

      id = R.id.label_text_28;
      AppCompatTextView labelText28 = ViewBindings.findChildViewById(rootView, id);
      if (labelText28 == null) {
        break missingId;
      }

      id = R.id.label_text_29;
      AppCompatTextView labelText29 = ViewBindings.findChildViewById(rootView, id);
      if (labelText29 == null) {
        break missingId;
      }

      id = R.id.label_text_30;
      AppCompatTextView labelText30 = ViewBindings.findChildViewById(rootView, id);
      if (labelText30 == null) {
        break missingId;
      }

      id = R.id.label_text_31;
      AppCompatTextView labelText31 = ViewBindings.findChildViewById(rootView, id);
      if (labelText31 == null) {
        break missingId;
      }

      id = R.id.label_text_32;
      AppCompatTextView labelText32 = ViewBindings.findChildViewById(rootView, id);
      if (labelText32 == null) {
        break missingId;
      }

      id = R.id.label_text_33;
      AppCompatTextView labelText33 = ViewBindings.findChildViewById(rootView, id);
      if (labelText33 == null) {
        break missingId;
      }

      id = R.id.label_text_34;
      AppCompatTextView labelText34 = ViewBindings.findChildViewById(rootView, id);
      if (labelText34 == null) {
        break missingId;
      }

      id = R.id.label_text_35;
      AppCompatTextView labelText35 = ViewBindings.findChildViewById(rootView, id);
      if (labelText35 == null) {
        break missingId;
      }

      id = R.id.label_text_36;
      AppCompatTextView labelText36 = ViewBindings.findChildViewById(rootView, id);
      if (labelText36 == null) {
        break missingId;
      }

      id = R.id.label_text_37;
      AppCompatTextView labelText37 = ViewBindings.findChildViewById(rootView, id);
      if (labelText37 == null) {
        break missingId;
      }

      id = R.id.label_text_38;
      AppCompatTextView labelText38 = ViewBindings.findChildViewById(rootView, id);
      if (labelText38 == null) {
        break missingId;
      }

      id = R.id.label_text_39;
      AppCompatTextView labelText39 = ViewBindings.findChildViewById(rootView, id);
      if (labelText39 == null) {
        break missingId;
      }

      id = R.id.label_text_40;
      AppCompatTextView labelText40 = ViewBindings.findChildViewById(rootView, id);
      if (labelText40 == null) {
        break missingId;
      }

      id = R.id.label_text_41;
      AppCompatTextView labelText41 = ViewBindings.findChildViewById(rootView, id);
      if (labelText41 == null) {
        break missingId;
      }

      id = R.id.label_text_42;
      AppCompatTextView labelText42 = ViewBindings.findChildViewById(rootView, id);
      if (labelText42 == null) {
        break missingId;
      }

      id = R.id.label_text_43;
      AppCompatTextView labelText43 = ViewBindings.findChildViewById(rootView, id);
      if (labelText43 == null) {
        break missingId;
      }

      id = R.id.label_text_44;
      AppCompatTextView labelText44 = ViewBindings.findChildViewById(rootView, id);
      if (labelText44 == null) {
        break missingId;
      }

      id = R.id.label_text_45;
      AppCompatTextView labelText45 = ViewBindings.findChildViewById(rootView, id);
      if (labelText45 == null) {
        break missingId;
      }

      id = R.id.label_text_46;
      AppCompatTextView labelText46 = ViewBindings.findChildViewById(rootView, id);
      if (labelText46 == null) {
        break missingId;
      }

      id = R.id.label_text_47;
      AppCompatTextView labelText47 = ViewBindings.findChildViewById(rootView, id);
      if (labelText47 == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters, and only the first miss is
      // reported, so this order decides which ID the error names. Example: with both label_text_47
      // and image_icon_10 absent, the error names label_text_47, and image_icon_10 is never looked
      // up.
      id = R.id.image_icon_10;
      AppCompatImageView imageIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon10 == null) {
        break missingId;
      }

      id = R.id.label_text_48;
      AppCompatTextView labelText48 = ViewBindings.findChildViewById(rootView, id);
      if (labelText48 == null) {
        break missingId;
      }

      id = R.id.label_text_49;
      AppCompatTextView labelText49 = ViewBindings.findChildViewById(rootView, id);
      if (labelText49 == null) {
        break missingId;
      }

      id = R.id.label_text_50;
      AppCompatTextView labelText50 = ViewBindings.findChildViewById(rootView, id);
      if (labelText50 == null) {
        break missingId;
      }

      id = R.id.label_text_51;
      AppCompatTextView labelText51 = ViewBindings.findChildViewById(rootView, id);
      if (labelText51 == null) {
        break missingId;
      }

      id = R.id.label_text_52;
      AppCompatTextView labelText52 = ViewBindings.findChildViewById(rootView, id);
      if (labelText52 == null) {
        break missingId;
      }

      id = R.id.label_text_53;
      AppCompatTextView labelText53 = ViewBindings.findChildViewById(rootView, id);
      if (labelText53 == null) {
        break missingId;
      }

      id = R.id.label_text_54;
      AppCompatTextView labelText54 = ViewBindings.findChildViewById(rootView, id);
      if (labelText54 == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.divider_view_3;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.divider_view_4;
      View dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }

      id = R.id.divider_view_5;
      View dividerView5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView5 == null) {
        break missingId;
      }

      id = R.id.divider_view_6;
      View dividerView6 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView6 == null) {
        break missingId;
      }

      id = R.id.divider_view_7;
      View dividerView7 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView7 == null) {
        break missingId;
      }

      id = R.id.divider_view_8;
      View dividerView8 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView8 == null) {
        break missingId;
      }

      // This is the final check. Passing it means every local holds a non-null view, which is what
      // the constructor's @NonNull parameters rely on.
      id = R.id.divider_view_9;
      View dividerView9 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView9 == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded. A root that is a ViewGroup but not
      // a ConstraintLayout therefore fails here with ClassCastException, even with all children
      // present. A root that is not a ViewGroup at all fails earlier with the missing-view error,
      // because the first lookup returns null.
      return new LayPlaybackStoppageV2Binding((ConstraintLayout) rootView, labelText1,
          labelText2, imageIcon1, imageIcon2, imageIcon3, actionButton1, imageIcon4, cardPanel1,
          cardPanel2, actionButton2, imageIcon5, cardPanel3, cardPanel4, layoutPanel1,
          layoutPanel2, layoutPanel3, dividerView1, group1, group2, group3, group4, group5, group6,
          guideline1, guideline2, guideline3, guideline4, imageIcon6, imageIcon7, labelText3,
          labelText4, imageIcon8, labelText5, labelText6, imageIcon9, layoutPanel4, group7,
          layoutPanel5, layoutPanel6, actionButton3, linearPanel1, layoutPanel7, framePanel1,
          odometerPanel, group8, labelText7, labelText8, labelText9, labelText10, labelText11,
          labelText12, labelText13, labelText14, labelText15, labelText16, labelText17,
          labelText18, labelText19, labelText20, labelText21, labelText22, labelText23,
          labelText24, labelText25, labelText26, labelText27, labelText28, labelText29,
          labelText30, labelText31, labelText32, labelText33, labelText34, labelText35,
          labelText36, labelText37, labelText38, labelText39, labelText40, labelText41,
          labelText42, labelText43, labelText44, labelText45, labelText46, labelText47,
          imageIcon10, labelText48, labelText49, labelText50, labelText51, labelText52,
          labelText53, labelText54, dividerView2, dividerView3, dividerView4, dividerView5,
          dividerView6, dividerView7, dividerView8, dividerView9);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full name in
    // package:type/entry form, for example one ending in id/label_text_7, which is easier to read
    // in a crash log than a raw number. It throws Resources.NotFoundException for an ID the
    // resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with gaps. The
    // exception is unchecked, so callers are not forced to catch it. The message joins the fixed
    // prefix with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
