/*
 * Builds the support screen's tab list once from session flags and the user level. The same list
 * then feeds the pager adapter and TabLayoutMediator, so tabs, pages and titles line up by index.
 * Chat appears when the chatbot flag is on. Tickets appears for level-2 users with a positive
 * HubSpot id and for any level above 2. Support appears only above level 2. Changing page retitles
 * the toolbar and flattens the action bar on the tickets tab.
 */
package welratec.trakzee.main.hubspot

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import welratec.trakzee.R
import welratec.trakzee.adapter.SupportPagerAdapter
import welratec.trakzee.databinding.LaySupportActivityBinding
import welratec.trakzee.fragment.setting.ChatFragment
import welratec.trakzee.fragment.setting.SupportFragment
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class SupportMainActivity : BaseActivity<LaySupportActivityBinding>(LaySupportActivityBinding::inflate) {

    override fun getDefaultActionItem() = UserActionItem("Support Screen")

    /**
     * Each entry holds a title, an icon resource and its page fragment. Insertion order fixes tab
     * positions, and each fragment instance is created once here.
     */
    private val tabItems = ArrayList<Triple<String, Int, Fragment>>()

    private fun setupTabs() {

        if (sessionHelper.isShowChatbot())
            tabItems.add(Triple(getString(R.string.chat), R.drawable.ic_chat, ChatFragment()))

        // Tickets are kept in HubSpot; level-2 users need the account's HubSpot id (fetched at login).
        if (sessionHelper.getHubspotId() > 0 || sessionHelper.userLevel > 2) {
            // Level-2 users see Tickets only with a positive HubSpot contact id, since new tickets
            // are associated with that id. Higher levels skip that check.
            if (sessionHelper.userLevel == 2) {
                if (sessionHelper.getHubspotId() > 0)
                    tabItems.add(Triple(getString(R.string.tickets), R.drawable.ic_ticket, TicketFragment()))
            } else if (sessionHelper.userLevel > 2)
                tabItems.add(Triple(getString(R.string.tickets), R.drawable.ic_ticket, TicketFragment()))
        }

        // Below level 2 the Tickets tab never appears, so a level-1 user sees only Chat, and only
        // when the chatbot is enabled.
        if (sessionHelper.userLevel > 2)
            tabItems.add(Triple(getString(R.string.support), R.drawable.ic_support, SupportFragment()))

        val tabLayout = binding.tabLayout
        // Tab order follows tabItems: Chat, Tickets, Support, with absent entries skipped.
        for (item in tabItems) {
            tabLayout.addTab(tabLayout.newTab().setIcon(item.second).setText(item.first))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setToolbarTitle(getString(R.string.drawer_00002))
        // Must run before the adapter is built, since the adapter, mediator and page callback all
        // read tabItems.
        setupTabs()

        // The adapter receives the same list, so a page position indexes the same entry the
        // mediator and callback read.
        val pagerAdapter = SupportPagerAdapter(this, tabItems)
        binding.viewPager.adapter = pagerAdapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabItems[position].first
            tab.icon = ContextCompat.getDrawable(this, tabItems[position].second)
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The title follows the selected tab, e.g. selecting Tickets sets the toolbar
                // title to the tickets string.
                setToolbarTitle(tabItems[position].first)

                // Compares against the stored fragment instance: TicketFragment gets elevation 0,
                // every other page gets 10.
                val fragment = tabItems[position].third

                // Adjust elevation based on the fragment
                supportActionBar?.setElevation(
                    when (fragment) {
                        is TicketFragment -> 0f
                        else -> 10f
                    }
                )

            }
        })
    }
}
