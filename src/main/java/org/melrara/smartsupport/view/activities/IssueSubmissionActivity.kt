/*
 * Collects a support issue (email, mobile number, description, optional member id) together with
 * optional screenshot, screen-recording or document attachments, and hands everything to a
 * background FileUploadWorker through WorkManager. When the screen opens, it reads the database id
 * and client name from the intent, shows them with today's date, and starts watching connectivity.
 * The attach button opens a bottom sheet, and each option asks for storage permissions before
 * launching a picker. onActivityResult turns each picked URI into a local file path and appends it
 * to the shared filePath list. Submit validates the form, which also fills the email, mobile and
 * description fields that the enqueue step reads, and then either enqueues the work and closes the
 * screen or shows a no-internet dialog.
 */
package org.melrara.smartsupport.view.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.melrara.smartsupport.R
import org.melrara.smartsupport.databinding.ActivityIssueSubmissionBinding
import org.melrara.smartsupport.databinding.LayoutChooseDocumentBinding
import org.melrara.smartsupport.databinding.LayoutErrorSendingEmailBinding
import org.melrara.smartsupport.databinding.LayoutNoInternetBinding
import org.melrara.smartsupport.databinding.LayoutSomethingWentWrongBinding
import org.melrara.smartsupport.databinding.LayoutSuccessAlertAfterSendingMailBinding
import org.melrara.smartsupport.model.network.FileUploadWorker
import org.melrara.smartsupport.model.network.NetworkConnection
import org.melrara.smartsupport.utils.BaseClass
import org.melrara.smartsupport.viewmodel.SupportViewModel

class IssueSubmissionActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var bindingActivity : ActivityIssueSubmissionBinding
    /**
     * Number of picker results accepted, shown in the attachment badge; only the close icon in
     * setCounterValue resets it to 0, clearing filePath at the same time.
     */
    private var attachmentCounter = 0
    private var isValidated = false
    private lateinit var supportViewModel: SupportViewModel
    private lateinit var baseClass: BaseClass
    /**
     * Local paths of the attachments in pick order, each either the MediaStore DATA column or a
     * copy in cacheDir. networkRequest sends this list to the worker as a string array.
     */
    private lateinit var filePath: ArrayList<String>
    private lateinit var worker: WorkManager
    private lateinit var customLoader: CustomLoader
    private lateinit var uploadHandler: Handler
    private lateinit var uploadExecutor: ExecutorService
    /**
     * Filled from the "id" intent extra and forwarded to the worker under the key "dbid".
     */
    private var dbId = 0


    /**
     * The request codes let onActivityResult tell the three pickers apart: GALLERY=1, VIDEO=2,
     * DOCUMENT=3.
     */
    companion object {
        const val MESSAGE_STATUS = "message_status"
        private const val GALLERY = 1
        private const val DOCUMENT = 3
        private const val VIDEO = 2

    }
    private var clientName : String? = null
    private var memberId : String? = null
    /**
     * These three are assigned only in the success branch of validateAllFields. Reading them
     * before a passing validation throws UninitializedPropertyAccessException, so sendUserQuery
     * must run only after validation succeeds.
     */
    private lateinit var emailId : String
    private lateinit var issueDescription : String
    private lateinit var mobile : String
    /**
     * Holds the last value emitted by the NetworkConnection observer. It stays false until the
     * first emission arrives, so an early submit shows the no-internet dialog.
     */
    private  var connected = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingActivity = ActivityIssueSubmissionBinding.inflate(layoutInflater)
        setContentView(bindingActivity.root)

        filePath = ArrayList()
        baseClass = BaseClass(this)
        customLoader= CustomLoader(this)
        baseClass.displayLayoutAsFullScreen()
        baseClass.setUpToolbar(this, bindingActivity.toolbarIssueRegistration)
        bindingActivity.btnSubmitIssue.setOnClickListener(this)
        bindingActivity.fabAttach.setOnClickListener(this)
        supportViewModel = ViewModelProvider(this)[SupportViewModel::class.java]
        worker = WorkManager.getInstance()
        uploadExecutor = Executors.newSingleThreadExecutor()
        uploadHandler = Handler(Looper.getMainLooper())
        val constraints = Constraints.Builder()
            .setRequiresCharging(true)
            .build()
        val data = Data.Builder().putString(MESSAGE_STATUS, "Notify Done.").build()
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<FileUploadWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .build()
        // getIntentData must run before setDateAndClientName, because the latter displays the
        // clientName that the former loads.
        getIntentData()
        setDateAndClientName()
        checkInternetConnection()

    }

     override fun onClick(clickEvent: View?) {
        // The `!!` throws if the listener is called with a null view.
        val id = clickEvent!!.id
        if (id == R.id.fab_attach) selectMediaType()
        else if (id == R.id.btn_submit_issue) {
            isValidated = validateAllFields()
            // isValidated is stored but only read here. A failed validation has already shown its
            // own snackbar, so nothing more happens.
            if (isValidated) sendUserQuery()
        }
    }

    private fun selectMediaType() {
        //This popUp/ Bottom Sheet is used to display options to select the media type

        val dialog = BottomSheetDialog(this)
        val bindingMedia = LayoutChooseDocumentBinding.inflate(layoutInflater)
        dialog.setContentView(bindingMedia.root)
        dialog.setCanceledOnTouchOutside(true)
        //Gallery --> click listener
        bindingMedia.llGallery.setOnClickListener {
            // Each option closes the sheet right away. The picker opens later, from Dexter's
            // callback, and only if every requested permission is granted.
            chooseImageFromGallery()
            dialog.dismiss()
        }
        //Video --> click listener
        bindingMedia.llVideo.setOnClickListener {
            chooseVideoFromGallery()
            dialog.dismiss()
        }
        //Document --> click listener
        bindingMedia.llDocument.setOnClickListener {
         chooseFile()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun chooseFile() {
       //This method is used to open a file explorer and user can select a file from the device
        Dexter.withActivity(this).withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // If any permission is refused and no rationale is requested, the callback
                    // does nothing and the user sees no picker.
                    if (report.areAllPermissionsGranted()) {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "*/*"
                        startActivityForResult(Intent.createChooser(intent,"Select Document"), DOCUMENT)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Instead of asking again, the user is sent toward the app settings screen
                    // through the rationale dialog.
                    showRationalDialogForPermissions()
                }
            }).onSameThread().check()
    }

    private fun chooseVideoFromGallery() {
        //This state uses Dexter Library that is used to handle the permission of phone storage

        Dexter.withActivity(this).withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        val videoIntent = Intent()
                        videoIntent.type = "video/*"
                        videoIntent.action = Intent.ACTION_PICK
                        startActivityForResult(
                            Intent.createChooser(videoIntent,"Select Screen Recording"),VIDEO)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    showRationalDialogForPermissions()
                }
            }).onSameThread().check()
    }

    private fun chooseImageFromGallery() {
        Dexter.withActivity(this).withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {

                    // starting the image selection intent from gallery
                    if (report.areAllPermissionsGranted()) {
                        val galleryIntent = Intent()
                        galleryIntent.type = "image/*"
                        galleryIntent.action = Intent.ACTION_PICK
                        // Pointing the pick at the external MediaStore images collection lets the
                        // returned URI usually resolve through the DATA column in getPath.
                        galleryIntent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        startActivityForResult(Intent.createChooser(galleryIntent, "Select Screenshot"), GALLERY)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                    showRationalDialogForPermissions()
                }

            }).onSameThread().check()
    }

    private fun showRationalDialogForPermissions() {
        // This method is used to show the alertDialog if the permission is not enabled from the settings
        AlertDialog.Builder(this).setMessage(
                "It looks like you have turned off permissions required for this feature." +
                    "It can be enabled under the Application settings"
            )
            .setPositiveButton("GO TO SETTINGS") { _, _ ->
                try {
                    // Opens the system details screen for this app's own package (a
                    // "package:<name>" URI). A missing settings activity is caught and only
                    // logged, so the dialog does not crash the app.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton("CANCEL") { dialog,
                                           _ ->
                dialog.dismiss()
            }.show()
    }

    private fun getIntentData() {
        //This method is used to get the intent data

        // Getting the database id from the intent
        dbId = intent.extras?.getInt("id")!!
        // Calling toString on a null result gives the text "null", so clientName is never null
        // afterwards and the screen shows "null" when the extra is missing.
        clientName = intent.extras?.getString("clientName").toString()

    }

    private fun setDateAndClientName() {

        //This method is used to set the client name and date of registration

        bindingActivity.tvClientName.text = clientName
        bindingActivity.tvDateOfRegistration.text = getCurrentDate()
    }

    private fun sendUserQuery() {
        memberId = bindingActivity.etUsernameOrId.text.toString()
        if(connected) {
            // clientName!! cannot fail because getIntentData always stores a string. The work is
            // enqueued before finish(), so the upload carries on in WorkManager after this screen
            // closes.
            networkRequest(this,filePath,clientName!!,emailId,mobile,memberId!!,issueDescription,dbId,getCurrentDate())
            finish()
        }
        else {
            // The dialog's Retry button calls back into this method, which checks connected again.
            showNoInternetDialog()
        }
    }

    private fun setOneTimeWorkRequest(
        issueSubmissionActivity: IssueSubmissionActivity, filePath: Array<String>, clientName: String,
        emailId: String, mobile: String, memberId: String, issueDescription: String, dbId: Int,
        currentDate: String
    ) {

        val oneTimeWorkRequest =  OneTimeWorkRequestBuilder<FileUploadWorker>()
       var data = Data.Builder().apply {
            putStringArray("filePath",filePath)
            putString("clientName",clientName)
            putString("emailId",emailId)
            putString("mobile",mobile)
            putString("memberId",memberId)
            putString("issueDescription",issueDescription)
            putInt("dbId",dbId)
            putString("currentDate",getCurrentDate())

        }.build()
        oneTimeWorkRequest.setInputData(data)

        WorkManager.getInstance().enqueue(oneTimeWorkRequest.build())

}

    private fun showNoInternetDialog() {
        var noInternetDialog = Dialog(this)
        var bindingNoInternet = LayoutNoInternetBinding.inflate(layoutInflater)
        noInternetDialog.setContentView(bindingNoInternet.root)
        noInternetDialog.setCanceledOnTouchOutside(false)
        // The dialog takes 90% of each screen dimension, truncated; for example, 1080×2340 pixels
        // gives 972×2106.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
        noInternetDialog.window?.setLayout(width, height)
        bindingNoInternet.btnRetry.setOnClickListener {
            // retry button click
            sendUserQuery()
            noInternetDialog.dismiss()
        }
        noInternetDialog.show()
    }

    /**
     * Checks run in order and the first failure wins, so only one snackbar appears at a time. The
     * member id field is never checked, and the fields are stored only when every check passes.
     */
    private fun validateAllFields(): Boolean {

        //This method is used to validate all the fields
        when {
            // checking fields is null or empty
            TextUtils.isEmpty(bindingActivity.etEmailId.text.toString()) -> {
                baseClass.showSnackbar(this, "Please enter your email id")
                return false
            }
            !baseClass.isValidEmail(bindingActivity.etEmailId.text.toString()) -> {
                baseClass.showSnackbar(this, "Invalid Email Id")
                return false
            }
            TextUtils.isEmpty(bindingActivity.etMobileNumber.text.toString()) -> {
                baseClass.showSnackbar(this, "Please enter your mobile number")
                return false
            }
            !baseClass.isValidPhoneNumber(bindingActivity.etMobileNumber.text.toString()) -> {
                baseClass.showSnackbar(this, "Invalid phone number")
                return false
            }

            TextUtils.isEmpty(bindingActivity.etIssueDescription.text.toString()) -> {
                baseClass.showSnackbar(this, "Please enter your query")
                return false
            }
            else -> {
                emailId = bindingActivity.etEmailId.text.toString()
                mobile = bindingActivity.etMobileNumber.text.toString()
                issueDescription = bindingActivity.etIssueDescription.text.toString()
            }
        }
        return true
    }


    /**
     * Public, so code outside this class can show it. OK ends the activity rather than only
     * dismissing the dialog.
     */
    fun showSuccessAlert() {
        /*
        This alert is shown when the issue is successfully submitted.
         */
        val successFullyRegisteredDialog = Dialog(this)
        val binding = LayoutSuccessAlertAfterSendingMailBinding.inflate(layoutInflater)
        successFullyRegisteredDialog.setContentView(binding.root)
        successFullyRegisteredDialog.setCanceledOnTouchOutside(false)
        binding.btnOk.setOnClickListener {
            finish()
        }
        successFullyRegisteredDialog.show()
    }

    fun showFailureAlertForRetry() {
        // if the issue is not registered, then show this function

        val errorInSendingEmailDialog = Dialog(this)
        val bindingError = LayoutErrorSendingEmailBinding.inflate(layoutInflater)
        errorInSendingEmailDialog.setContentView(bindingError.root)
        errorInSendingEmailDialog.setCanceledOnTouchOutside(false)
        // The OK button is relabelled RETRY. The resend reuses the values stored by the last
        // successful validation without checking the form again.
        bindingError.btnOk.text = "RETRY"
        bindingError.btnOk.setOnClickListener {
            sendUserQuery()
            errorInSendingEmailDialog.dismiss()
        }
        errorInSendingEmailDialog.show()
    }

    /**
     * Both branches give zero-padded year-month-day text; for example, month 3 and day 7 become
     * "-03-07". java.time needs API 26 (O), so older devices fall back to SimpleDateFormat in the
     * default locale.
     */
    private fun getCurrentDate(): String {

        //This method is used to get the current date
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentDate = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            currentDate.format(formatter)
        } else {
            val date = Date()
            SimpleDateFormat("yyyy-MM-dd").format(date)
        }
    }

    fun showLoader() {
        //This method is used to show the loader
        customLoader.showDialog()
    }

    fun hideLoader() {
        //This method is used to hide the loader
        customLoader.hideDialog()
    }


    // method is called when the user select the image from the gallery i.e screenshot or screen recording
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        // Only RESULT_OK results are handled, so a cancelled picker leaves the counter and the
        // list unchanged.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (resultCode != RESULT_CANCELED) {
                if (requestCode == GALLERY) {// it is used to get the image from the gallery i.e screenshot
                    if (data != null) {
                      // The counter goes up before the path is resolved, so it counts accepted
                      // picker results rather than entries in filePath.
                      attachmentCounter++
                        // setting the counter
                        setCounterValue()

                        // getting the path of the image
                        val filePath = getPath(data.data) ?: getFilePath(data.data)

                        //saving the path in the global variable
                        this.filePath.add(filePath!!)
                    }
                } else if (requestCode == VIDEO) { // it is used to get the video from the gallery i.e screen recording
                    if (data != null) {
                        attachmentCounter++
                        setCounterValue()
                        // getting the path of the video
                        val filePath = getPath(data.data) ?: getFilePath(data.data)

                        //saving the path in the global variable
                        this.filePath.add(filePath!!)
                    }
                } else if (requestCode == DOCUMENT) { // it is used to get the document from the device
                    if (data != null) {
                        attachmentCounter++
                        setCounterValue() // setting the counter
                        // getting the path of the document
                        val filePath = getFilePath(data.data)
                        filePath?.let { this.filePath.add(it) }
                    }
                }
            }
        }
    }

    @SuppressLint("Range")
    private fun getPath(selectedMediaUri: Uri?): String? {
        // getting the path of the image or video
        val filePathCursor = managedQuery(selectedMediaUri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
        // The index is -1 when the provider has no DATA column and moveToFirst fails on an empty
        // cursor; both cases return null so the caller falls back to copying.
        val index = filePathCursor.getColumnIndex(MediaStore.MediaColumns.DATA)
        if (index == -1 || !filePathCursor.moveToFirst()) return null
        return filePathCursor.getString(index)
    }

    private fun setCounterValue() {
        // setting the counter value
        bindingActivity.llAttachment.visibility = View.VISIBLE
        // Formats the lbl_attachment_count string resource with the current count.
        val value = getString(R.string.lbl_attachment_count, attachmentCounter)
        bindingActivity.tvAttachmentCount.text = value

        // removing all attachment
        bindingActivity.ivClose.setOnClickListener {
            attachmentCounter= 0
            bindingActivity.llAttachment.visibility = View.INVISIBLE
            filePath.clear()
        }
    }

    /**
     * Public like the other dialogs and the toast, so outside callers can report errors; Try Again
     * only dismisses.
     */
    fun showErrorDialog(){
        var errorDialog = Dialog(this)
        var bindingError = LayoutSomethingWentWrongBinding.inflate(layoutInflater)
        errorDialog.setContentView(bindingError.root)
        errorDialog.setCanceledOnTouchOutside(false)
        bindingError.btnTryAgain.setOnClickListener {
          errorDialog.dismiss()

        }
        errorDialog.show()
    }

    fun showToast(){
        Toast.makeText(this, "Something went wrong!!!", Toast.LENGTH_LONG).show()
    }

    private fun getFilePath(selectedFileUri: Uri?): String? {
        // A null projection returns every column. Only DISPLAY_NAME and SIZE are looked up, both
        // from the first row.
        val filePathCursor = contentResolver.query(selectedFileUri!!, null, null, null, null)
        val nameIndex = filePathCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = filePathCursor.getColumnIndex(OpenableColumns.SIZE)
        filePathCursor.moveToFirst()
        val name = filePathCursor.getString(nameIndex)
        val size = filePathCursor.getLong(sizeIndex).toString()
        filePathCursor.close()
        // only the last path segment of the provider's name is used inside the cache directory
        val file = File(cacheDir, File(name).name)
        try {
            val inputStream = contentResolver.openInputStream(selectedFileUri)
            val outputStream = FileOutputStream(file)
            var read: Int
            val maxBufferSize = 1 * 1024 * 1024
            val bytesAvailable = inputStream!!.available()

            // The buffer is available() clamped between DEFAULT_BUFFER_SIZE (8192) and 1 MiB:
            // available 0 gives 8192, 100000 stays 100000, and 5000000 gives 1048576.
            val bufferSize = Math.min(Math.max(bytesAvailable, DEFAULT_BUFFER_SIZE), maxBufferSize)
            val buffers = ByteArray(bufferSize)
            // Reads until -1. Each write uses the count just read, so the last partial chunk is
            // written exactly.
            while (inputStream.read(buffers).also { read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }
            Log.e("File Size", "Size " + file.length())
            inputStream.close()
            outputStream.close()
            Log.e("File Path", "Path " + file.path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.path
    }

    private fun checkInternetConnection() {
        // The observer is tied to this activity's lifecycle and overwrites connected on every
        // change until the activity is destroyed.
        NetworkConnection(applicationContext).observe(this){ isConnected ->
            connected = isConnected
        }
    }

    /**
     * The payload is taken from the activity's fields, not from the parameters. The keys below are
     * the contract the worker reads: "filePath", "clientName", "email", "mobile", "memberId",
     * "issueDescription", "dbid", "currentDate".
     */
    private fun networkRequest(
        issueSubmissionActivity: IssueSubmissionActivity,
        filePath: ArrayList<String>,
        clientName: String,
        emailId: String,
        mobile: String,
        memberId: String,
        issueDescription: String,
        dbId: Int,
        currentDate: String
          ) {


    getCurrentDate()
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
        .setRequiresCharging(true)
        .build()


    // WorkManager Data is limited to 10240 bytes, so a very long description or many attachment
    // paths make build() throw IllegalStateException.
    val myData= Data.Builder()
        .putStringArray("filePath",this.filePath.toTypedArray())

    myData.putString("clientName",this.clientName)
    myData.putString("email",this.emailId)
    myData.putString("mobile",this.mobile)
    // memberId was set from the form just before, in sendUserQuery, so the `!!` holds on that
    // path.
    myData.putString("memberId",this.memberId!!)
    myData.putString("issueDescription",this.issueDescription)
    myData.putInt("dbid",this.dbId)
    myData.putString("currentDate",getCurrentDate())

    val uploadWorkRequest: WorkRequest =
        OneTimeWorkRequestBuilder<FileUploadWorker>()
            .setInputData(myData.build())
            .build()

    // enqueue returns immediately. WorkManager persists the request and runs the worker apart from
    // this activity's lifetime.
    WorkManager.getInstance().enqueue(uploadWorkRequest)
}




}
