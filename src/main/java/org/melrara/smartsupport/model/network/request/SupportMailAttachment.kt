/*
 * Groups any number of Attachments entries, including none, into one immutable value.
 */
package org.melrara.smartsupport.model.network.request

data class SupportMailAttachment(
    val attachment: List<Attachments>
)
