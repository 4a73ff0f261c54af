package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper for a place search's suggestions list, which is empty when the key is absent.
 */
data class SearchedPlaceBean(
    @SerializedName("suggestions")
    val suggestions: ArrayList<SuggestionsItem> = ArrayList()
)
