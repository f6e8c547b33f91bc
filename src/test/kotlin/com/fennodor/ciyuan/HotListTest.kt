/*
 * Starts MainActivity against ApiServer in mod "on" and checks the hot lists it draws against the
 * JSON files in stubs/api-server. Each test reads the expected titles through json and page, then
 * polls with waitUntil until shows finds that the RecyclerView's adapter size and visible rows
 * match. The first test drives the home page's page-turn timer through pause and resume. The
 * second opens search from the home page and finds the SearchFragment inside MainFragment's child
 * fragment manager. setUp runs first, so the base URL property and default settings are in place
 * before any activity opens.
 */
package com.fennodor.ciyuan

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.main.MainViewModel
import com.fennodor.ciyuan.view.page.main.search.SearchFragment
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home page's rotating hot list and the search page's hot words, from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class HotListTest {

    /**
     * The path is relative to the run's working directory, the same folder ApiServer.start is
     * given, so expected values come from the files the server is started with.
     */
    private fun json(name: String) = JsonParser.parseString(File("stubs/api-server/$name").readText())

    /** The titles of page i of hot_pages.json. */
    private fun page(i: Int) = json("hot_pages.json").asJsonArray[i].asJsonObject["hots"].asJsonArray
        .map { it.asJsonObject["title"].asString }

    /** Whether list holds the entries and its rows on screen show them in order, from the top. */
    private fun shows(list: RecyclerView, id: Int, entries: List<String>): Boolean {
        // Only rows currently attached as children are read, so a long list is compared by its
        // prefix: with 10 entries and 6 rows laid out, the rows must equal the first 6 entries.
        // The !! makes a row without the id view throw rather than count as a mismatch.
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
        // rows.isNotEmpty() keeps an empty screen from passing, since an empty rows list would
        // equal take(0) of any entries.
        return list.adapter?.itemCount == entries.size && rows.isNotEmpty() && rows == entries.take(rows.size)
    }

    private fun startHome() = Robolectric.buildActivity(
        MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    ).setup()

    @Before
    fun setUp() {
        ApiServer.start("on")
        resetSettings()
    }

    @Test
    fun homeShowsFirstHotPageThenTurnsPagesOnlyWhileResumed() {
        val home = startHome()
        val list = home.get().findViewById<RecyclerView>(R.id.hot_list)!!
        waitUntil { shows(list, R.id.title, page(0)) }

        // Pages that arrive again restart the timer instead of adding a second one.
        val hots = ViewModelProvider(home.get())[MainViewModel::class.java]
        // Setting the LiveData to its own value notifies its observers again with the same pages,
        // as a second arrival would.
        hots.getHotPagers().value = hots.getHotPagers().value
        // 3500 ms is past one 3 s turn and short of a second, so with one timer the index has
        // moved from 0 to exactly 1.
        val turn = System.currentTimeMillis() + 3500
        // This wait still idles the main looper in 100 ms steps, so timer work posted there runs
        // while real time passes.
        waitUntil { System.currentTimeMillis() > turn }
        assertEquals(1, hots.getHotPageIndex())
        waitUntil(timeoutMs = 8000) { shows(list, R.id.title, page(1)) }

        // Paused, the timer's turns (every 3 s) leave the page alone.
        home.pause()
        // 4000 ms covers at least one 3 s turn, so a timer still turning while paused would have
        // moved off page 1.
        val end = System.currentTimeMillis() + 4000
        waitUntil { System.currentTimeMillis() > end }
        assertTrue(shows(list, R.id.title, page(1)))

        // After resume the next turn moves on from page 1 to page 2.
        home.resume()
        waitUntil(timeoutMs = 8000) { shows(list, R.id.title, page(2)) }
    }

    @Test
    fun searchPageShowsHotWords() {
        val home = startHome().get()
        // single() fails if the activity holds no MainFragment or more than one.
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        home.findViewById<TextView>(R.id.search_text)!!.performClick()
        // Each expected row numbers its word from 1: the first word w becomes "1.w".
        val words = json("hot_words.json").asJsonArray.mapIndexed { i, w -> "${i + 1}.${w.asString}" }
        waitUntil {
            // The panel is looked up again on every poll, since it reaches fragment_container only
            // after the click's transaction runs; as? gives null until then.
            val search = main.childFragmentManager.findFragmentById(R.id.fragment_container) as? SearchFragment
            val list = search?.view?.findViewById<RecyclerView>(R.id.hot_search_list)
            list != null && shows(list, R.id.item_title, words)
        }
    }
}
