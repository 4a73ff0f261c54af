// Stand-in for the Places SDK's legacy autocomplete display modes (see Autocomplete).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
