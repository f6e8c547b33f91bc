/*
 * Binds each tab's icon and title into item_fragment rows from the mutable items list. That list
 * has no setter helper, so callers that replace or edit it must notify the adapter themselves.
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

class FragmentAdapter : RecyclerView.Adapter<FragmentAdapter.ViewHolder>() {

    /**
     * The list is held by reference, so later outside edits to it show up only after the adapter
     * is notified.
     */
    var items: MutableList<FragmentPagerData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The icon is passed straight to setImageBitmap, and a null icon leaves the image empty.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.iconView.setImageBitmap(item.icon)
        holder.titleView.text = item.title
        holder.closeView.setOnClickListener {

        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * Inflating with attachToRoot false lets the RecyclerView attach the row and apply its
             * layout params.
             */
            fun create(parent: ViewGroup): ViewHolder { return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fragment, parent, false))}
        }

        val container: ConstraintLayout = itemView.findViewById(R.id.itemLayout)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val closeView: ImageView = itemView.findViewById(R.id.delete)

    }

}
