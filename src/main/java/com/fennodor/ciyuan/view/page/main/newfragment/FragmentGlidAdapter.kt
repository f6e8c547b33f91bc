/*
 * Grid adapter for open fragments that shows each one's icon, title and screenshot and marks the
 * selected entry. setItems copies the given list and fully refreshes the grid. Item taps report
 * the current position and item, while delete taps remove the row locally before reporting its
 * index. Both listeners must be set before the user taps a row.
 */
package com.fennodor.ciyuan.view.page.main.newfragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.model.entity.bean.FragmentPagerData

class FragmentGlidAdapter : RecyclerView.Adapter<FragmentGlidAdapter.ViewHolder>() {

    val items: MutableList<FragmentPagerData> = ArrayList()

    /**
     * Called on item tap, and must be set through setOnItemSelectedListener before the first tap.
     */
    private lateinit var callBack: (Int, FragmentPagerData) -> Unit


    /**
     * Copying into the adapter's own list means later changes to the caller's list do not affect
     * the grid until setItems is called again.
     */
    fun setItems(list: List<FragmentPagerData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.iconView.setImageBitmap(item.icon)
        holder.titleView.text = item.title
        // The title, container and icon all take item.isSelected, so the current fragment's row is
        // drawn in its selected state.
        holder.titleView.isSelected = item.isSelected
        holder.container.isSelected = item.isSelected
        holder.iconView.isSelected = item.isSelected

        // A null icon falls back to the ic_browser drawable, replacing the empty bitmap set above.
        if(item.icon == null) {
            holder.iconView.setImageResource(R.drawable.ic_browser)
        } else holder.iconView.setImageBitmap(item.icon)

        holder.screenView.setImageBitmap(item.screen)

        holder.itemView.setOnClickListener {
            // The position is read at click time, so it accounts for rows removed since this
            // holder was bound.
            callBack.invoke(holder.absoluteAdapterPosition, item)
        }

        holder.deleteButton.setOnClickListener {
            try {
                // If the holder has lost its position, the index is -1, the lookup throws, and the
                // catch ends the tap with nothing removed.
                val current = holder.absoluteAdapterPosition
                // The selected row and the last remaining row cannot be deleted. For example, with
                // three rows and row 1 selected, deleting row 1 does nothing, while deleting row 2
                // removes it and reports index 2.
                if (items[current].isSelected || items.size == 1) return@setOnClickListener
                items.removeAt(current)
                notifyItemRemoved(current)
                deleteCallBack.invoke(current)
            } catch (e: Exception) { }
        }
    }

    /**
     * Receives the removed index only after the row has left this adapter's list.
     */
    private lateinit var deleteCallBack: (Int) -> Unit

    fun setOnDeleteListener(callBack: (Int) -> Unit) {
        deleteCallBack = callBack
    }

    fun setOnItemSelectedListener(callBack: (Int, FragmentPagerData) -> Unit) {
        this.callBack = callBack
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(parent: ViewGroup): ViewHolder { return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_newfragment_glid, parent, false))}
        }

        val container: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val deleteButton: ImageView = itemView.findViewById(R.id.delete)
        val screenView: ImageView = itemView.findViewById(R.id.screen)
    }

}
