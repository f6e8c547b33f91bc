/*
 * Lists search-history strings in a RecyclerView. setItems replaces a private copy and redraws
 * every row. Each bound row shows one string and, when tapped, hands that same string to listener.
 */
package com.fennodor.ciyuan.view.page.main.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennodor.ciyuan.R

class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {
    private val items = ArrayList<String>()
    /**
     * Defaults to a no-op, so taps before setOnItemClickListener is called do nothing.
     */
    var listener: ((String) -> Unit) = {}

    /**
     * The items are copied, so later changes to the caller's list are not shown until setItems is
     * called again.
     */
    fun setItems(list: ArrayList<String>) {
        items.clear()
        items.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = items[position]
        // The click handler reads items at the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            listener(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // ViewHolder for RecyclerView items
    class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

        val textView: TextView = view.findViewById(R.id.item_title)

        companion object {
            // attachToRoot is false because RecyclerView adds the row view itself.
            fun create(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.history_item, parent, false)
                return ViewHolder(view)
            }
        }
    }
}
