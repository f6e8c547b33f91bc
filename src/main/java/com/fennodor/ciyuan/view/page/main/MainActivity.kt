/*
 * Hosts the browser-style tabs in one frame container and keeps the visible fragment in step with
 * the view model's current tab list, normal or private. selectTab hides every fragment the manager
 * holds, then shows the chosen tab's fragment, or adds it under its tag the first time. It then
 * queues a one-shot pre-draw capture that stores a screenshot of the window on the selected tab
 * for previews. initData must build the tab lists before it selects tab 0, because selectTab
 * dereferences the current list with `!!`.
 */
package com.fennodor.ciyuan.view.page.main

import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.mvvm.BaseVMActivity
import app.log.Logger

class MainActivity : BaseVMActivity<MainViewModel>(), View.OnClickListener, OnBackPressedDispatcherOwner {
    /**
     * Index into the current tab list; captureAfterDraw recomputes it from the isSelected flags.
     */
    private var selectedIndex = 0
    private val fragmentContainer by lazy { findViewById<FrameLayout>(R.id.main_fl) }

    /**
     * addHomeFragment inserts the new tab at 0 synchronously (only the notification is posted), so
     * selectTab(0) already finds it.
     */
    fun selectHome() {
        viewModel.addHomeFragment()
        selectTab(0)
    }

    /**
     * Integer division truncates: a 1080 px wide view gives a 1080 x 1118 bitmap. A window shorter
     * than that, e.g. in landscape, gives its whole height.
     */
    fun captureScreen(): Bitmap {
        val view: View = window.decorView.rootView

        // The drawing cache must be on for drawingCache to return the rendered window.
        view.isDrawingCacheEnabled = true
        // Crop the capture to the tab preview's aspect ratio (147:142 of the width)
        val bitmap = Bitmap.createBitmap(
            view.drawingCache,
            0,
            0,
            view.width,
            minOf(view.width * 147 / 142, view.height)
        )

        view.isDrawingCacheEnabled = false
        return bitmap
    }


    fun captureAfterDraw(view: WebView? = null) {
        // Waits for the next pre-draw so the capture shows the newly shown fragment rather than
        // the previous frame.
        window.decorView.rootView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on first call, so each captureAfterDraw captures exactly once.
                window.decorView.rootView.viewTreeObserver.removeOnPreDrawListener(this)
                // Deleting or inserting tabs shifts indexes: the selected tab is found again here.
                selectedIndex = viewModel.getCurrentFragments().value!!.indexOfFirst { it.isSelected }
                // A WebView, when given, also supplies the tab's favicon and title; selectTab
                // passes none.
                viewModel.updateTabScreen(selectedIndex, captureScreen(), view)
                return true
            }
        })
    }

    fun selectTab(index: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Null when the list is empty or when the fragment has not yet been added under its tag.
        var fragment: Fragment? = viewModel.getCurrentFragments().value?.takeIf { it.isNotEmpty() }?.let {
            supportFragmentManager.findFragmentByTag(
                viewModel.getCurrentFragments().value!!.get(index).tag
            )
        }

        // Every held fragment, from either list, is hidden, so only the chosen one stays visible.
        supportFragmentManager.fragments.forEach {
            fragmentTransaction.hide(it)
        }
        if (fragment != null) {
            fragmentTransaction.show(fragment)
        } else {
            // First selection of this tab: the fragment is added under its tag so later lookups
            // find it.
            fragment = viewModel.getCurrentFragments().value!!.get(index).fragment!!
            fragmentTransaction.add(R.id.main_fl, fragment, viewModel.getCurrentFragments().value!!.get(index).tag)
        }
        // Unlike commit, this does not throw if the activity state is already saved.
        fragmentTransaction.commitAllowingStateLoss()
        selectedIndex = index
        captureAfterDraw()
    }

    override fun getLayoutId() = R.layout.activity_main
    override fun initView() = Unit
    override fun initData() {
        super.initData()
        viewModel.loadUserHots()
        viewModel.loadHotWords()

        // Must precede selectTab(0), which reads index 0 of the current list.
        viewModel.initFragments()
        selectTab(0)
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this)
    }

    override fun onClick(v: View?) {
        // No click targets are handled yet
        v?.id
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Logger.d("onResume")
    }

}
