/*
 * Hosts SendCommandHistoryAIS140Fragment, passing it the IMEI and the from and to strings from the
 * launching intent under the same keys.
 */
package welratec.trakzee.reports.sendcommandais140

import android.os.Bundle

import androidx.fragment.app.Fragment

import welratec.trakzee.R
import welratec.trakzee.databinding.ActivitySendCommandHistoryAis140Binding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class SendCommandHistoryAIS140Activity : BaseActivity<ActivitySendCommandHistoryAis140Binding>(ActivitySendCommandHistoryAis140Binding::inflate){
    /**
     * The lazy values read the intent on first use in onCreate; a missing extra becomes 0 or "".
     */
    private val imeiNo by lazy { intent.getLongExtra("imeiNo",0) }
    private val fromDate by lazy { intent.getStringExtra("from") ?: "" }
    private val toDate by lazy { intent.getStringExtra("to") ?: "" }

    override fun getDefaultActionItem() = UserActionItem("Send Command History AIS140")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(getString(R.string.send_command_history_ais140))

        val bundle = Bundle()
        bundle.putLong("imeiNo", imeiNo)
        bundle.putString("from", fromDate)
        bundle.putString("to", toDate)
        val fragment: Fragment = SendCommandHistoryAIS140Fragment()
        fragment.arguments = bundle
        // replace runs on every onCreate, so a recreated activity gets a new fragment built again
        // from the intent.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
