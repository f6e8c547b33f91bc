/*
 * Represents API failures as a Throwable carrying a status code, a message, a toast flag and an
 * optional extra payload. The companion maps small local error codes to fixed texts, and that
 * lookup also gives the default message when a constructor or factory gets no text.
 */
package com.fennodor.ciyuan.model.api

class ApiException(var status_code: Int = UNKNOWN, override var message: String = getErrorMessage(status_code), var needToast: Boolean = false, var extra: Any? = null) : Throwable(message) {

    /**
     * Message-only construction fixes status_code at UNKNOWN (8000).
     */
    constructor(message: String) : this(UNKNOWN, message)

    companion object {
        const val EXPIRED_LOGIN = 200011
        const val EXPIRED_USER_LOGOUT = 200002
        const val END_INFO_OUT = 200021
        const val OTHER_DEVICE_LOGIN = 200023
        const val API_DEFAULT = 200
        const val COMMDEFAULT = 3000
        const val UNKNOWN = 8000
        const val UN_SUPPORT_AREA = 200033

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

        // Codes absent here, such as EXPIRED_LOGIN (200011), fall back in getErrorMessage to the
        // same text as ErrorDefault.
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
            UNKNOWN to "未知错误"
        )

        fun getInstance(status_code: Int, message: String? = null): ApiException {
            return ApiException(status_code, message ?: getErrorMessage(status_code))
        }

        // An incoming ApiException is returned as is, so its own code and message win over the
        // arguments; any other throwable is dropped, keeping only status_code and message.
        fun getInstance(status_code: Int, message: String? = null, t: Throwable? = null): ApiException {
            return if (t is ApiException) t else ApiException(status_code, message ?: getErrorMessage(status_code))
        }

        fun getErrorMessage(status_code: Int): String = errorMsg.getOrDefault(status_code, "数据错误")
    }

    override fun toString(): String {
        return "ApiException(status_code=$status_code, message='$message', needToast=$needToast, extra=$extra)"
    }
}
