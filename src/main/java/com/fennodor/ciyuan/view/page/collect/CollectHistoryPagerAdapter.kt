package com.fennodor.ciyuan.view.page.collect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CollectHistoryPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Each fragment is built anew whenever the pager asks for it; index 0 is collect and 1 is
     * history, matching the activity's tab positions.
     */
    private val fragments: List<() -> Fragment> = listOf(
        ::CollectFragment,
        ::HistoryFragment
    )

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]()
}
