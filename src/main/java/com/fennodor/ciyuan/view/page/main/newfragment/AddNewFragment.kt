/*
 * Shows the open fragments of either normal or private browsing as a switchable grid or list, and
 * lets the user pick, delete or add one. It takes MainViewModel from the hosting activity when
 * attached, so it reads and edits the same lists as the main screen. initData fills the tabs,
 * builds the RecyclerView for Settings.fragmentStyle, reloads the list, shows a full-screen ad and
 * then registers the back handler. Taps flip Settings.isPrivateBrowsing or Settings.fragmentStyle
 * and rebuild the view. Selecting, closing and adding are passed to mainFragment, while deletions
 * go to the view model.
 */
package com.fennodor.ciyuan.view.page.main.newfragment

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.mvvm.BaseVMFragment
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.bean.FragmentPagerData
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.main.MainViewModel

import app.log.Logger

class AddNewFragment(val mainFragment: MainFragment) :
    BaseVMFragment<MainViewModel>(), View.OnClickListener {

    private val rootLayout: ConstraintLayout by lazy { findView(R.id.root) }
    private val bottomLayout: ConstraintLayout by lazy { findView(R.id.bottom) }
    val normalTab: TextView by lazy { findView(R.id.normalTab) }
    val privateTab: TextView by lazy { findView(R.id.privateTab) }
    val styleToggle: TextView by lazy { findView(R.id.toggle) }
    private val pager: ViewPager2 by lazy { findView(R.id.pager) }
    val recyclerView: RecyclerView by lazy { findView(R.id.recyclerview) }
    private val container: LinearLayout by lazy { findView(R.id.container) }
    private val headerText: TextView by lazy { findView(R.id.headerText) }
    val closeButton: TextView by lazy { findView(R.id.close) }
    val addButton: TextView by lazy { findView(R.id.add) }

    /**
     * Null while the fragment is detached; once attached, the host must be a MainActivity or the
     * cast throws.
     */
    private val mainActivity get() = if (activity != null) activity as MainActivity else null

    val linearAdapter = FragmentLinearAdapter()
    val glidAdapter = FragmentGlidAdapter()

    override fun initViewModel() {
        if (mainActivity != null) {
            // Scoping the provider to the activity returns the activity's shared MainViewModel
            // instance rather than one private to this fragment.
            viewModel = ViewModelProvider(mainActivity!!)[MainViewModel::class.java]
        } else {
            super.initViewModel()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_new
    }

    override fun initData() {
        refreshTabs()
        setupRecyclerView()
        refreshList()
        Logger.d("initFullScreen init AddNewFragment")
        // Needs an attached activity, because the !! throws when mainActivity is null.
        CYApplication.instance.showFullScreenAd(mainActivity!!)

        // Tying the callback to this fragment's lifecycle removes it automatically once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Only the list matching Settings.isPrivateBrowsing is shown; with private browsing on, the
     * normal block exits via return@let and the private list is loaded instead, and a null list
     * leaves the adapters unchanged.
     */
    fun refreshList() {
        viewModel.getNormalFragments().value?.let {
            if (Settings.isPrivateBrowsing) return@let
            linearAdapter.setItems(it)
            glidAdapter.setItems(it)
            recyclerView.scrollToPosition(0)
            return
        }

        viewModel.getPrivateFragments().value?.let {
            if (!Settings.isPrivateBrowsing) return
            linearAdapter.setItems(it)
            glidAdapter.setItems(it)
            recyclerView.scrollToPosition(0)
            return
        }
    }

    fun refreshTabs() {
        normalTab.isSelected = !Settings.isPrivateBrowsing
        privateTab.isSelected = Settings.isPrivateBrowsing
        // A null current list clears both adapters instead of leaving stale entries.
        linearAdapter.setItems(viewModel.getCurrentFragments().value ?: mutableListOf())
        glidAdapter.setItems(viewModel.getCurrentFragments().value ?: mutableListOf())
    }

    /**
     * Style 0 builds a reversed two-column grid using glidAdapter; any other value builds a
     * reversed list using linearAdapter. The selected list's LiveData value must be non-null, or
     * the !! throws.
     */
    fun setupRecyclerView() {
        if (Settings.fragmentStyle == 0) {
            recyclerView.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false).apply { reverseLayout = true }
            // The same lazily created decoration instance is used here and in
            // removeItemDecoration, so the list layout can detach it.
            recyclerView.addItemDecoration(itemDecoration)
            recyclerView.adapter = glidAdapter
            glidAdapter.setItems((if (Settings.isPrivateBrowsing) viewModel.getPrivateFragments() else viewModel.getNormalFragments()).value!!)
            glidAdapter.setOnItemSelectedListener { position, _ ->
                mainFragment.selectTab(position)
            }

            glidAdapter.setOnDeleteListener {
                // The index comes from the adapter after it has already dropped the item locally,
                // so the view model is told which entry to remove.
                if (Settings.isPrivateBrowsing) viewModel.deletePrivateFragment(it) else viewModel.deleteNormalFragment(it)
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(activity).apply { reverseLayout = true; stackFromEnd = true}
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.adapter = linearAdapter
            linearAdapter.setItems((if (Settings.isPrivateBrowsing) viewModel.getPrivateFragments() else viewModel.getNormalFragments()).value!!
            )
            linearAdapter.setOnItemClickListener { position, _ ->
                mainFragment.selectTab(position)
            }

            linearAdapter.setOnDeleteListener {
                if (Settings.isPrivateBrowsing) viewModel.deletePrivateFragment(it) else viewModel.deleteNormalFragment(it)
            }
        }
    }

    override fun bindListeners() {
        closeButton.setOnClickListener(this)
        addButton.setOnClickListener(this)
        styleToggle.setOnClickListener(this)
        normalTab.setOnClickListener(this)
        privateTab.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.close -> {
                mainFragment.resetMainView()
            }
            R.id.add -> {
                mainFragment.removeAddNewFragment()
            }
            R.id.toggle -> {
                // Any value other than 0 maps to 0, so for example 1 becomes 0 and the next
                // setupRecyclerView builds the grid.
                Settings.fragmentStyle = if (Settings.fragmentStyle == 0) 1 else 0
                setupRecyclerView()
            }
            R.id.normalTab -> {
                // Tapping the tab that is already active returns early, so refreshTabs does not
                // run.
                if (!Settings.isPrivateBrowsing) return
                Settings.isPrivateBrowsing = false
                refreshTabs()
            }
            R.id.privateTab -> {
                if (Settings.isPrivateBrowsing) return
                Settings.isPrivateBrowsing = true
                refreshTabs()
            }
        }
    }

    /**
     * Lazy because resources are only available once the fragment is attached; the gap dimension
     * is converted to whole pixels.
     */
    val itemDecoration by lazy { CustomItemDecoration(2, resources.getDimension(R.dimen.item_horizontal_gap).toInt()) }

    // Items in the first column get a positive left offset, all others a negative one
    class CustomItemDecoration(private val spanCount: Int, private val offset: Int) : RecyclerView.ItemDecoration() {
        /**
         * For example, with spanCount 2, position 3 gives column 1 and left = -offset. The indexed
         * assignment calls Rect.set(left, top, right, bottom), so top, right and bottom are always
         * 0.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            if (column == 0) outRect[offset, 0, 0] = 0
            else outRect[offset * -1, 0, 0] = 0
        }
    }

    /**
     * Enabled from creation, so while this fragment is alive a back press closes it the same way
     * the add button does.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.d("onBackPressedCallback")
            mainFragment.removeAddNewFragment()
        }
    }

}
