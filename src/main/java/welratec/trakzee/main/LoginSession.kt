package welratec.trakzee.main

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import com.welratec.report.detail.extra.BaseReportConstants
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.widget.BaseActivity

/*
 * Members that the login screens call on SessionHelper, Utility and BaseActivity and that those
 * classes don't declare yet; they belong there (see the report of branch home).
 */

/** Marks the session logged in (home opens from the splash) or not; the flag saveUserSession writes. */
internal fun SessionHelper.setLoggedIn(isLoggedIn: Boolean) {
    VTSApplication.getInstance().getSharedPreferences("spTrack", Context.MODE_PRIVATE)
        .edit().putBoolean("IsLoggedIn", isLoggedIn).apply()
}

/** Drops the characters that the report library's fields refuse (BaseReportConstants.restrictedCharacters). */
internal fun Utility.createBlockedCharsFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
    val restricted = String(BaseReportConstants.restrictedCharacters)
    val accepted = source.subSequence(start, end).filterNot { restricted.contains(it) }
    if (accepted.length == end - start) null else accepted
}

/** Opens [activity]; with [clearTask] it becomes the only screen of the task (the form LoginActivity is opened in after sign-up). */
internal fun BaseActivity<*>.openActivity(activity: Class<*>, clearTask: Boolean) {
    val intent = Intent(this, activity)
    if (clearTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}
