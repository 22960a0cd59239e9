/*
 * Asks for camera permission as soon as the view is created and, once it is granted, has the
 * camera app write a photo into a temporary cache file that is exposed through a FileProvider URI.
 * A successful capture displays the photo from that URI, while a cancelled or failed capture opens
 * ProfileInfoEditActivity and finishes the host. photoUri links these steps: it is set before each
 * capture and sent as the "PhotoUri" extra on save. A denied permission leaves the screen
 * unchanged until the title text is tapped to ask again.
 */
package app.auth

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.databinding.ProfileTakePhotoBinding
import com.melveren.muzik.profile.edit.activity.ProfileInfoEditActivity
import java.io.File

class ProfilePhotoFragment : Fragment() {

    private lateinit var binding: ProfileTakePhotoBinding
    private var photoUri: Uri? = null

    /**
     * Registered as a field initializer, so it runs before the fragment is started, which
     * registerForActivityResult requires.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success -> onPhotoResult(success) }

    /** The camera opens once its permission is granted. */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) openCamera() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileTakePhotoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photoImage.setOnClickListener { onBackClick(it) }
        // Click mapping: the photo image goes back, the title text asks for the camera again, and
        // the take-photo button saves.
        binding.titleText.setOnClickListener { onTakePhotoClick(it) }
        binding.takePhotoButton.setOnClickListener { onSaveClick(it) }
        // Runs on every view creation, so a recreated view asks for permission again.
        launchCamera()
    }

    private fun launchCamera() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun openCamera() {
        val uri = createTempImageUri()
        // Stored before launch because the TakePicture callback only reports success, not where
        // the image was written.
        photoUri = uri
        takePictureLauncher.launch(uri)
    }

    private fun onPhotoResult(success: Boolean) {
        if (success) {
            photoUri?.let { binding.profileImage.setImageURI(it) }
        } else {
            startActivity(Intent(requireContext(), ProfileInfoEditActivity::class.java))
            requireActivity().finish()
        }
    }

    private fun createTempImageUri(): Uri {
        // createTempFile already creates an empty file with a unique name in cacheDir;
        // getUriForFile throws IllegalArgumentException unless that directory is configured for
        // the given authority.
        val imagePath = File.createTempFile("tmp_image_file", ".png", requireActivity().cacheDir)
        imagePath.createNewFile()
        imagePath.deleteOnExit()
        return FileProvider.getUriForFile(requireContext(), "com.example.app", imagePath)
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onTakePhotoClick(view :View) {
        launchCamera()
    }

    private fun onSaveClick(view :View) {
        val i = Intent(requireContext(), ProfileInfoEditActivity::class.java)
        // Without a started capture photoUri is null, and the extra is then null.
        i.putExtra("PhotoUri", photoUri)
        startActivity(i)
        requireActivity().finish()
    }
}
