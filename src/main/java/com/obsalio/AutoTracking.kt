/*
 * Turns screen shows and view interactions into tracking events and passes them to
 * requestSender.b. The app config is read fresh on each call. On a test device, every path is sent
 * as-is in a test event. Otherwise an event goes out only when the path matches a configured
 * tracked entry, and it carries that entry's short code instead of the path.
 */
package com.obsalio

import android.app.Activity
import android.view.View
import androidx.fragment.app.q_2
import com.obsalio.events.tracking.ShowViewEvent
import com.obsalio.events.tracking.ShowViewTestEvent
import com.obsalio.events.tracking.ViewActionEvent
import com.obsalio.events.tracking.ViewActionTestEvent
import com.obsalio.events.tracking.ViewActionType

class AutoTracking {

    private val requestSender = NMSDKModule.getRequestSender()
    private val stateManager = NMSDKModule.getStateManager()

    /**
     * Yields the class name of whatever q_2.c0 returns for the view, or null if that call throws.
     */
    private fun getFragmentName(view: View) =
        try { q_2.c0(view).javaClass.name } catch (e: Exception) { null }

    /**
     * A view with no resource entry for its id, such as one with no id, makes this throw and so
     * gives null.
     */
    private fun getViewResourceName(view: View) =
        try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { null }

    fun trackView(viewPath: String){
       val config = stateManager.getAppConfig()

        if (config.isTestDevice) {
            with(ShowViewTestEvent()) {
                path = viewPath
                requestSender.b(this)
            }
        } else {
            with(ShowViewEvent()) {
                // If no tracked view matches, no event is sent; a matched entry without a short
                // code sends an empty code.
                config.trackedViews?.find { it.path == viewPath }?.let {
                    code = it.shortCode ?: ""
                    requestSender.b(this)
                } ?: return
            }
        }
    }

    fun trackViewAction(view: View, actionType: ViewActionType) {
        var path = getViewResourceName(view) ?: return

        // The fragment is prepended first and the activity after it, e.g. btn_ok becomes
        // com.a.MainActivity|com.a.HomeFragment|btn_ok; a missing or empty name is simply left
        // out.
        getFragmentName(view)?.takeIf { it.isNotEmpty() }?.let {
            path = "$it|$path"
        }

        ((view.context as? Activity)?.javaClass?.name ?: "")
            .takeIf { it.isNotEmpty() }
            ?.let { path = "$it|$path" }

        val config = stateManager.getAppConfig()

        if (config.isTestDevice) {
            with(ViewActionTestEvent()) {
                this.actionType = actionType
                this.path = path
                requestSender.b(this)
            }
        } else {
            with (ViewActionEvent()) {
                this.actionType = actionType
                // The lookup uses the full composed path, so configured action paths must carry
                // the same activity and fragment prefixes.
                config.trackedActions?.find { it.path == path }?.let {
                    code = it.shortCode ?: ""
                    requestSender.b(this)
                } ?: return
            }
        }
    }
}
