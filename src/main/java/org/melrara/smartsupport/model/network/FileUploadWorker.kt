/*
 * Background work that sends an issue's fields and attachment paths, read from its input data, in
 * one blocking call, and reports the outcome by the reply's body.
 */
package org.melrara.smartsupport.model.network

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Sends a submitted issue, with its attachments, to the helpdesk API.
 */
class FileUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing string key throws at its !!; only dbid has a fallback, 0.
        val response = SmartSupportAPIService().saveAndSendEmailForSupport(
            inputData.getString("clientName")!!,
            inputData.getString("email")!!,
            inputData.getString("issueDescription")!!,
            inputData.getString("memberId")!!,
            ArrayList(inputData.getStringArray("filePath")!!.toList()),
            inputData.getString("mobile")!!,
            inputData.getInt("dbid", 0),
            inputData.getString("currentDate")!!
        ).execute()
        // Any body other than this exact text, even one differing only in case or spacing, gives
        // failure, which WorkManager does not retry.
        return if (response.body() == "Mail send successfully") Result.success() else Result.failure()
    }
}
