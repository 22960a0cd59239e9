/*
 * Forwards every call to FirebaseAnalytics.getInstance for the given context. sendEvent and
 * logScreen make the same call as logEvent, so a screen is logged as an ordinary event with that
 * name.
 */
package tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The screens' event log: each call goes to Firebase Analytics. The screens reach the one object
 * under several names.
 */
object Analytics {
    @JvmField val instance: Analytics = this
    @JvmField val tracker: Analytics = this
    @JvmField val firebase: Analytics = this

    fun logEvent(context: Context, name: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    fun sendEvent(context: Context, name: String, params: Bundle?) = logEvent(context, name, params)

    fun logScreen(context: Context, name: String, params: Bundle?) = logEvent(context, name, params)

    fun setUserId(context: Context, userId: String?) {
        FirebaseAnalytics.getInstance(context).setUserId(userId)
    }
}
