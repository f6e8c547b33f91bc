/*
 * Checks CountryCodeManager's create, update and change callback against its database. Only rows
 * whose code starts with "T-" are read, so entries already in the database do not disturb the
 * checks.
 */
package com.fennodor.ciyuan

import com.fennodor.ciyuan.database.CountryCodeManager
import com.fennodor.ciyuan.model.entity.response.CountryPhoneData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Country phone codes in country_code.db: created, replaced by code, updated with listeners told. */
@RunWith(RobolectricTestRunner::class)
class CountryCodeManagerTest {

    /**
     * Sorting by code puts T-CN before T-US whatever order the database returns.
     */
    private fun stored() = CountryCodeManager.getAll().filter { it.code.startsWith("T-") }.sortedBy { it.code }

    @Test
    fun codesAreCreatedReplacedAndUpdated() = runBlocking {
        CountryCodeManager.create(listOf(CountryPhoneData("T-CN", "China", "+86"), CountryPhoneData("T-US", "USA", "+1")))
        assertEquals(listOf("+86", "+1"), stored().map { it.phoneCode })

        // A second create with an existing code replaces that row and leaves T-US untouched.
        CountryCodeManager.create(listOf(CountryPhoneData("T-CN", "China", "+860")))
        assertEquals(listOf("T-CN" to "+860", "T-US" to "+1"), stored().map { it.code to it.phoneCode })

        var told = 0
        val listener = { told++; Unit }
        CountryCodeManager.registerCallback(listener)
        try {
            CountryCodeManager.update(listOf(CountryPhoneData("T-US", "United States", "+1", "us")))
        } finally {
            // Unregistered in finally so the counting listener cannot outlive the test, even if
            // update throws.
            CountryCodeManager.unregisterCallback(listener)
        }
        // One update of one row calls the listener exactly once.
        assertEquals(1, told)
        assertEquals(CountryPhoneData("T-US", "United States", "+1", "us"), stored()[1])
    }
}
