/*
 * A dialog that must not be cancelled by an outside touch, where the user builds a list of phone
 * numbers (SMS mode) or email addresses. Each entry is typed into the search field and validated
 * before it joins the adapter list, and tapping a row removes it. The Done menu item copies the
 * adapter items into checkedItems, sends them and a short summary to the integration, and
 * dismisses. Close and back put checkedItems back into the adapter, which drops any edits made
 * since the last Done. Call setSMS before show, because show sets the hint and input type from the
 * mode.
 */
package welratec.trakzee.widget

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.AlertAddActionAdapter
import welratec.trakzee.databinding.LayDialogAddDataBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogAddDataIntegration

class AddDataDialog(private val context: Context, theme: Int) : AppCompatDialog(context, theme) {
    private val binding: LayDialogAddDataBinding = LayDialogAddDataBinding.inflate(LayoutInflater.from(context))
    private var smsMode: Boolean = false
    var adapter: AlertAddActionAdapter? = null
        private set

    /**
     * Last list confirmed with Done. Close and back copy it back into the adapter, so it is the
     * list that survives a cancelled edit.
     */
    val checkedItems: ArrayList<String> = ArrayList()
    private var integration: DialogAddDataIntegration? = null

    init {
        // An outside touch cannot cancel the dialog. It closes only through Done, the toolbar
        // navigation or the back key, and each of these goes through dismiss.
        setCancelable(false)
        setContentView(binding.root)
        initEvents()
    }

    private fun initEvents() {
        binding.actionButton.setOnClickListener { view -> handleAddClick(context, view) }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { view -> handleCloseClick(view) }
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_add_data)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item -> handleMenuItemClick(item) }
        adapter = AlertAddActionAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Tapping a row deletes it at once, with no confirmation, and scrolls to the index it had.
        adapter?.setOnItemClickListener { i ->
            adapter?.removeAt(i)
            binding.recyclerView.smoothScrollToPosition(i)
        }
    }

    private fun handleAddClick(context: Context, view: View) {
        if (smsMode) {
            val s = binding.searchView.query.toString()

            // Checks run in order: empty, then already in the list, then format. Only a new, valid
            // number is added, and then the field is cleared.
            if (TextUtils.isEmpty(s)) {
                Utility.showShortToast(context, context.getString(R.string.please_enter_mobile_number))
            } else if (adapter?.isItemAdded(s)!!) {
                Utility.showShortToast(context, context.getString(R.string.mobile_number_already_added))
            } else {
                if (Utility.isValidMobileNumber(s)) {
                    adapter?.addItem(s)
                    binding.searchView.setQuery("", false)
                } else {
                    Utility.showShortToast(context, context.getString(R.string.mobile_number_must_be_between_10_to_15))
                }
            }
        } else {
            val s = binding.searchView.query.toString()

            // Only an exactly empty string counts as missing, so input made of spaces reaches the
            // duplicate and email checks.
            if (s.equals("", ignoreCase = true)) {
                Utility.showShortToast(context, context.getString(R.string.please_enter_email))
            } else if (adapter?.isItemAdded(s)!!) {
                Utility.showShortToast(context, context.getString(R.string.email_already_added))
            } else {
                if (Utility.isValidEmail(s)) {
                    adapter?.addItem(s)
                    binding.searchView.setQuery("", false)
                } else {
                    Utility.showShortToast(context, context.getString(R.string.enter_valid_email))
                }
            }
        }
    }

    private fun handleCloseClick(view: View) {
        // Discards unconfirmed adds and removals by restoring the snapshot from the last Done.
        adapter?.setItems(checkedItems)
        dismiss()
    }

    private fun handleMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done && isShowing) {
            binding.searchView.clearFocus()

            // Replaces checkedItems with the current items so that close and back can restore them
            // later.
            val currentItems = ArrayList(adapter?.getItems()!!)
            checkedItems.clear()
            currentItems.forEach {
                checkedItems.add(it)
            }

            if (integration != null) {
                // Both arguments come from the adapter's current items, which were just copied
                // into checkedItems.
                integration?.onDataAdded(adapter?.getItems()!!, formatCheckedItems(adapter?.getItems()!!))
            }

            binding.searchView.setQuery("", true)
            dismiss()
        }

        // Returns false for every item, including Done, so the click is never reported as
        // consumed.
        return false
    }

    /**
     * Builds a short summary. ["a","b","c"] gives "a +2", ["a","b"] gives "a,b", ["a"] gives "a"
     * and an empty list gives "".
     */
    fun formatCheckedItems(checkItemList: ArrayList<String>): String {
        val text: String

        if (checkItemList.size > 2) {
            text = checkItemList[0] + " +" + (checkItemList.size - 1)
        } else {
            val stringBuilder = StringBuilder()
            for (s in checkItemList) {
                var name: String = s
                if (stringBuilder.isNotEmpty()) {
                    name = ",$name"
                }
                stringBuilder.append(name)
            }
            text = stringBuilder.toString()
        }

        return text
    }

    fun setSMS(enable: Boolean) {
        smsMode = enable
    }

    fun setIntegration(integration: DialogAddDataIntegration) {
        this.integration = integration
    }

    fun setDialogTitle(title: String) {
        binding.toolbarBack.toolbar.title = title
    }

    /**
     * Every closing path ends here, so the query is cleared and the keyboard hidden whichever way
     * the dialog closes.
     */
    override fun dismiss() {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.actionButton)
        super.dismiss()
    }

    override fun onBackPressed() {
        adapter?.setItems(checkedItems)
        dismiss()
        super.onBackPressed()
    }

    /**
     * The hint and input type are applied on each show, so a setSMS change takes effect the next
     * time the dialog opens.
     */
    override fun show() {
        super.show()

        if (smsMode) {
            binding.searchView.queryHint = context.getString(R.string.enter_mobile_number)
            binding.searchView.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.searchView.queryHint = context.getString(R.string.enter_email)
            binding.searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        binding.recyclerView.smoothScrollToPosition(0)
    }
}
