/*
 * Wraps one table item view for a RecyclerView adapter and adds no behaviour of its own.
 */
package com.welratec.report.overview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
