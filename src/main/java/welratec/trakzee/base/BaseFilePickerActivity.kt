/*
 * Base activity that lets a subclass get one file from the camera, the image gallery or a PDF
 * picker, and receive it through onFileReady. A picker is started from showFileTypeDialog,
 * showCaptureSourceDialog or pickImage, and each one stores a base name in fileName before it
 * starts one of four Activity Result launchers. The launcher callbacks check a size limit of 10.
 * They then either copy the chosen content into the app's external files directory or use the
 * camera's output file. fileName and captureFile carry state from the request to the callback, so
 * both are saved and restored across recreation.
 */
package welratec.trakzee.base

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import welratec.trakzee.R
import welratec.trakzee.extension.isFileWithinSizeLimit
import welratec.trakzee.extension.isWithinSizeLimit
import welratec.trakzee.extra.Utility
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

abstract class BaseFilePickerActivity<VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB
) : BaseActivity<VB>(inflate) {

    companion object

    /**
     * Base name for the next file. pickImage and pickDocument set it, createCaptureUri uses it to
     * name the photo, and copyUriToFile replaces it with the picked item's display name.
     */
    private var fileName: String = ""
    /**
     * File the camera writes to; only createCaptureUri sets it and only onPictureTaken reads it.
     */
    private var captureFile: File? = null
    /**
     * Called when a file has been successfully picked or captured.
     * Subclasses must handle what to do with the file.
     * @param file The File object ready for use. Guaranteed to be within the size limit.
     * @param isDocument true if picked from OpenDocument (PDF), false if Image/Camera.
     */
    abstract fun onFileReady(file: File, isDocument: Boolean)

    // --- Launchers ---
    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onCameraPermissionResult(granted)
    }

    /**
     * These launchers, like the permission launcher above, are property initializers so they are
     * registered before the activity starts, as the Activity Result API requires; registering
     * after that throws.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        onPictureTaken(success)
    }

    private val getContentLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        onContentPicked(uri)
    }

    private val openDocumentLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        onDocumentPicked(uri)
    }

    // The camera can outlast this instance (rotation, low memory), so the file it writes to is kept
    // across recreation for onPictureTaken.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation there is no saved state, so fileName starts empty and captureFile
        // starts null.
        fileName = savedInstanceState?.getString("fileName").orEmpty()
        captureFile = savedInstanceState?.getString("captureFile")?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fileName", fileName)
        outState.putString("captureFile", captureFile?.path)
    }

    // --- File Handling Helpers ---

    private fun createCaptureUri(): Uri {
        // Example: fileName "invoice" gives invoice.png in the app's ".trakzee" external files
        // directory.
        val dir = getExternalFilesDir(".trakzee")
        val file = File(dir, "$fileName.png")
        captureFile = file
        // The authority must match a FileProvider configured for this package, otherwise
        // getUriForFile throws.
        return FileProvider.getUriForFile(this, "$packageName.provider", file)
    }

    private fun copyUriToFile(uri: Uri): File {
        // If the query returns no cursor, fileName keeps the value that was set before the picker
        // was launched.
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            val picName = cursor.getString(nameIndex)
            fileName = picName
            // Only the first dot counts, so "report.v2.pdf" becomes "report".
            val dotIndex = picName.indexOf('.')
            // A name without an extension is kept whole
            if (dotIndex >= 0) {
                fileName = picName.substring(0, dotIndex)
            }
        }

        // The extension comes from the MIME type, not from the display name, and a type other than
        // the three listed gives no extension. For example, "report.v2.pdf" of type
        // application/pdf is saved as report.pdf.
        val extension = getFileExtension(uri)
        val newFile = File(getExternalFilesDir(".trakzee"), "$fileName$extension")

        // If no input stream is returned, nothing is written, but the File is still returned to
        // the caller.
        contentResolver.openInputStream(uri)?.let { inputStream ->
            copyStreamToFile(newFile, inputStream)
        }
        return newFile
    }

    private fun getFileExtension(uri: Uri): String {
        val type = contentResolver.getType(uri)
        return when (type) {
            "application/pdf" -> ".pdf"
            "image/jpeg" -> ".jpeg"
            "image/png" -> ".png"
            else -> ""
        }
    }

    private fun copyStreamToFile(file: File, inputStream: InputStream) {
        // An existing file with the same name is overwritten.
        FileOutputStream(file).use { output ->
            inputStream.copyTo(output)
        }
    }

    // --- Launcher Callbacks ---

    private fun onDocumentPicked(uri: Uri?) {
        if (uri != null) {
            // The size is checked on the URI before copying, so content over the limit is never
            // written locally.
            if (uri.isWithinSizeLimit(applicationContext, 10)) {
                onFileReady(file = copyUriToFile(uri), isDocument = true)
            } else {
                showShortToast(resources.getString(R.string.file_size_exceeds_limit, "10"))
            }
        }
    }

    private fun onContentPicked(uri: Uri?) {
        if (uri != null) {
            if (uri.isWithinSizeLimit(applicationContext, 10)) {
                onFileReady(file = copyUriToFile(uri), isDocument = false)
            } else {
                showShortToast(resources.getString(R.string.file_size_exceeds_limit, "10"))
            }
        }
    }

    private fun onPictureTaken(success: Boolean) {
        if (success) {
            captureFile?.let {
                // The camera result is checked on the file it wrote, since there is no content URI
                // to query; if captureFile is null, the result is dropped silently.
                if (File(it.toString()).isFileWithinSizeLimit(10)) {
                    onFileReady(it, isDocument = false)
                } else {
                    showShortToast(resources.getString(R.string.file_size_exceeds_limit, "10"))
                }
            }
        }
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        // If permission is granted, capture starts at once; if denied, a dialog offers a route to
        // settings instead of asking again.
        if (isGranted) launchCameraCapture()
        else {
            val title = getString(R.string.camera_permission)
            val message = getString(R.string.camera_permission_take_image)
            val positiveText = getString(R.string.go_to_settings)
            val negativeText = getString(R.string.cancel)
            showSettingsDialog(title, message, positiveText, negativeText)
        }
    }

    private fun launchCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    // --- Launch Functions ---

    private fun launchCameraCapture() {
        takePictureLauncher.launch(createCaptureUri())
    }

    fun showFileTypeDialog(filename: String) {
        if ("trakzee".equals("AIS140", ignoreCase = true)) {
            pickImage(Utility.formatFileName(filename), true)
        } else {
            val options = arrayOf(getString(R.string.image), getString(R.string.document))
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.select_file_type))
            builder.setCancelable(false)
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog?.dismiss()
            }
            // Item 0 (image) leads to the capture source choice and item 1 (document) leads to the
            // PDF picker; the filename is passed on unchanged.
            builder.setItems(options) { _, which ->
                when (which) {
                    0 -> showCaptureSourceDialog(filename)
                    1 -> pickDocument(filename)
                }
            }
            builder.show()
        }
    }

    fun showCaptureSourceDialog(filename: String) {
        val isAIS140 = "AIS140".equals("trakzee", ignoreCase = true)
        val options = if (isAIS140) arrayOf(getString(R.string.camera)) else arrayOf(
            getString(R.string.camera), getString(R.string.gallery)
        )

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_image_source))
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog?.dismiss()
        }
        // Index 0 opens the camera and index 1 opens the gallery.
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage(filename, true)
                1 -> pickImage(filename, false)
            }
        }
        builder.show()
    }

    fun pickImage(filename: String, isCaptureImage: Boolean) {
        fileName = filename
        if (isCaptureImage) {
            // Without CAMERA permission, a dialog explains the need first. Its button starts the
            // system request, and the answer arrives in onCameraPermissionResult.
            if (Utility.hasPermissions(this, arrayOf(Manifest.permission.CAMERA))) {
                launchCameraCapture()
            } else {
                val title = getString(R.string.camera_permission)
                val message = getString(R.string.camera_permission_take_image)
                val positiveText = getString(R.string.enable)

                DialogUtil.showSingleButtonAlert(
                    this@BaseFilePickerActivity,
                    title,
                    message,
                    positiveText,
                    true,
                    object : DialogUtil.AlertButtonDialogInterface {
                        override fun onButtonClick() {
                            launchCameraPermission()
                        }
                    })
            }
        } else {
            // The gallery accepts any image type, but the copied file gets an extension only if it
            // is JPEG or PNG.
            getContentLauncher.launch("image/*")
        }
    }

    private fun pickDocument(filename: String) {
        this.fileName = filename
        // Only PDF documents can be chosen.
        openDocumentLauncher.launch(arrayOf("application/pdf"))
    }
}
