// Stand-in for the Places SDK's legacy AutocompleteActivity result codes (see Autocomplete).
package com.google.android.libraries.places.widget;

import android.app.Activity;

public final class AutocompleteActivity {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private AutocompleteActivity() {
    }
}
