package state

enum class MainActivityStatus {
    main, search, addNew, webview
}
