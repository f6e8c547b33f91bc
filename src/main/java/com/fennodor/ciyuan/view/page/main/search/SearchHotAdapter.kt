/*
 * Lists hot search words in a RecyclerView, each numbered from one. setItems copies the given list
 * and redraws every row. A tapped row passes its bare word, without the number, to the listener,
 * if one is set.
 */
package com.fennodor.ciyuan.view.page.main.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennodor.ciyuan.R

class SearchHotAdapter : RecyclerView.Adapter<SearchHotAdapter.ViewHolder>() {
    private val items = ArrayList<String>()
    /**
     * Stays null until setOnItemClickListener is called; taps are ignored until then.
     */
    private var listener: ((hot: String) -> Unit)? = null

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (hot: String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The number is 1-based, so the word "abc" at position 0 shows as "1.abc".
        holder.textView.text = (position+1).toString()+"."+items[position]
        holder.itemView.setOnClickListener {
            // The listener receives the word alone, without the number prefix shown in the row.
            listener?.invoke(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // ViewHolder for RecyclerView items
    class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.item_title)

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the row when it lays it out.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hot_search_item, parent, false)
                return ViewHolder(view)
            }
        }
    }
}
