/*
 * Shows a searchable list of SpinnerItem choices in a dialog and reports a single pick to a
 * DialogSelectionIntegration. setItems loads the list, records the preselected id and builds an
 * id-to-text map. Tapping an item confirms the choice, writes it back into selectedId and
 * dismisses. The toolbar's navigation icon and Back instead restore the last stored id in the
 * adapter before closing. Optional row buttons either forward to infoClickCallback or play a
 * bundled sound through a single MediaPlayer, which is stopped before each new sound and on
 * dismiss.
 */
package welratec.trakzee.widget

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.LayDialogMultiSelectionBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem
import java.util.Hashtable
import java.util.Locale

class SingleSelectionDialog : AppCompatDialog {

    constructor(context: Context, theme: Int) : super(context, theme) {
        this.context = context
        binding = LayDialogMultiSelectionBinding.inflate(
            LayoutInflater.from(context)
        )
        setCancelable(false)
        setContentView(binding.root)

        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            if (selectedId != null && adapter != null) {
                adapter!!.setSelectedId(selectedId!!)
            }
            dismiss()
        }
        adapter = SingleSelectionAdapter(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        adapter?.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
            override fun apply(item: SpinnerItem): String {
                return item.spinnerText
            }
        })
        adapter?.setItemClickListener(object : SingleSelectionAdapter.OnItemClickListener {
            override fun onItemClick(selectedValue: String) {
                confirmSelection()
            }
        })

        // The listener is read at click time. It is null, and the button does nothing, unless the
        // three-argument constructor was used.
        binding.actionButton.setOnClickListener {
            qrScanListener?.onScanRequested()
        }
    }

    constructor(
        context: Context,
        theme: Int,
        qrCodeScanButtonClickListener: QrCodeScanButtonClickListener
    ) : this(context, theme) {
        this.qrScanListener = qrCodeScanButtonClickListener
    }

    /**
     * Property initializers below run before either constructor body, so the adapter and listener
     * assigned there are not reset to null.
     */
    private val context: Context
    private val binding: LayDialogMultiSelectionBinding
    var integration: DialogSelectionIntegration? = null
    var headerText: String? = null

    var searchEnabled = false
    private var mediaPlayer: MediaPlayer? = null
    var infoClickCallback: ((SpinnerItem) -> Unit)? = null
    private var selectedId: String? = ""
    private var filterMap = Hashtable<Int, Int>()
    private val spinnerTextMap = Hashtable<String, String>()
    var checkedState: Pair<Boolean, String> = Pair(false, "")

    fun setFilterMap(filterMap: Hashtable<Int, Int>) {
        this.filterMap = filterMap
    }

    fun interface QrCodeScanButtonClickListener {
        fun onScanRequested()
    }

    private var qrScanListener: QrCodeScanButtonClickListener? = null
    var adapter: SingleSelectionAdapter? = null
        private set

    /**
     * Without an integration this only dismisses. Otherwise it needs the adapter to report a
     * non-null selected id. It stores that id so a later Back keeps it, and passes it with the
     * adapter's text to the integration.
     */
    private fun confirmSelection() {
        if (integration != null) {
            selectedId = adapter?.getSelectedId()
            if (adapter != null) adapter!!.setSelectedId(selectedId!!)
            integration!!.onItemSelected(selectedId!!, adapter!!.getSelectedText())
        }
        dismiss()
    }

    private inner class MySearchChangeListener internal constructor() :
        SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            try {
                adapter!!.filter.filter(newText)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            adapter!!.filter.filter(query)
            binding.searchView.clearFocus()
            return true
        }
    }

    /**
     * MediaPlayer.create returns null when the resource cannot be played, and then nothing starts.
     * When playback completes, the adapter's selection is cleared.
     */
    private fun playSound(uri: Uri?) {
        mediaPlayer = MediaPlayer.create(context, uri)
        mediaPlayer?.start()
        mediaPlayer?.setOnCompletionListener {
            adapter?.clearSelection()
        }
    }

    /**
     * release frees the player, so the field is nulled. Because it runs before every new sound, at
     * most one player is alive at a time.
     */
    private fun stopSound() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    //set all item in spinner
    fun setItems(items: ArrayList<SpinnerItem>, checkId: String) {
        // Scrolling matches checkId ignoring case, but the map below is keyed by the exact
        // spinnerId. So checkId "ab" scrolls to an item with id "AB" while finalSelectedId still
        // returns "". Hashtable rejects null ids or texts, and a duplicate id keeps the last
        // item's text.
        selectedId = checkId
        adapter?.setItems(items, checkId)
        for (i in items.indices) {
            if (items[i].spinnerId.equals(checkId, ignoreCase = true)) {
                binding.recyclerView.scrollToPosition(i)
                break
            }
        }
        spinnerTextMap.clear()
        for (SpinnerItem in items) spinnerTextMap[SpinnerItem.spinnerId] = SpinnerItem.spinnerText
    }

    fun hideSearch() {
        binding.searchView.visibility = View.GONE
    }

    /**
     * Returns selectedId only when it is non-empty and is one of the loaded ids. Otherwise,
     * including before any items are set, it returns an empty string.
     */
    val finalSelectedId: String
        get() {
            var activeId = ""
            if (spinnerTextMap.size > 0) {
                if (!(selectedId == null || selectedId.equals(
                        "",
                        ignoreCase = true
                    )) && spinnerTextMap.containsKey(selectedId)
                ) {
                    activeId = selectedId!!
                }
            }
            return activeId
        }


    fun setInfoButtonVisible(isVisible: Boolean) {
        adapter?.setInfoVisible(isVisible)
        // infoClickCallback is read when a row reports the click, so it can be assigned after this
        // call.
        adapter?.setItemSelectedCallback { selectedValue ->
            infoClickCallback?.invoke(selectedValue)
        }
    }

    fun setPlayButtonVisible(isVisible: Boolean) {
        adapter?.setSelectionVisible(isVisible)
        adapter?.setPlayPauseClickListener(object : SingleSelectionAdapter.OnPlayPauseClickListener {
            override fun onPlayPause(selectedId: String, selectedValue: String, isPlay: Boolean) {
                // Create the URI for played sound audio file
                val packageName = context.packageName
                // The item's value, lowercased, names a raw resource of this package, so a value
                // of "Alarm" plays raw/alarm.
                val audioUri =
                    Uri.parse("android.resource://$packageName/raw/${selectedValue.lowercase(Locale.getDefault())}")

                if (isPlay) {
                    stopSound()
                    playSound(audioUri)
                } else {
                    stopSound()
                }
            }

        })
    }

    fun getSelectedText(): String {
        var text = ""
        if (!spinnerTextMap.isEmpty()) {
            if (selectedId != null && !selectedId!!.equals("", ignoreCase = true) && spinnerTextMap.containsKey(selectedId)) {
                text = spinnerTextMap[selectedId].toString()
            }
        }
        return text
    }

    fun clearSelection() {
        stopSound()
        adapter?.setActiveId("-1")
        adapter?.notifyDataSetChanged()
    }

    fun setSelectedId(checkId: String) {
        selectedId = checkId
        adapter?.setSelectedId(checkId)
    }

    fun setDialogTitle(title: String) {
        binding.toolbarBack.toolbar.title = title
    }

    fun setQrScanVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }
    }

    override fun dismiss() {
        // Clearing a non-empty query passes the empty text to onQueryTextChange, which resets the
        // filter before the next showing. The sound is stopped before the window closes.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.recyclerView)
        stopSound()
        super.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Like the toolbar's navigation icon, Back restores the last confirmed or preset id in the
        // adapter, discarding an unconfirmed tap, and then dismisses.
        if (selectedId != null && adapter != null) {
            adapter!!.setSelectedId(selectedId!!)
        }
        dismiss()
    }

    companion object

}
