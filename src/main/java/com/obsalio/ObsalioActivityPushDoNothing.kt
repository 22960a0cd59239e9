/*
 * Activity with no UI of its own that receives push intents. For an open action it first stores
 * the push object under "wpo" synchronously, then launches executePush on a coroutine, and
 * finishes right away.
 */
package com.obsalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import app.coroutine.c1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObsalioActivityPushDoNothing: Activity() {

    private val storage = NMSDKModule.getStorage()
    private val gson: Gson = GsonUtil.a()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(intent != null && intent.extras != null){
            if(intent.action == "com.obsalio.push.intent.OPEN"){
                // Remember the opened push in storage
                storage.put("wpo", gson.t(m_2.a(intent.extras)))
            }

            // The launch is not awaited and uses the application context, because the activity
            // finishes immediately after.
            CoroutineScope(c1_2.b()).launch {
                NMPushActionUtil.executePush(this@ObsalioActivityPushDoNothing.applicationContext, this@ObsalioActivityPushDoNothing.intent)
            }
        }

        // Finishes even when the intent has no extras, so the activity never stays visible.
        finish()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, ObsalioActivityPushDoNothing::class.java)
                .apply {
                    // NEW_TASK lets callers start it from a non-activity context, and NO_ANIMATION
                    // suppresses the transition.
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        }
    }
}
