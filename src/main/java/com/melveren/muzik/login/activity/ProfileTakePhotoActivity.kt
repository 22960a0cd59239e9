/*
 * Hosts the profile photo step: it sets its layout and puts a ProfilePhotoFragment into
 * layout_profile_take_photo, without calling setFullscreen.
 */
package com.melveren.muzik.login.activity

import android.os.Bundle
import app.auth.ProfilePhotoFragment
import app.base.BaseActivity
import com.melveren.muzik.R

class ProfileTakePhotoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_take_photo)
        replaceFragment(
            ProfilePhotoFragment(),
            R.id.layout_profile_take_photo, false
        )
    }
}
