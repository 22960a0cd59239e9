/*
 * Dispatches a push-related intent by its action. The payload bundle is turned into a push object
 * through m_2.a and handed to pushManager, and then the optional app callbacks are notified with
 * the same bundle. If the bundle is missing, nothing else runs.
 */
package com.obsalio

import android.content.Context
import android.content.Intent
import com.obsalio.callbacks.NMPushActionCallbacks

object NMPushActionUtil {

    private val pushManager = NMSDKModule.getPushManager()
    private val logger = NMSDKModule.getLogger()

    fun executePush(context: Context, intent: Intent) {
        logger.i("Push message will be prepared for execution!")

        val pushActionCallbacks: NMPushActionCallbacks? = Obsalio.nmPushActionCallbacks

        val action = intent.action
        val bundle = intent.extras

        if (bundle == null) {
            logger.e("Push couldn't be executed because of the empty bundle - OnReceive!! :: $action")
            return
        }

        // getInt gives 0 when the key is absent.
        val notificationId = bundle.getInt("key.notification.id")

        when (action) {
            "com.obsalio.push.intent.BUTTON" -> {
                val pushObject = m_2.a(bundle)

                var pushAction: ObsalioInteractiveAction? = null

                if (pushObject != null) {
                    // The clicked button index picks the interactive action, whose custom JSON and
                    // id overwrite the push object's before pushManager sees it; if pushObject is
                    // null, both arguments go on as null.
                    pushAction = pushObject.interactiveActions[
                        bundle.getInt("key.clicked.button.index")] as ObsalioInteractiveAction
                    pushObject.customJson = pushAction.customJson
                    pushObject.actionId = pushAction.id
                }

                pushManager.a(context, pushObject, pushAction, notificationId)
                pushActionCallbacks?.onPushButtonClicked(context, bundle, pushObject)
            }

            "com.obsalio.push.intent.OPEN" -> {
                // A plain open goes to pushManager.b and then onPushOpen, with no notification id
                // passed.
                val pushObject = m_2.a(bundle)
                pushManager.b(context, pushObject)
                pushActionCallbacks?.onPushOpen(context, bundle, pushObject)
            }

            "com.obsalio.push.intent.carousel.OPEN" -> {
                val pushObject = m_2.a(bundle)
                // A missing start index defaults to 0 and is used both for pushManager and to pick
                // the selected carousel object, e.g. index 2 passes carouselObjects[2].
                val carouselStartIndex = bundle.getInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX)
                pushManager.a(context, pushObject, notificationId, carouselStartIndex)

                pushActionCallbacks?.onPushOpen(context, bundle, pushObject)

                // With no carousel objects, onPushOpen has still fired but the selection callback
                // is skipped.
                val carouselObjects = pushObject.pushStyle.carouselObjects ?: return

                pushActionCallbacks?.onCarouselObjectSelected(
                    context, bundle, pushObject, carouselStartIndex,
                    carouselObjects[carouselStartIndex]
                )
            }

            "com.obsalio.push.intent.REGISTER" -> pushActionCallbacks?.onPushRegister(
                context, bundle.getString("key.sender.id"),
                bundle.getString("key.token")
            )

            else -> logger.d("Unknown action has been received!")
        }
    }
}
