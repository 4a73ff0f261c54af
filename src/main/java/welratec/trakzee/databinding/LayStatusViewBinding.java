/*
 * Declares typed fields for a ConstraintLayout root and four AppCompatTextView children. The class
 * has no inflate or bind factory, and getRoot returns whatever the rootView field holds.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayStatusViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public AppCompatTextView detailText;

  @NonNull
  public AppCompatTextView subtitleText;

  @NonNull
  public AppCompatTextView titleText;

  @NonNull
  public AppCompatTextView valueText;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
