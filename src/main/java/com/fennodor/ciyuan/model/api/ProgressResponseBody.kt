package com.fennodor.ciyuan.model.api

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Reports to the listener how many bytes of the body have been read.
 */
class ProgressResponseBody(
    private val body: ResponseBody,
    private val listener: ProgressListener?
) : ResponseBody() {
    private val source: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            var totalRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                if (read != -1L) totalRead += read
                listener?.onProgress(totalRead, body.contentLength(), read == -1L)
                return read
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = source
}
