/*
 * Backs a multi-select list of SpinnerItem rows, where the item whose spinnerId is "0" acts as an
 * "all" entry. The checked state lives on the items in originalItems. Clicks in bindItem and the
 * setCheckedIds methods change that state. The getter methods then read it back as counts, lists
 * or comma-joined strings.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayMultiselectionDialogItemBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class MultiSelectionAdapter(mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LayMultiselectionDialogItemBinding>(LayMultiselectionDialogItemBinding::inflate) {
    private val mContext: Context = mContext
    private var checkedIds: String? = ""

    /**
     * True when every item other than id "0" is checked, and also true for an empty list.
     */
    private val isSelectAllChecked: Boolean
        get() {
            for (item in originalItems) {
                if (!item.spinnerId.equals("0", ignoreCase = true) && !item.isChecked) return false
            }
            return true
        }

    fun setItemsAndCheckIds(list: ArrayList<SpinnerItem>, checkId: String) {
        checkedIds = checkId
        setItems(list)
        notifyDataSetChanged()
    }

    /**
     * With false, the loop stops at a checked "0" item and appends it. Checked items 0, 5 and 7 in
     * that order give "0", but 5 then 0 gives "5,0" with no more ids after it. With true, it joins
     * every checked id, including "0".
     */
    fun getCheckedIdsString(isCheckIds: Boolean): String {
        val stringBuilder = StringBuilder()
        if (!isCheckIds) {
            for (item in originalItems) {
                if (item.spinnerId.equals("0", ignoreCase = true) && item.isChecked) {
                    stringBuilder.append(item.spinnerId)
                    break
                } else if (item.isChecked) {
                    val formattedID =
                        if ((stringBuilder.isNotEmpty())) "," + item.spinnerId else item.spinnerId
                    stringBuilder.append(formattedID)
                }
            }
        } else {
            for (item in originalItems) {
                if (item.isChecked) {
                    val formattedID =
                        if ((stringBuilder.isNotEmpty())) "," + item.spinnerId else item.spinnerId
                    stringBuilder.append(formattedID)
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * The count includes the "0" item when it is checked.
     */
    fun getCheckedCount(): Int {
        var count = 0
        for (item in originalItems) {
            if (item.isChecked) ++count
        }
        return count
    }

    fun getCheckedIdList(): ArrayList<String> {
        val list = ArrayList<String>()
        for (item in originalItems) {
            if (item.isChecked) list.add(item.spinnerId)
        }
        return list
    }

    fun getCheckedTextList(): ArrayList<String> {
        val list = ArrayList<String>()
        for (item in originalItems) {
            if (item.isChecked) list.add(item.spinnerText)
        }
        return list
    }

    /**
     * Uses the same stop-at-checked-"0" rule as getCheckedIdsString(false), but it joins display
     * texts instead of ids.
     */
    fun getCheckedTextsString(): String {
        val stringBuilder = StringBuilder()
        for (item in originalItems) {
            if (item.spinnerId.equals("0", ignoreCase = true) && item.isChecked) {
                stringBuilder.append(item.spinnerText)
                break
            } else if (item.isChecked) {
                val formattedID =
                    if ((stringBuilder.isNotEmpty())) "," + item.spinnerText else item.spinnerText
                stringBuilder.append(formattedID)
            }
        }
        return stringBuilder.toString()
    }


    override fun bindItem(
        binding: LayMultiselectionDialogItemBinding,
        item: SpinnerItem,
        position: Int
    ) {
        binding.textView.text = item.spinnerText
        binding.checkBox.isChecked = item.isChecked

        // An imageId of 0 removes the image and frees its space. An imageId of -1 hides the image
        // but keeps its space, so the rows stay aligned.
        if (item.imageId == 0) {
            binding.imageView.visibility = View.GONE
            binding.imageView.setImageResource(0)
        } else if (item.imageId == -1) {
            binding.imageView.visibility = View.INVISIBLE
        } else {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(item.imageId)
        }

        // The clicked item is toggled first, so isSelectAllChecked sees its new state. Clicking
        // the "0" item copies its state onto every item. Clicking any other item recomputes only
        // items whose text is "All" or matches the string resource.
        binding.root.setOnClick {
            binding.checkBox.isChecked = !item.isChecked
            item.isChecked = !item.isChecked
            for (item1 in originalItems) {
                if (item.spinnerId.equals("0", ignoreCase = true)) {
                    item1.isChecked = binding.checkBox.isChecked
                } else if (item1.spinnerText.equals("All", ignoreCase = true)
                    || (item1.spinnerText == mContext.getString(R.string.Dk))
                ) {
                    item1.isChecked = isSelectAllChecked
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Only the exact string "0" checks everything. "0,5" checks just the items with ids 0 and 5.
     * The split drops trailing empty parts, so "3,4," becomes 3 and 4. A null value leaves every
     * check as it was but still refreshes the list.
     */
    fun setCheckedIds(checkId: String?) {
        checkedIds = checkId
        if (checkId != null) {
            val values = checkId.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val ids = values.toList()
            for (item in originalItems) {
                if (checkId.equals("0", ignoreCase = true)) {
                    item.isChecked = true
                } else {
                    item.isChecked = ids.contains(item.spinnerId)
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Unlike setCheckedIds, a "0" anywhere in the list checks every item, so "5,0" selects all of
     * them.
     */
    fun setCheckedIdsAndAll(checkId: String?) {
        checkedIds = checkId
        if (checkId != null) {
            val values = checkId.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val ids = values.toList()
            for (item in originalItems) {
                if (ids.contains("0")) {
                    item.isChecked = true
                } else {
                    item.isChecked = ids.contains(item.spinnerId)
                }
            }
        }
        notifyDataSetChanged()
    }
}
