/*
 * Declares POST endpoints whose relative paths come from Constants, for Retrofit to implement.
 * SmartSupportAPIService calls only getClientDetails and saveAndSendEmailForSupport.
 */
package org.melrara.smartsupport.model.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.melrara.smartsupport.model.responses.ClientListResponse
import org.melrara.smartsupport.model.responses.IssueSubmitResponse
import org.melrara.smartsupport.utils.Constants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SmartSupportAPIs {

    @POST(Constants.API_ENDPOINT_CLIENT_DETAILS)
    fun getClientDetails(@Body requestBody: RequestBody): Call<ClientListResponse.ClientList>

    /**
     * Shares its endpoint with saveUserQueryForSupport, but sends multipart form data and reads
     * the reply as a String.
     */
    @Headers("Accept: application/json")
    @POST(Constants.API_ENDPOINT_SAVE_ISSUE)
    fun saveAndSendEmailForSupport(
        @Body requestBody: MultipartBody
    ): Call<String>

    /**
     * Both the Call and its result type are nullable here.
     */
    @POST(Constants.API_ENDPOINT_SAVE_ISSUE)
    fun saveUserQueryForSupport(@Body requestBody: RequestBody): Call<IssueSubmitResponse.SaveIssue?>?

    @Headers("Accept: application/json")
    @POST(Constants.API_ENDPOINT_SEND_EMAIL)
    fun sendEmail(@Body requestBody: RequestBody): Call<String?>?

}
