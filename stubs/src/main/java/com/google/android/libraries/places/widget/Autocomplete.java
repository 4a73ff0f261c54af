// Stand-in for the Places SDK's legacy com.google.android.libraries.places.widget.Autocomplete, which the Places
// release served on Maven Central (6.x) no longer has. Its intent opens AutocompleteActivity (this stand-in's
// activity, which searches with Places 6's own PlaceAutocomplete and fetches the chosen place with the asked fields);
// the place or the error status comes back in the result intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_MODE = "places_autocomplete_mode";
    static final String EXTRA_FIELDS = "places_autocomplete_fields";
    static final String EXTRA_PLACE = "places_autocomplete_place";
    static final String EXTRA_STATUS = "places_autocomplete_status";

    private Autocomplete() {
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names);
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.ERROR);
    }
}
