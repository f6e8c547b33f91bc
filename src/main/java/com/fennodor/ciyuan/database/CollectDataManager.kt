/*
 * Keeps one lazily built Room database of CollectData rows and wraps its DAO in blocking calls
 * that return the DAO's counts or ids. Every method that changes rows, except deleteList, then
 * notifies the registered listeners. Most do so from a finally block, so listeners run even when
 * the DAO call throws. Listeners are no-argument lambdas added with registerCallback and dropped
 * by passing the same instance to unregisterCallback.
 */
package com.fennodor.ciyuan.database

import androidx.room.Room
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.model.entity.bean.CollectData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CollectDataManager {
    private val callbacks = mutableListOf<() -> Unit>()
    /**
     * The database is built on first access, after its parent directory has been created. If the
     * schema version changes and no migration exists, the tables are wiped. Room's own
     * asynchronous queries run in coroutines launched on GlobalScope.
     */
    private val instance: CollectDatabase by lazy {
        val databasePath = CYApplication.instance.getDatabasePath("collect_data.db")
        databasePath.parentFile?.mkdirs()
        Room.databaseBuilder(
            CYApplication.instance,
            CollectDatabase::class.java,
            "collect_data.db"
        )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor { GlobalScope.launch { it.run() } }
            .build()
    }

    fun update(list: List<CollectData>): Int {
        try {
            return instance.collectDataDao().update(list)
        } finally {
            // Looping over a copy lets a callback unregister itself during notification without
            // breaking the loop.
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun update(data: CollectData): Int {
        try {
            return instance.collectDataDao().update(data)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun delete(data: CollectData): Int {
        try {
            return instance.collectDataDao().delete(data)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun delete(url: String): Int {
        try {
            // An unknown url returns 0 here, but the finally block still notifies listeners.
            val collect = instance.collectDataDao().find(url) ?: return 0
            return instance.collectDataDao().delete(collect)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun delete(list: List<CollectData>): Int {
        try {
            return instance.collectDataDao().delete(list)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    /**
     * Runs the same DAO delete as delete(list), but drops the returned count and notifies no
     * listeners.
     */
    fun deleteList(list: List<CollectData>) {
        instance.collectDataDao().delete(list)
    }

    fun getAll(): List<CollectData> {
        return instance.collectDataDao().getAll()
    }

    fun get(id: Long): CollectData? {
        return instance.collectDataDao().get(id)
    }


    fun find(url: String): Boolean {
        return instance.collectDataDao().find(url) != null
    }

    fun add(data: CollectData): Long {
        try {
            return instance.collectDataDao().insert(data)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun clear() {
        try {
            instance.collectDataDao().clear()
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    /**
     * Replaces every row with infoList. There is no try/finally, so listeners hear about it only
     * if both the clear and the insert succeed.
     */
    fun create(infoList: List<CollectData>) {
        instance.collectDataDao().clear()
        instance.collectDataDao().insert(infoList)
        callbacks.toList().forEach { it.invoke() }
    }

    fun registerCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: () -> Unit) {
        callbacks.remove(callback)
    }
}
