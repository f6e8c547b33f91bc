package app.util

import android.net.Uri
import app.config.SearchEngine
import com.fennodor.ciyuan.database.Settings

/**
 * Settings.searchEngine is compared to SearchEngine ordinals, so reordering that enum changes
 * which engine a stored value selects; unknown values fall back to Baidu.
 */
fun buildSearchUrl(query: String): String {
    return StringBuilder().apply {
        append(
            when (Settings.searchEngine) {
                SearchEngine.BAIDU.ordinal -> "https://www.baidu.com/s?wd="
                SearchEngine.S360.ordinal -> "https://www.so.com/s?q="
                SearchEngine.WUZHUI.ordinal -> "https://www.wuzhuiso.com/s?ie=utf-8&fr=www.wuzuiso.com&src=home_www.wuzuiso.com&q="
                SearchEngine.BING.ordinal -> "https://www.bing.com/search?q="
                SearchEngine.KUAKE.ordinal -> "https://quark.sm.cn/s?q="
                SearchEngine.GOOGLE.ordinal -> "https://www.google.com/search?q="
                else -> "https://www.baidu.com/s?wd="
            }
        )
        // The query is URL-encoded after the prefix, so "a b" becomes "a%20b".
        append(Uri.encode(query))
    }.toString()
}
