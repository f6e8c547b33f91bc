/*
 * Checks GlobalData's stored flag, search history and user detail through the calls the app makes,
 * one behaviour per test.
 */
package com.fennodor.ciyuan

import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.model.entity.response.UserDetailData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GlobalData's state in the "global_data" preferences, through the calls the app makes. */
@RunWith(RobolectricTestRunner::class)
class GlobalDataTest {

    @Test
    fun authorizationIsStoredOnce() {
        // Robolectric gives each test fresh preferences, so no authorization is stored at first.
        assertFalse(GlobalData.getIsAuthorization())
        GlobalData.putIsAuthorization()
        assertTrue(GlobalData.getIsAuthorization())
    }

    @Test
    fun searchHistoryKeepsNewestFirstWithoutRepeatsUntilCleared() {
        assertNull(GlobalData.getSearchHistory())
        GlobalData.saveSearchHistory("kotlin")
        GlobalData.saveSearchHistory("robolectric")
        // Saving "kotlin" again adds no second entry and moves it to the front, giving kotlin,
        // then robolectric.
        GlobalData.saveSearchHistory("kotlin")
        assertEquals(listOf("kotlin", "robolectric"), GlobalData.getSearchHistory())
        GlobalData.clearSearchHistory()
        // Once cleared, the history reads as null rather than as an empty list.
        assertNull(GlobalData.getSearchHistory())
    }

    @Test
    fun loginOutForgetsTheUserOnly() {
        GlobalData.putIsAuthorization()
        GlobalData.putJsonData(UserDetailData("token-1", "Ann"))
        assertEquals("Ann", GlobalData.userDetailData?.nickname)
        // loginOut drops the user detail but keeps the authorization flag.
        GlobalData.loginOut()
        assertNull(GlobalData.userDetailData)
        assertTrue(GlobalData.getIsAuthorization())
    }
}
