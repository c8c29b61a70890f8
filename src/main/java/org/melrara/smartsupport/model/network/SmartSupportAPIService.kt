/*
 * Builds one Retrofit client over an OkHttpClient and turns plain arguments into request bodies
 * for two SmartSupportAPIs endpoints. The client is created once in init from okHttpClient, so
 * reassigning that field later does not change api. Each method returns an unexecuted Call, which
 * the caller must execute or enqueue.
 */
package org.melrara.smartsupport.model.network

import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.melrara.smartsupport.model.responses.ClientListResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SmartSupportAPIService {

    /**
     * All three timeouts are ten minutes, so the write timeout also bounds each attachment upload
     * in saveAndSendEmailForSupport.
     */
    var okHttpClient: OkHttpClient? = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.MINUTES)
        .readTimeout(10, TimeUnit.MINUTES)
        .writeTimeout(10, TimeUnit.MINUTES)
        .build()

    private val api: SmartSupportAPIs

    init {

        // The base URL comes from the smartsupport.baseUrl system property when set, else the
        // default; Retrofit requires it to end with a slash. Gson decodes responses.
        api = Retrofit
            .Builder()
            .baseUrl(System.getProperty("smartsupport.baseUrl", "https://helpdesk.example/misc/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(okHttpClient!!)
            .build()
            .create(SmartSupportAPIs::class.java)
    }

    fun getClientDetails(): Call<ClientListResponse.ClientList> {

        // The body is sent as one JSON object whose strCondition holds a where-clause text and
        // whose strFieldNames lists the columns DB_ID, NAME and LOGO_URL.
        val jsonObject = JsonObject()
        jsonObject.addProperty("strSessionID", "")
        jsonObject.addProperty("strCondition", "where delete_status=0 and  IS_SUPPORT=1")
        jsonObject.addProperty("strCondition1", "")
        jsonObject.addProperty("strFieldNames", "DB_ID,NAME,LOGO_URL")

        jsonObject.addProperty("iAppId", 8)

        // Serialises the object to JSON text and labels it UTF-8 JSON.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()
        )
        return api.getClientDetails(body)
    }

    fun saveAndSendEmailForSupport(
        clientName: String,
        emailId: String,
        issueDescription: String,
        username: String,
        filePath: ArrayList<String>,
        mobile: String,
        dbId: Int,
        currentDate: String,
    ): Call<String> {

        // FORM gives a multipart/form-data body with one part per field; dbId goes as its decimal
        // text, so 42 becomes "42".
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("ClientName", clientName)
        builder.addFormDataPart("ClientMail", emailId)
        builder.addFormDataPart("ClientPhoneNo",mobile)
        builder.addFormDataPart("UserName", username)
        builder.addFormDataPart("Description", issueDescription)
        builder.addFormDataPart("CreatedDate", currentDate)
        builder.addFormDataPart("ClientId", dbId.toString())
        builder.addFormDataPart("AppId", "8")

        // Each path becomes a part named Files with the base name as filename, so "/logs/app.txt"
        // sends "app.txt". An empty list sends only text fields. File contents are read when the
        // call runs.
        for (file: String in filePath) {
            val attachment = File(file)
            builder.addFormDataPart(
                "Files",
                attachment.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), attachment)
            )
        }

        val requestBody: MultipartBody = builder.build()

        return api.saveAndSendEmailForSupport(requestBody)
    }

}
