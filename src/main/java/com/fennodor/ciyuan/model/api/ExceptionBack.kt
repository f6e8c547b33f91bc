/*
 * Pairs a local error key with an ApiException plus toast and extra values; its keys repeat
 * ApiException's 0 to 9, add ErrorNet and ErrorUserID, and use a separate message table.
 */
package com.fennodor.ciyuan.model.api

class ExceptionBack(var key: Int, var exception: ApiException, var needToast: Boolean = false, var extra: Any? = null) {
    companion object {
        const val ErrorDefault = 0
        const val ErrorNoData = 1
        const val ErrorWholeData = 2
        const val ErrorCommentLoad = 3
        const val ErrorListEmpty = 4
        const val ErrorDataNotModify = 5
        const val ErrorCannotFollowYourself = 6
        const val ErrorParamMissing = 7
        const val ErrorUploadError = 8
        const val ErrorVideoFrom = 9
        const val ErrorNet = 10
        const val ErrorUserID = 11


        private val errorMsg = mapOf(
            ErrorDefault to "数据错误",
            ErrorNoData to "没有数据",
            ErrorWholeData to "没有更多数据",
            ErrorCommentLoad to "评论获取失败",
            ErrorListEmpty to "数据列表为空",
            ErrorDataNotModify to "数据未改变",
            ErrorCannotFollowYourself to "不能关注自己",
            ErrorParamMissing to "参数缺失",
            ErrorUploadError to "上传文件失败",
            ErrorVideoFrom to "视频来源获取失败",
            ErrorUserID to "获取用户 ID 失败",
            ErrorNet to "网络错误"
        )

        fun getErrorMessage(status_code: Int): String = errorMsg.getOrDefault(status_code, "数据错误")
    }

    /**
     * The wrapped exception is built with the message-only ApiException constructor, so its
     * status_code is UNKNOWN rather than key; key only picks the fallback text.
     */
    constructor(key: Int,  message: String? = null, needToast: Boolean = false, extra: Any? = null) : this(
        key,
        ApiException(message ?: getErrorMessage(key)),
        needToast,
        extra
    )

    /**
     * An ApiException is reused unchanged; other throwables keep only their message, or the key's
     * text when that message is null.
     */
    constructor(key: Int, t: Throwable, needToast: Boolean = false, extra: Any? = null) : this(
        key,
        if (t is ApiException) t else ApiException(t.message ?: getErrorMessage(key)),
        needToast,
        extra
    )
}
