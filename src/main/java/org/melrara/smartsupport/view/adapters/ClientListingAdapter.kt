/*
 * Shows a list of clients in a RecyclerView, one card per client with its name, a logo loaded by
 * Glide and a random opaque background. RecyclerView calls onCreateViewHolder to inflate a card
 * and look up its views once, then onBindViewHolder to fill it from the list item at that
 * position. Tapping a card opens IssueSubmissionActivity with that client's id and name.
 */
package org.melrara.smartsupport.view.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Random
import org.melrara.smartsupport.R
import org.melrara.smartsupport.model.responses.ClientListResponse
import org.melrara.smartsupport.view.activities.IssueSubmissionActivity

class ClientListingAdapter(
    private val activity: Activity,
    clientList: List<ClientListResponse.ClientListItem>?
) : RecyclerView.Adapter<ClientListingAdapter.ViewHolder>() {
    private var response: List<ClientListResponse.ClientListItem>? = clientList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.client_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val logoUrl = response?.get(position)?.LOGO_URL
        val name = response?.get(position)?.NAME
        val dbId = response?.get(position)?.DB_ID

        holder.tvClientName.text = name

        Glide.with(activity).load(logoUrl).override(800,800).placeholder(R.drawable.android_logo).into(holder.civLogo)

        // A new color is drawn on every bind, so a row rebound while scrolling changes color.
        holder.cardView.setCardBackgroundColor(getRandomColorCode())

        holder.itemView.setOnClickListener {
            val intent = Intent(activity, IssueSubmissionActivity::class.java)
            // The extras hold the values read in this bind, not a later lookup by position.
            intent.putExtra("id", dbId)
            intent.putExtra("clientName", name)
            activity.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        // The list must be non-null when RecyclerView asks for the count.
        return response!!.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val civLogo: ImageView = itemView.findViewById(R.id.civ_logo)
        val tvClientName: TextView = itemView.findViewById(R.id.tv_client_name)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
    }

    /**
     * Each channel is drawn from 0 to 255 and alpha is fixed at 255, so r=12, g=200, b=90 gives a
     * fully opaque green.
     */
    private fun getRandomColorCode(): Int {
        val random = Random()
        val r = random.nextInt(256)
        val g = random.nextInt(256)
        val b = random.nextInt(256)
        return Color.argb(255, r, g, b)
    }
}
