/*
 * Shows a list of FragmentPagerData entries, each row with an icon, a title and a delete button,
 * and reports taps and deletions to its owner through two callback properties. setItems replaces
 * the whole list, and binding copies each entry's isSelected onto the row's views. A delete
 * removes the entry from the adapter's own list and notifies RecyclerView before the owner's
 * delete callback receives the removed index. Both listener setters must be called before any row
 * is tapped, because the callbacks are lateinit and reading them unset throws.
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

class FragmentLinearAdapter : RecyclerView.Adapter<FragmentLinearAdapter.ViewHolder>() {
    /**
     * The adapter's own list: setItems copies entries into it, so later changes to the caller's
     * list do not show here until setItems is called again.
     */
    private var items = mutableListOf<FragmentPagerData>()
    lateinit var callBack: (Int, FragmentPagerData) -> Unit
    lateinit var deleteCallBack: (Int) -> Unit

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        holder.icon.setImageBitmap(data.icon)
        holder.title.text = data.title

        // The same flag goes on the title, container and icon, so any state-dependent styling of
        // those views follows the entry's selection.
        holder.title.isSelected = data.isSelected
        holder.container.isSelected = data.isSelected
        holder.icon.isSelected = data.isSelected
        holder.icon.setImageBitmap(data.icon)
        holder.itemView.setOnClickListener {
            // Sends the holder's current adapter position rather than the bound position, so a tap
            // after earlier removals still reports the right index; data is the entry captured at
            // bind time.
            callBack?.invoke(holder.adapterPosition, data)
        }
        holder.deleteView.setOnClickListener {
            // The bound position goes stale once earlier items have been removed
            val current = holder.adapterPosition
            // The selected item and the last remaining item cannot be deleted
            if (current == RecyclerView.NO_POSITION || items[current].isSelected || items.size == 1)
                return@setOnClickListener
            // The entry is removed before notifyItemRemoved so getItemCount already matches the
            // notification; deleting the third of five rows passes 2 to the callback and leaves
            // four rows.
            items.removeAt(current)
            notifyItemRemoved(current)
            deleteCallBack?.invoke(current)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    /**
     * Clears and refills in place, then redraws every row because no finer change information is
     * available.
     */
    fun setItems(list: List<FragmentPagerData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = itemView.findViewById(R.id.container)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val deleteView: ImageView = itemView.findViewById(R.id.delete)

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_linear_fragment, parent, false)
                return ViewHolder(view)
            }
        }
    }

    fun setOnDeleteListener(callback: ((Int) -> Unit)) {
        deleteCallBack = callback
    }

    fun setOnItemClickListener(callback: (Int, FragmentPagerData) -> Unit) {
        this.callBack = callback
    }
}
