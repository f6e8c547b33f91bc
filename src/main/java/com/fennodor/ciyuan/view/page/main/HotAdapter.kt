/*
 * Binds a ranked list of HotData into hot_item rows, showing each row's one-based rank beside its
 * title. The list is replaced wholesale through setItems, and a row tap passes the HotData at that
 * row to the listener set with setOnItemClickListener.
 */
package com.fennodor.ciyuan.view.page.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.model.entity.response.HotData

class HotAdapter: RecyclerView.Adapter<HotAdapter.ViewHolder>() {

    /**
     * Public and mutable; changes made here directly aren't announced to the RecyclerView, whereas
     * setItems does notify.
     */
    val items = ArrayList<HotData>()
    private var onItemClickListener: ((HotData) -> Unit) ?= null

    class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view){
        val rankText: TextView = view.findViewById(R.id.rank_num)
        val titleText: TextView = view.findViewById(R.id.title)

        companion object{
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hot_item,parent,false))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 shows 1, position 9 shows 10.
        holder.rankText.text = (position + 1).toString()
        when(position){
            0 ->{
                holder.rankText.setBackgroundColor(holder.itemView.context.getColor(R.color.red))
                holder.rankText.setTextColor(holder.itemView.context.getColor(R.color.white))
            }
            1 ->{
                holder.rankText.setBackgroundColor(holder.itemView.context.getColor(R.color.orange))
                holder.rankText.setTextColor(holder.itemView.context.getColor(R.color.white))
            }
            2 ->{
                holder.rankText.setBackgroundColor(holder.itemView.context.getColor(R.color.yellow))
                holder.rankText.setTextColor(holder.itemView.context.getColor(R.color.white))
            }
            else ->{
                holder.rankText.setBackgroundColor(holder.itemView.context.getColor(R.color.pressBackgroundColor))
                holder.rankText.setTextColor(holder.itemView.context.getColor(R.color.colorText1Light))
            }
        }
        holder.titleText.text = items[position].title
        // The lambda captures the position at bind time, and dispatchClick looks that index up in
        // items when tapped.
        holder.itemView.setOnClickListener {
            dispatchClick(position,it)
        }
    }

    private fun dispatchClick(position:Int,view: View){
        onItemClickListener?.invoke(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(list: List<HotData>){
        items.clear()
        items.addAll(list)
        // Rebinds every visible row, so ranks and top-three colors are recomputed from the new
        // order.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(clickListener: (HotData) -> Unit){
        onItemClickListener = clickListener
    }
}
