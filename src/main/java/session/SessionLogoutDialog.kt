/*
 * Handles a forced session end. If the current activity is a BaseActivity, it stops and clears the
 * player, clears the stored login, logs out and shows a dialog that cannot be cancelled. Otherwise
 * it goes straight to the login screen with no cleanup. The dialog field is shared across calls
 * and by the button handlers that dismiss it.
 */
package session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.base.SessionManager
import app.player.PlayerManager
import com.melveren.muzik.R
import com.melveren.muzik.login.activity.ForgotPasswordActivity
import com.melveren.muzik.login.activity.NormalLoginActivity
import com.melveren.muzik.login.activity.SSOForgotPasswordActivity
import com.melveren.muzik.MELVERENMusicApplication
import com.melveren.muzik.main.TabbedMainActivity
import com.melveren.muzik.models.Login

class SessionLogoutDialog {
    lateinit var dialogBuilder: AlertDialog.Builder
    var dialog: AlertDialog? = null

    fun showSessionLogoutDialog(resultDescription: String) {

        // Despite the local name, this is the current activity; when it is null, nothing happens
        // at all.
        val applicationContext = MELVERENMusicApplication.currentActivityContext
        if(applicationContext == null || applicationContext !is BaseActivity){
            applicationContext?.let { openActivity(NormalLoginActivity::class.java, it) }
        }else{
            val activityContext = applicationContext as Activity
            val playerManager = PlayerManager.getInstance(applicationContext)
            val sessionManager = SessionManager.getInstance(applicationContext)
            val loginType = sessionManager.loginType
            // Cleanup runs in this order: clear the current song, stop playback, remove the
            // notification, empty the queue, then drop the login JSON and log out.
            playerManager.currentSong = null
            playerManager.stopPlayback()
            playerManager.closeNotification()
            playerManager.clearQueue()
            sessionManager.setLoginJson(null)
            applicationContext.hideKeyboard()
            Login.logout(applicationContext)
            // This check comes after cleanup, so a repeat call while the dialog is showing still
            // redoes the cleanup but shows no second dialog.
            if(dialog != null && dialog!!.isShowing) return
            dialogBuilder = AlertDialog.Builder(
                applicationContext, R.style.CustomAlertDialog
            )
            val inflater = LayoutInflater.from(applicationContext)
            val alertDialog =
                inflater.inflate(R.layout.layout_new_alert_session_logout, null, false)

            // The back key and outside touches do not dismiss it, so the user must press one of
            // the two buttons.
            dialogBuilder.setCancelable(false)

            dialogBuilder.setView(alertDialog)
            dialog = dialogBuilder.create()
            val dialogTitle: TextView = alertDialog.findViewById(R.id.tv_session_logout_alert_title)
            val dialogContent: TextView = alertDialog.findViewById(R.id.tv_session_logoutalert_content)
            val dialogPositive: TextView = alertDialog.findViewById(R.id.tv_session_logout_alert_ok)
            val dialogNegative: TextView =
                alertDialog.findViewById(R.id.tv_session_logout_alert_deny)

            dialogTitle.text = "Oturum Sonlandırıldı"
            // A non-empty description is inserted in parentheses into the message; an empty one
            // selects the fixed alternative text.
            dialogContent.text = if(resultDescription.isNotEmpty())"Bu kullanıcı ("+resultDescription+") cihazı ile oturum açtı. Tunebox uygulamasını aynı anda sadece bir cihazdan kullanabilirsin." else "Bu kullanıcı web'ten oturum açtı. Tunebox uygulamasını aynı anda sadece bir cihazdan kullanabilirsin."

            dialogPositive.setOnClickListener {
                onLoginClicked(applicationContext,it)
            }

            dialogNegative.setOnClickListener{
                onForgotPasswordClicked(loginType,applicationContext,it)
            }

            // The instance stored here is the one shown, and the click handlers read the field at
            // click time to dismiss it.
            dialog = dialogBuilder.create()
            // If the activity is already finishing, no dialog is shown and the login screen opens
            // instead.
            if(!activityContext.isFinishing){
                dialog?.show()
            }else{
                openActivity(NormalLoginActivity::class.java, applicationContext)
            }
        }
    }

    private fun onLoginClicked(context: Context,view: View) {
        if(dialog != null){
            dialog!!.dismiss()
        }
        openActivity(NormalLoginActivity::class.java,context)
    }

    private fun onForgotPasswordClicked(loginType:Int,context: Context,view: View) {
        if(dialog != null){
            dialog!!.dismiss()
        }
        // The follow-up screen depends on the login type
        val activity = when (loginType) {
            // Example: loginType 4 opens SSOForgotPasswordActivity; any type other than 3 or 4
            // falls back to the login screen.
            3 -> ForgotPasswordActivity::class.java
            4 -> SSOForgotPasswordActivity::class.java
            else -> NormalLoginActivity::class.java
        }
        openActivity(activity,context)
    }

    fun openActivity(activity:Class<*>,context: Context) {
        // TabbedMainActivity is started first, so the target activity opens above it.
        val tabbedMainIntent = Intent(context,TabbedMainActivity::class.java)
        context.startActivity(tabbedMainIntent)
        val activityIntent = Intent(context,activity)
        context.startActivity(activityIntent)
    }
}
