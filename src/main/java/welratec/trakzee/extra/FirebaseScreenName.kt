/*
 * Sends two kinds of Firebase Analytics events through static helpers, each fetching the
 * FirebaseAnalytics instance for the given context and logging one bundle.
 */
package welratec.trakzee.extra

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenName {
    companion object {
        fun logScreenView(context: Context, firebaseScreenName: String) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, firebaseScreenName)
            // The screen name is also used as the screen class, so both parameters carry the same
            // string.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, firebaseScreenName)
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        fun logSelectContent(context: Context, featureName: String, featureValue: String) {
            val bundle = Bundle()
            // The feature name goes in as content type and its value as item id.
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, featureName)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, featureValue)
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }
}
