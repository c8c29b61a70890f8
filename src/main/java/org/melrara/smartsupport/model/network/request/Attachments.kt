/*
 * Immutable value holding one attachment's content as a string, along with its file name and file
 * type.
 */
package org.melrara.smartsupport.model.network.request

data class Attachments(
    val Attachment: String,
    val FileName: String,
    val FileType: String
)
