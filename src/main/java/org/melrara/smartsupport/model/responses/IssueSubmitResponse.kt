/*
 * Saved-issue result: a list of items, each holding one Double IDENTITY.
 */
package org.melrara.smartsupport.model.responses

object IssueSubmitResponse {

    class SaveIssue : ArrayList<SaveIssueItem>()
    data class SaveIssueItem(
        val IDENTITY: Double
    )

}
