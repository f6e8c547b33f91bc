/*
 * Shows history entries in a RecyclerView. Each row binds a title, a url, a decoded icon bitmap
 * and a selection checkbox that is shown only while the entry is in editor mode. The adapter keeps
 * its own list of the items, which setItems replaces wholesale. A row tap either toggles selection
 * (in editor mode) or clears it, then passes the entry to the single registered listener.
 */
package com.fennodor.ciyuan.view.page.collect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.model.entity.bean.HistoryData
import app.util.decodeBitmap

/**
 * 历史记录页面列表适配器
 */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    /**
     * Holds the same HistoryData objects as the list that was passed in, so toggling selected on a
     * row changes the object the caller holds.
     */
    private val items = arrayListOf<HistoryData>()
    private var onItemClickListener: ((HistoryData) -> Unit)? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        holder.titleView.text = data.title
        holder.urlView.text = data.url
        // A null icon gives a null bitmap, which clears the image from any reused view.
        holder.icon.setImageBitmap(data.icon?.decodeBitmap())
        holder.selectIcon.isSelected = data.selected
        if (data.editor) {
            holder.selectIcon.visibility = View.VISIBLE
        } else {
            holder.selectIcon.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // In editor mode the tap flips selection and rebinds only this row; outside editor
            // mode, selection is forced off. The listener runs in both cases.
            if (data.editor) {
                data.selected = !data.selected
                notifyItemChanged(position)
            } else {
                data.selected = false
            }
            onItemClickListener?.invoke(data)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder.create(parent)
    }

    /**
     * Copies the references into the adapter's list and redraws every row.
     */
    fun setItems(list: List<HistoryData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onClick: (HistoryData) -> Unit) {
        this.onItemClickListener = onClick
    }

    override fun getItemCount() = items.size

    class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
        val selectIcon: ImageView = view.findViewById(R.id.selectIcon)
        val icon: ImageView = view.findViewById(R.id.icon)
        val titleView: TextView = view.findViewById(R.id.titleView)
        val urlView: TextView = view.findViewById(R.id.urlView)

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_historys, parent, false)
                )
            }
        }
    }
}
