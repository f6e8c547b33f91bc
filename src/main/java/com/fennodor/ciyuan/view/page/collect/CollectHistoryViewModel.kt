/*
 * Holds the collect and history lists as LiveData and applies edit-mode changes to them in place.
 * Each item carries selected and editor flags, which the activity's bar actions set in bulk; every
 * bulk change reposts the same list so that observers redraw. The lists are filled from the
 * database managers. Deletion removes the selected items both from storage and from the held list.
 */
package com.fennodor.ciyuan.view.page.collect

import androidx.lifecycle.MutableLiveData
import com.fennodor.ciyuan.base.mvvm.AbsViewModel
import com.fennodor.ciyuan.database.CollectDataManager
import com.fennodor.ciyuan.database.HistoryDataManager
import com.fennodor.ciyuan.model.entity.bean.CollectData
import com.fennodor.ciyuan.model.entity.bean.HistoryData

class CollectHistoryViewModel :AbsViewModel() {
    private val collectData = MutableLiveData<MutableList<CollectData>>()
    private val historyData = MutableLiveData<MutableList<HistoryData>>()

    fun getCollectLiveData(): MutableLiveData<MutableList<CollectData>> = collectData
    fun getHistoryLiveData(): MutableLiveData<MutableList<HistoryData>> = historyData


    /**
     * Turning selection on also turns editor mode on for each item, and turning it off clears both
     * flags. If no list is loaded, nothing changes and null is reposted.
     */
    fun selectAllCollects(selected:Boolean){
        collectData.value?.forEach {
            it.selected = selected
            it.editor = selected
        }
        // postValue delivers the value asynchronously on the main thread. Reposting the same
        // mutated instance is what notifies observers.
        collectData.postValue(collectData.value)
    }

    fun selectAllHistories(selected:Boolean){
        historyData.value?.forEach {
            it.selected = selected
            it.editor = selected
        }
        historyData.postValue(historyData.value)
    }

    fun deleteSelectedCollects() {
        // filter copies the selected items into a new list before removeIf changes the held one.
        // For example, [a*, b, c*] sends [a, c] to deleteList and leaves [b] in the list. An empty
        // selection still calls deleteList, with an empty list.
        collectData.value?.filter { it.selected }?.let {
            // 从数据库删除
            CollectDataManager.deleteList(it)
            // 从列表中移除选中项
            collectData.value?.removeIf { data -> data.selected }
            // 通知 LiveData 更新
            collectData.postValue(collectData.value)

        }
    }

    fun deleteSelectedHistories() {
        historyData.value?.filter { it.selected }?.let {
            // 从数据库删除
            HistoryDataManager.deleteList(it)
            // 从列表中移除选中项
            historyData.value?.removeIf { data -> data.selected }
            // 通知 LiveData 更新
            historyData.postValue(historyData.value)
        }
    }

    fun updateCollectSelection(data:CollectData) {
        // Copies the flag onto the held item with the same id. Nothing is reposted, so observers
        // are not notified.
        collectData.value?.find { it.id == data.id }?.selected = data.selected
    }

    fun setEditorMode(editor:Boolean){
        collectData.value?.forEach {
            it.editor = editor
        }
        collectData.postValue(collectData.value)
        historyData.value?.forEach {
            it.editor = editor
        }
        historyData.postValue(historyData.value)
    }

    fun updateHistorySelection(data:HistoryData) {
        historyData.value?.find { it.id == data.id }?.selected = data.selected
    }

    fun loadCollects() {
        // This uses setValue, so unlike the other updates it must run on the main thread.
        collectData.value = CollectDataManager.getAll().toMutableList()
    }

    fun loadHistories() {
        historyData.value = HistoryDataManager.getAll().toMutableList()
    }

}
