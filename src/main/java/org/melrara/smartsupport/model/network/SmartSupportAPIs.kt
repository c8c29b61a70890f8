package org.melrara.smartsupport.model.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.melrara.smartsupport.model.responses.ClientListResponse
import org.melrara.smartsupport.model.responses.IssueSubmitResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SmartSupportAPIs {

    @POST("Support/getClients")
    fun getClientDetails(@Body requestBody: RequestBody): Call<ClientListResponse.ClientList>

    @Headers("Accept: application/json")
    @POST("Support/insertSupportDetails")
    fun saveAndSendEmailForSupport(
        @Body requestBody: MultipartBody
    ): Call<String>

    @POST("Support/insertSupportDetails")
    fun saveUserQueryForSupport(@Body requestBody: RequestBody): Call<IssueSubmitResponse.SaveIssue?>?

    @Headers("Accept: application/json")
    @POST("Support/SendMail")
    fun sendEmail(@Body requestBody: RequestBody): Call<String?>?

}
