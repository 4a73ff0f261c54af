/*
 * Gives typed access to nine ReportDetailTextView children of a layout whose root is a
 * NestedScrollView. inflate builds layout R.layout.M4, may add it to a parent, and passes the root
 * to bind. bind looks each child up by ID in a fixed order and constructs an instance only when
 * all nine are found; otherwise it throws, naming the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * View binding for the user setting fragment layout.
 *
 * <p>Provides direct access to the views of the layout and fails loudly if any required
 * view is missing.</p>
 */
public final class FragmentUserSettingBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; getRoot returns it unchanged.
   */
  private final NestedScrollView rootScrollView;

  /**
   * The nine text view fields are set once by the constructor and are non-null in any instance
   * that bind returns. Their ordinal names match the order in which bind looks them up.
   */
  public final ReportDetailTextView textViewFirst;

  public final ReportDetailTextView textViewSecond;

  public final ReportDetailTextView textViewThird;

  public final ReportDetailTextView textViewFourth;

  public final ReportDetailTextView textViewFifth;

  public final ReportDetailTextView textViewSixth;

  public final ReportDetailTextView textViewSeventh;

  public final ReportDetailTextView textViewEighth;

  public final ReportDetailTextView textViewNinth;

  /**
   * The parameter order must match the new expression in bind: all nine parameters share one type,
   * so a swapped pair would still compile and silently bind the wrong views.
   */
  private FragmentUserSettingBinding(NestedScrollView rootScrollView,
      ReportDetailTextView textViewFirst, ReportDetailTextView textViewSecond,
      ReportDetailTextView textViewThird, ReportDetailTextView textViewFourth,
      ReportDetailTextView textViewFifth, ReportDetailTextView textViewSixth,
      ReportDetailTextView textViewSeventh, ReportDetailTextView textViewEighth,
      ReportDetailTextView textViewNinth) {
    this.rootScrollView = rootScrollView;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.textViewEighth = textViewEighth;
    this.textViewNinth = textViewNinth;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflate the view hierarchy for this binding and optionally attach it to a parent.
   */
  public static FragmentUserSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, the inflater uses parent only to build layout params here; the view
    // stays unattached until the next step.
    View root = inflater.inflate(R.layout.M4, parent, false);
    // If attachToParent is true and parent is null, the call to addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so on a missing ID the view stays attached to parent.
    return bind(root);
  }

  /**
   * Bind the provided root view to this binding.
   */
  public static FragmentUserSettingBinding bind(View rootView) {
    int id;
    // The label lets any failed lookup jump past the return while id still holds the failing ID.
    // For example, if R.id.xK and R.id.eM are both absent, the message names R.id.xK, because it
    // is checked third.
    missingId: {
      id = R.id.uI;
      // If a view is found under this ID but is not a ReportDetailTextView, the cast throws
      // ClassCastException instead of producing the missing-view message.
      ReportDetailTextView textViewFirst = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.pJ;
      ReportDetailTextView textViewSecond = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.xK;
      ReportDetailTextView textViewThird = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.wL;
      ReportDetailTextView textViewFourth = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.xL;
      ReportDetailTextView textViewFifth = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = R.id.yL;
      ReportDetailTextView textViewSixth = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = R.id.KL;
      ReportDetailTextView textViewSeventh = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventh == null) {
        break missingId;
      }

      id = R.id.LL;
      ReportDetailTextView textViewEighth = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEighth == null) {
        break missingId;
      }

      id = R.id.eM;
      ReportDetailTextView textViewNinth = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNinth == null) {
        break missingId;
      }

      // rootView is cast without a type check, so a root that is not a NestedScrollView throws
      // ClassCastException even though every child was found.
      return new FragmentUserSettingBinding((NestedScrollView) rootView, textViewFirst,
          textViewSecond, textViewThird, textViewFourth, textViewFifth, textViewSixth,
          textViewSeventh, textViewEighth, textViewNinth);
    }
    // Reached only through a break, with id set to the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
