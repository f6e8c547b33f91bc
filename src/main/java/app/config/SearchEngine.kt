package app.config

/**
 * The ordinal is what Settings.searchEngine stores, so the order must not change.
 */
enum class SearchEngine {
    BAIDU, S360, WUZHUI, BING, KUAKE, GOOGLE
}
