/*
 * Client list: each item holds an id, logo URL and name.
 */
package org.melrara.smartsupport.model.responses

object ClientListResponse {

    class ClientList : ArrayList<ClientListItem>()
    data class ClientListItem(
        val DB_ID: Int,
        val LOGO_URL: String,
        val NAME: String
    )

}
