/*
 * Hosts the profile name step: it turns on fullscreen before super.onCreate, sets the layout and
 * puts a ProfileNameEditFragment into layout_profile_completed.
 */
package com.melveren.muzik.login.activity

import android.os.Bundle
import app.auth.ProfileNameEditFragment
import app.base.BaseActivity
import com.melveren.muzik.R

class ProfileCompleteActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setFullscreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_complete)
        replaceFragment(
            ProfileNameEditFragment(),
            R.id.layout_profile_completed, false
        )
    }
}
