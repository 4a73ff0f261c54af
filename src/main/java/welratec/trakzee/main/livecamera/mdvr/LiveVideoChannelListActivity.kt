/*
 * Lists the camera channels passed in by the caller and returns the user's selection as the
 * activity result. The system back button and both toolbar items all go through one
 * OnBackPressedCallback. The confirmSelection flag, set by the toolbar item just before the call,
 * decides whether the callback checks the selection and sets a result or simply finishes. The
 * adapter is only created when the list is non-empty, which is why the callback checks the list
 * size before it touches the adapter.
 */
package welratec.trakzee.main.livecamera.mdvr

import welratec.trakzee.models.VideoData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.adapter.LiveVideoChannelListAdapter
import welratec.trakzee.databinding.ActivityLiveStreamingChannelBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class LiveVideoChannelListActivity :
    BaseActivity<ActivityLiveStreamingChannelBinding>(ActivityLiveStreamingChannelBinding::inflate) {

    private lateinit var channelListAdapter: LiveVideoChannelListAdapter
    private var liveVideoList: ArrayList<VideoData> = arrayListOf()
    /**
     * Set to true only by the done item; the system back press and the home button run with it
     * false, so they finish without a result.
     */
    private var confirmSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.status_bar)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setActionBarTitle(getString(R.string.channels))

        intent.extras?.let {
            liveVideoList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The Tiramisu overload only checks the raw ArrayList class, so the element
                    // type is not verified at this point.
                    intent.getSerializableExtra(
                        "liveVideoList",
                        ArrayList::class.java
                    ) as ArrayList<VideoData>?
                } else {
                    @Suppress("DEPRECATION") intent.getSerializableExtra("liveVideoList") as? ArrayList<VideoData>
                }
                    ?: arrayListOf()
        }

        // Starts from the list layout and switches to the no-data view when the list is empty; in
        // that case setupChannelList is skipped and the lateinit adapter is never assigned.
        binding.layNoData.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        if (liveVideoList.size == 0) {
            binding.layNoData.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            setupChannelList()
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Enabled from creation, so it takes over every back press for this activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!confirmSelection) {
                confirmSelection = false
            } else {
                // nothing to confirm without channels
                if (liveVideoList.size <= 0) {
                    confirmSelection = false
                    return
                }
                // Only the first part of the selection pair is checked for emptiness; the second
                // part is what goes back to the caller.
                if (channelListAdapter.getSelectedChannels().first.isEmpty()) {
                    confirmSelection = false
                    showShortToast(getString(R.string.select_at_least_one_channel))
                    return
                }
                val intent = Intent()
                intent.putExtra(
                    "channelList", channelListAdapter.getSelectedChannels().second
                )
                // The caller receives the custom result code 1001 together with the "channelList"
                // extra.
                setResult(1001, intent)
            }
            finish()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Both items reuse the back callback, so leaving the screen follows a single path whether
        // the user taps home, taps done or presses back.
        when (item.itemId) {
            android.R.id.home -> {
                confirmSelection = false
                backPressedCallback.handleOnBackPressed()
            }

            R.id.action_done -> {
                confirmSelection = true
                backPressedCallback.handleOnBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupChannelList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        channelListAdapter =
            LiveVideoChannelListAdapter(this@LiveVideoChannelListActivity)
        binding.recyclerView.adapter = channelListAdapter
        channelListAdapter.setVideoList(liveVideoList)
    }


    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Channel List Screen Live Video")

}
