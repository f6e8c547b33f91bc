/*
 * Holds one lazily built Room database of HistoryData and wraps its DAO in blocking calls. Each
 * method that changes rows, except deleteList, then notifies the registered listeners, usually
 * from a finally block so they run even when the DAO throws. getAll, get and find only read. A
 * listener stops receiving calls once the same lambda instance is passed to unregisterCallback.
 */
package com.fennodor.ciyuan.database

import androidx.room.Room
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.model.entity.bean.HistoryData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object HistoryDataManager {
    private val callbacks = mutableListOf<() -> Unit>()
    /**
     * Created on first use. mkdirs makes sure the databases directory exists. A version bump with
     * no migration drops and recreates the tables, and Room's async work is launched on
     * GlobalScope.
     */
    private val instance: HistoryDatabase by lazy {
        val databasePath = CYApplication.instance.getDatabasePath("history_data.db")
        databasePath.parentFile?.mkdirs()
        Room.databaseBuilder(
            CYApplication.instance,
            HistoryDatabase::class.java,
            "history_data.db"
        )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor { GlobalScope.launch { it.run() } }
            .build()
    }

    fun update(historys: List<HistoryData>): Int {
        try {
            return instance.historyDao().update(historys)
        } finally {
            // The copy keeps the loop intact if a listener adds or removes callbacks while it
            // runs.
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun update(history: HistoryData): Int {
        try {
            return instance.historyDao().update(history)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun delete(history: HistoryData): Int {
        try {
            return instance.historyDao().delete(history)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun delete(url: String): Int {
        try {
            // When no entry matches the url, 0 is returned and listeners are still notified.
            val history = instance.historyDao().find(url) ?: return 0
            return instance.historyDao().delete(history)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun delete(historys: List<HistoryData>): Int {
        try {
            return instance.historyDao().delete(historys)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    /**
     * Same deletion as delete(historys), but the count is ignored and no listener is told.
     */
    fun deleteList(list: List<HistoryData>) {
        instance.historyDao().delete(list)
    }

    fun getAll(): List<HistoryData> {
        return instance.historyDao().getAll()
    }

    fun get(id: Long): HistoryData? {
        return instance.historyDao().get(id)
    }

    fun find(url: String): Boolean {
        return instance.historyDao().find(url) != null
    }

    fun add(history: HistoryData): Long {
        try {
            return instance.historyDao().insert(history)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun clear() {
        try {
            instance.historyDao().clear()
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    /**
     * Clears the table and then inserts infoList. Listeners are notified only when both steps
     * finish without throwing.
     */
    fun create(infoList: List<HistoryData>) {
        instance.historyDao().clear()
        instance.historyDao().insert(infoList)
        callbacks.toList().forEach { it.invoke() }
    }

    fun registerCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: () -> Unit) {
        callbacks.remove(callback)
    }
}
