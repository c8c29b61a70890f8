/*
 * Shared constants: a file-pick result key, and the API base URL with endpoint paths relative to
 * it.
 */
package org.melrara.smartsupport.utils

object Constants {
    const val RESULT_PICK_FILE = "ResultPickFILE"
    const val BASE_URL = "https://support-api.example/misc/api/"
    const val API_ENDPOINT_CLIENT_DETAILS = "Support/getClients"
    const val API_ENDPOINT_SEND_EMAIL = "Support/SendMail"
    const val API_ENDPOINT_SAVE_ISSUE = "Support/insertSupportDetails"

}
