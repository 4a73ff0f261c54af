// Stand-in for the Places SDK's legacy com.google.android.libraries.places.widget.model.AutocompleteActivityMode,
// which the Places release served on Maven Central (6.x) no longer has. The app passes it to Autocomplete.IntentBuilder.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
