/*
 * Holds two tab lists, normal and private, and routes every tab operation to one of them according
 * to Settings.isPrivateBrowsing at the time of the call. Each list sits in LiveData as a mutable
 * list that is changed in place and then reposted with the same reference, so readers see a change
 * at once while observers are told later on the main thread. initFragments must run first, since
 * the delete and update methods assert the list is non-null. Hot words and hot pagers come from
 * the repository, are delivered on the main thread, and failures are only logged.
 */
package com.fennodor.ciyuan.view.page.main

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.fennodor.ciyuan.base.mvvm.AbsViewModel
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.bean.FragmentPagerData
import com.fennodor.ciyuan.model.entity.response.HotData
import com.fennodor.ciyuan.model.entity.response.HotPagerData
import com.fennodor.ciyuan.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import app.log.Logger

class MainViewModel : AbsViewModel() {

    /**
     * Chooses which page's hots updateHots copies into userHots.
     */
    private var hotPageIndex = 0

    private var normalFragments = MutableLiveData<MutableList<FragmentPagerData>>()
    private var privateFragments = MutableLiveData<MutableList<FragmentPagerData>>()
    private var hotPagers = MutableLiveData<List<HotPagerData>>()
    private var hotWords = MutableLiveData<List<String>>()
    private var userHots = MutableLiveData<List<HotData>>()

    /**
     * Clears every selection and inserts a new selected MainFragment tab at 0, so the new tab is
     * always first; does nothing when the list is null.
     */
    fun addHomeFragment() {
        getCurrentFragments().value?.forEach {
            it.isSelected = false
        }
        getCurrentFragments().value?.add(0, FragmentPagerData(true, fragment = MainFragment()))
        getCurrentFragments().postValue(getCurrentFragments().value)
    }

    /**
     * Removes a tab only when more than one remains and the target is not selected: with [A
     * selected, B], position 1 removes B, but position 0 leaves the list unchanged.
     */
    fun deleteNormalFragment(position: Int) {
        Logger.d("deleteFragment:" + position)
        if (normalFragments.value?.size!! > 1) {
            if (normalFragments.value?.get(position)!!.isSelected) {
            } else {
                normalFragments.value?.removeAt(position)
                normalFragments.postValue(normalFragments.value)
            }
        } else {
        }
    }

    /**
     * Same rule as deleteNormalFragment, applied to the private list.
     */
    fun deletePrivateFragment(position: Int) {
        Logger.d("deleteFragment:" + position)
        if (privateFragments.value?.size!! > 1) {
            if (privateFragments.value?.get(position)!!.isSelected) {
            } else {
                privateFragments.value?.removeAt(position)
                privateFragments.postValue(privateFragments.value)
            }
        } else {
        }
    }

    /**
     * The flag is read on every call, so switching private browsing changes which list later calls
     * touch.
     */
    fun getCurrentFragments(): MutableLiveData<MutableList<FragmentPagerData>> {
        return if (Settings.isPrivateBrowsing) {
            getPrivateFragments()
        } else {
            getNormalFragments()
        }
    }

    fun getNormalFragments(): MutableLiveData<MutableList<FragmentPagerData>> {
        return normalFragments
    }

    fun getUserHots(): MutableLiveData<List<HotData>> {
        return userHots
    }

    fun getHotPagers(): MutableLiveData<List<HotPagerData>> {
        return hotPagers
    }

    /**
     * Results arrive on the main thread, so setting the value directly is allowed there.
     */
    fun loadHotWords() {
        CommonRepository.getRepository().getHotWords()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                getHotWords().value = t
            }, HotWordsErrorHandler).addTo()
    }

    fun getHotWords(): MutableLiveData<List<String>> {
        return hotWords
    }


    fun getHotPageIndex(): Int {
        return hotPageIndex
    }

    fun getPrivateFragments(): MutableLiveData<MutableList<FragmentPagerData>> {
        return privateFragments
    }

    /**
     * The result goes to hotPagers; updateHots later copies one page's hots into userHots.
     */
    fun loadUserHots() {
        CommonRepository.getRepository().getUserHots()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                getHotPagers().value = t
            }, UserHotsErrorHandler).addTo()
    }


    /**
     * Replaces both lists, so calling this again discards all existing tabs; each list restarts
     * with one selected MainFragment.
     */
    fun initFragments() {
        normalFragments.value = mutableListOf()
        privateFragments.value = mutableListOf()
        normalFragments.value?.add(
            FragmentPagerData(
                true,
                fragment = MainFragment()
            )
        )
        privateFragments.value?.add(
            FragmentPagerData(
                true,
                fragment = MainFragment()
            )
        )
    }

    /**
     * Stores the screenshot on the tab at position; with a WebView it also copies the favicon and
     * title, then reposts the list so observers refresh the previews.
     */
    fun updateTabScreen(position: Int, screen: Bitmap, view: WebView?) {
        getCurrentFragments().value?.get(position)!!.screen = screen
        view?.let {
            getCurrentFragments().value?.get(position)!!.icon = it.favicon
            getCurrentFragments().value?.get(position)!!.title = it.title!!
        }

        getCurrentFragments().postValue(getCurrentFragments().value)
    }


    /**
     * Does nothing while hotPagers has no value.
     */
    fun updateHots() {
        hotPagers.value?.get(hotPageIndex)?.let {
            userHots.value = it.hots
        }
    }

    fun setHotPageIndex(index: Int) {
        hotPageIndex = index
    }

    /**
     * Marks only position as selected: position 2 of four tabs gives false, false, true, false.
     * Nothing is posted, so observers are not notified.
     */
    fun selectFragment(position: Int) {
        getCurrentFragments().value?.forEachIndexed { index, fragmentPagerData ->
            fragmentPagerData.isSelected = position == index
        }
    }

    /**
     * Logs the error message only; the hot words keep their previous value.
     */
    object HotWordsErrorHandler : Consumer<Throwable> {
        private fun logError(error: Throwable) {
            Logger.d("getUserHots:" + error.message)
        }

        override fun accept(t: Throwable) {
            logError(t)
        }
    }

    /**
     * Logs the error message only; hotPagers keeps its previous value.
     */
    object UserHotsErrorHandler : Consumer<Throwable> {
        private fun logError(error: Throwable) {
            Logger.d("getUserHots:" + error.message)
        }

        override fun accept(t: Throwable) {
            logError(t)
        }
    }
}
