/*
 * Sends two network requests, one loading the client list and one submitting a support issue with
 * file paths, and reports each outcome straight back to the calling activity. Each method shows
 * that screen's loader before enqueueing a Retrofit call. Its callback hides the loader before any
 * other handling, so the loader clears on success, on an error status and on failure. Neither
 * method writes to the LiveData fields declared here.
 */
package org.melrara.smartsupport.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import okhttp3.Request
import okio.Timeout
import org.melrara.smartsupport.model.network.SmartSupportAPIService
import org.melrara.smartsupport.model.responses.ClientListResponse.ClientList
import org.melrara.smartsupport.view.activities.ClientListingActivity
import org.melrara.smartsupport.view.activities.IssueSubmissionActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SupportViewModel:ViewModel() {

private val smartSupportAPIService= SmartSupportAPIService()
private val compositeDisposable = CompositeDisposable()


    var loadUploadInfo= MutableLiveData<Boolean>()
    val fileUploadResponse = MutableLiveData<String>()
    val fileUploadingError = MutableLiveData<Boolean>()

    /**
     * The callback holds this activity until the response arrives and then calls its UI methods.
     */
    fun getClientDetails(context: ClientListingActivity) {
        context.showLoader()
        smartSupportAPIService.getClientDetails().enqueue(object: Call<ClientList>,
            Callback<ClientList> {
            override fun onResponse(call: Call<ClientList>, response: Response<ClientList>) {
                context.hideLoader()
                // isSuccessful holds only for 2xx codes, so a status such as 404 or 500 offers a
                // retry dialog, while a transport failure goes to onFailure and shows the plain
                // error dialog.
                if (response.isSuccessful) {
                    Log.i("Undo", "success" + response)
                    context.bindResponseToUI(response)
                } else {
                    context.showErrorDialogToRetry()
                }
            }

            override fun onFailure(call: Call<ClientList>, t: Throwable) {
                context.hideLoader()
                context.showErrorDialog()
                Log.i("Undo", "failed" + t)
            }

            override fun clone(): Call<ClientList> {
                TODO("Not yet implemented")
            }

            override fun execute(): Response<ClientList> {
                TODO("Not yet implemented")
            }

            override fun enqueue(callback: Callback<ClientList>) {
                TODO("Not yet implemented")
            }

            override fun isExecuted(): Boolean {
                TODO("Not yet implemented")
            }

            override fun cancel() {
                TODO("Not yet implemented")
            }

            override fun isCanceled(): Boolean {
                TODO("Not yet implemented")
            }

            override fun request(): Request {
                TODO("Not yet implemented")
            }

            override fun timeout(): Timeout {
                TODO("Not yet implemented")
            }

        })
    }

    /**
     * Arguments reach the service in a different order (clientName, emailId, issueDescription,
     * username, filePath, mobile, dbId, currentDate), so a change to either signature must keep
     * that mapping.
     */
    fun saveAndSendEmailForSupport(activity: IssueSubmissionActivity, filePath: ArrayList<String>, clientName: String, emailId: String, mobile: String, username: String, issueDescription: String, dbId: Int, currentDate: String) {
        activity.showLoader()
        smartSupportAPIService.saveAndSendEmailForSupport(clientName, emailId, issueDescription, username, filePath, mobile, dbId, currentDate).enqueue(object : Call<String>, Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                activity.hideLoader()
                // toString on a null body yields the text "null", so an empty or unsuccessful
                // response falls through to the toast branch instead of throwing.
                val message = response.body().toString()

                // The plain text reply is compared exactly, so any other wording, casing or
                // whitespace shows the toast.
                if (message == "Mail send successfully") activity.showSuccessAlert()
                else if (message == "Sorry mail can't send") activity.showFailureAlertForRetry()
                else activity.showToast()
            }

            // Network or conversion failures skip the message comparison and only show the generic
            // error dialog.
            override fun onFailure(call: Call<String>, t: Throwable) {
                activity.hideLoader()
                activity.showErrorDialog()
            }

            override fun clone(): Call<String> {
                TODO("Not yet implemented")
            }

            override fun execute(): Response<String> {
                TODO("Not yet implemented")
            }

            override fun enqueue(callback: Callback<String>) {
                TODO("Not yet implemented")
            }

            override fun isExecuted(): Boolean {
                TODO("Not yet implemented")
            }

            override fun cancel() {
                TODO("Not yet implemented")
            }

            override fun isCanceled(): Boolean {
                TODO("Not yet implemented")
            }

            override fun request(): Request {
                TODO("Not yet implemented")
            }

            override fun timeout(): Timeout {
                TODO("Not yet implemented")
            }

        })
    }

}
