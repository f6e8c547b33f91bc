package com.fennodor.ciyuan.model.api

interface ProgressListener {
    /**
     * contentLength is -1 when unknown; done is true once the body is read to its end.
     */
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
