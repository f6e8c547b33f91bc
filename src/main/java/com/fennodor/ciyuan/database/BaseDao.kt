package com.fennodor.ciyuan.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

/**
 * The writes the managers make, alike for every page table.
 */
interface BaseDao<T> {
    @Insert
    fun insert(data: T): Long

    @Insert
    fun insert(list: List<T>)

    @Update
    fun update(data: T): Int

    @Update
    fun update(list: List<T>): Int

    @Delete
    fun delete(data: T): Int

    @Delete
    fun delete(list: List<T>): Int
}
