/*
 * Adapts the HTTP logging interceptor to the SDK logger, writing every line at info level.
 */
package com.obsalio

import okhttp3.logging.HttpLoggingInterceptor

class NMHttpLogger : HttpLoggingInterceptor.Logger {

    private val logger = NMSDKModule.getLogger()

    fun isLoggingEnabled(): Boolean = logger.loggingEnabled()

    override fun log(message: String) {
        logger.i(message)
    }
}
