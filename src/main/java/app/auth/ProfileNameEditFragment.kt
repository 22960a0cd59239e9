/*
 * Lets the user enter a name and pick a gender, then sends a profile update and on success opens
 * SpecialGenreActivity. Save needs a trimmed name of at least two characters and a chosen gender;
 * only then does it show the loading bar and send the request through ApiRequest with
 * requestListener as its callback. requestListener hides the loading bar in both outcomes: on
 * success it starts the next screen and finishes the host activity, and on failure it shows the
 * server error. Tapping the profile image acts as back.
 */
package app.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.melveren.muzik.R
import com.melveren.muzik.homepage.activity.SpecialGenreActivity
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Login
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.ErrorMessageHelper
import app.api.RequestBodies
import app.api.ResultListener
import app.databinding.ProfileCompleteBinding

class ProfileNameEditFragment : ListenerFragment() {

    private lateinit var binding: ProfileCompleteBinding
    /**
     * Stays null until a radio button is checked; onSaveClick checks for null before it uses !!.
     */
    var selectedGender : Int? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProfileCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Man maps to 2 and woman to 1, as on the profile edit screen. selectedGender stays null until one is checked, and that
        // blocks saving.
        binding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_gender_man -> {
                    selectedGender = 2
                }

                R.id.rb_gender_woman -> {
                    selectedGender = 1
                }

            }

        }


        binding.btnSave.setOnClickListener {
            onSaveClick(it)
        }
        // The profile image works as a back button here.
        binding.ivProfileImage.setOnClickListener {
            onBackClick(it)
        }

    }

    fun onSaveClick(view: View) {


        // validateName runs first, so its error is shown or cleared on every tap, whether or not a
        // gender is chosen.
        if (validateName(
                binding.textFieldProfileName ,
                "Lütfen isim bilgisi giriniz",
                "Lütfen isim bilgisi giriniz"
            ) && selectedGender != null ) {
            // Hidden again by both the success and the fail callback.
            binding.pbLoading.visibility = View.VISIBLE
            val userInfo = Login.getInstance().userInfo
            val apiRequest: ApiRequest = ApiRequest(activity, requestListener)
            // If a layout has no EditText, editText?.text.toString() yields the string "null"
            // instead of throwing.
            val reqBody: JsonObject = RequestBodies.profileUpdateRequest(
                userInfo.id,
                binding.textFieldProfileName.editText?.text.toString(),
                binding.tlEmail.editText?.text.toString(),
                "0",
                selectedGender!!,
                ByteArray(1024)
            )
            // Progress is shown through pbLoading instead of an ApiRequest dialog.
            apiRequest.setShowDialog(false)
            apiRequest.request(reqBody, ApiEndpoints.USER_PROFILES_UPDATE)

        }





    }

    fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun validateName(
        editText: TextInputLayout,
        emptyError: String,
        minLengthError: String
    ): Boolean {
        // trim { it <= ' ' } strips spaces and control characters from both ends, so " a " becomes
        // "a", fails the length check and shows minLengthError; the !! throws if the layout has no
        // EditText.
        val firstNameValue = editText.editText!!.text.toString().trim { it <= ' ' }

        if (firstNameValue.isEmpty()) {
            editText.error = emptyError
            editText.isErrorEnabled = true
            return false
        }

        // For example, "Al" has length 2 and passes, while "A" is rejected.
        if (firstNameValue.length < 2) {
            editText.error = minLengthError
            editText.isErrorEnabled = true
            return false
        }

        // Clearing both the message and the flag removes any error left by an earlier failed
        // attempt.
        editText.error = null
        editText.isErrorEnabled = false
        return true
    }


    private val requestListener: ResultListener = object : ResultListener {
        override fun success(jsonObject: JsonObject) {
          binding.pbLoading.visibility = View.GONE
            val intent = Intent(this@ProfileNameEditFragment.activity,
                SpecialGenreActivity::class.java
            )
            intent.putExtra("cancelable", false)
            startActivity(intent)
            // Finishing the host takes this screen off the back stack, so back from the next
            // screen does not return here.
            activity.finish()
        }

        override fun fail(jsonObject: JsonObject, code: Int) {
            ErrorMessageHelper.showError(this@ProfileNameEditFragment.activity, jsonObject, code)
            binding.pbLoading.visibility = View.GONE
        }
    }

}
