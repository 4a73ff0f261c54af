// Stand-in for the Places SDK's legacy com.google.android.libraries.places.widget.AutocompleteActivity, which the
// Places release served on Maven Central (6.x) no longer has. It lets the user pick a prediction in Places 6's
// PlaceAutocompleteActivity, fetches that place with the fields Autocomplete.IntentBuilder asked for, and finishes
// with RESULT_OK and the place, RESULT_ERROR and the status, or RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
    private static final int REQUEST_PREDICTION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new PlaceAutocomplete.IntentBuilder().build(this), REQUEST_PREDICTION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PREDICTION) return;
        if (resultCode == PlaceAutocompleteActivity.RESULT_OK && data != null) {
            AutocompletePrediction prediction = PlaceAutocomplete.getPredictionFromIntent(data);
            List<Place.Field> fields = new ArrayList<>();
            ArrayList<String> names = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
            if (names != null) {
                for (String name : names) {
                    fields.add(Place.Field.valueOf(name));
                }
            }
            // The legacy activity showed its own search screen; here the search is Places 6's
            // PlaceAutocompleteActivity, which gives only a prediction. So the place with the
            // caller's fields comes from a separate fetchPlace request, and a failed fetch
            // finishes with RESULT_ERROR and a status built by statusOf.
            Places.createClient(this)
                    .fetchPlace(FetchPlaceRequest.newInstance(prediction.getPlaceId(), fields))
                    .addOnSuccessListener(response -> finishWith(RESULT_OK,
                            new Intent().putExtra(Autocomplete.EXTRA_PLACE, response.getPlace())))
                    .addOnFailureListener(error -> finishWith(RESULT_ERROR,
                            new Intent().putExtra(Autocomplete.EXTRA_STATUS, statusOf(error))));
        } else if (resultCode == PlaceAutocompleteActivity.RESULT_ERROR && data != null) {
            finishWith(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                    PlaceAutocomplete.getResultStatusFromIntent(data)));
        } else {
            finishWith(RESULT_CANCELED, null);
        }
    }

    private static Status statusOf(Exception error) {
        int code = error instanceof ApiException ? ((ApiException) error).getStatusCode() : CommonStatusCodes.ERROR;
        return new Status(code, error.getMessage());
    }

    private void finishWith(int resultCode, Intent result) {
        setResult(resultCode, result);
        finish();
    }
}
