/*
 * Exposes a LinearLayout root through ViewBinding's getRoot; the class binds no child views and
 * defines no inflate or bind method.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LayImagePickerBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
