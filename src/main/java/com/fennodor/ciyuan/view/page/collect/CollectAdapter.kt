/*
 * Shows collect entries in a RecyclerView, each with an icon, title, url and a select marker.
 * setItems replaces the whole list and redraws every row. Binding casts each entry to CollectData,
 * so the list may only hold that type. Clicking a row in editor mode flips the entry's selected
 * flag and redraws that row. Otherwise the click clears the flag. In both cases the entry is then
 * passed to the registered click listener.
 */
package com.fennodor.ciyuan.view.page.collect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.model.entity.bean.CollectData
import app.util.decodeBitmap

class CollectAdapter : RecyclerView.Adapter<CollectAdapter.ViewHolder>() {
    /**
     * The list is typed as Any but read back as CollectData in onBindViewHolder, so any other
     * element type throws ClassCastException there.
     */
    private val items = mutableListOf<Any>()

    fun setItems(items: List<Any>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen until setItems is called again.
        this.items.clear()
        this.items.addAll(items)
        // This is a full refresh, so every visible row is rebound.
        notifyDataSetChanged()
    }

    private var onItemClickListener: ((CollectData) -> Unit)? = null
    fun setOnItemClickListener(onClick: (CollectData) -> Unit) {
        this.onItemClickListener = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] as CollectData
        holder.titleView.text = item.title
        holder.urlView.text = item.url
        // Selection is shown through the ImageView's selected state, not through a checkable
        // widget.
        holder.checkBox.isSelected = item.selected
        // The marker is visible only in editor mode, and GONE also removes its space from the row.
        if(item.editor) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }
        // The icon is decoded on every bind. A null icon clears the image, so a recycled row does
        // not keep the previous entry's picture.
        holder.iconView.setImageBitmap(if(item.icon!= null) item.icon!!.decodeBitmap() else null)
        // The listener captures this item and position at bind time.
        holder.itemView.setOnClickListener {
            if(item.editor) {
                // 编辑模式 更新选中状态
                item.selected = !item.selected
                // Only this row is rebound, so its marker shows the new flag.
                notifyItemChanged(position)
            }else {
                // 取消选中状态
                item.selected = false
            }
            // The listener is called after the flag changes, so it sees the updated selected
            // value.
            onItemClickListener?.invoke(item)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: ImageView = itemView.findViewById(R.id.holder_collect_item_select)
        val iconView: ImageView = itemView.findViewById(R.id.holder_collect_item_icon)
        val titleView: TextView = itemView.findViewById(R.id.holder_collect_item_title)
        val urlView: TextView = itemView.findViewById(R.id.holder_collect_item_url)

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView adds the view itself. The parent is
                // passed only for its layout params.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holer_collect_item, parent, false)
                return ViewHolder(itemView)
            }
        }
    }
}
