/*
 * Displays one Referral in a list row: its name, a circular 40dp avatar and, when the referral
 * count is positive, a count badge. Each bind stores the Referral, so a tap on the root view,
 * whose listener is registered once in init, reports the current item to the IReferralClick passed
 * in.
 */
package by.zenvelia.uaround.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.entity.Referral
import by.zenvelia.uaround.interfaces.IReferralClick
import by.zenvelia.uaround.ui.adapter.chat.dpToPx

import com.bumptech.glide.Glide

class RelationsHolder(convertView: View, private val iReferralClick: IReferralClick) : RecyclerView.ViewHolder(convertView), View.OnClickListener {
    private val avatar: AppCompatImageView = convertView.findViewById(R.id.avatar)
    private val avatarR: View = convertView.findViewById(R.id.round_avatar)
    private val refRoot: LinearLayout = convertView.findViewById(R.id.ref_layout)
    private val name: TextView = convertView.findViewById(R.id.name)
    private val referrals: TextView = convertView.findViewById(R.id.referrals)

    /**
     * Null until the first bind, so a tap before then passes null to onReferralClick.
     */
    private var referral: Referral? = null

    init {
        convertView.findViewById<View>(venom.turkey.R.id.root).setOnClickListener(this)
    }

    fun setReferral(referral: Referral) {
        this.referral = referral
    }

    override fun onClick(v: View) {
        iReferralClick.onReferralClick(referral)
    }

    fun bind(user: Referral) {
        setReferral(user)
        name.text = user.name

        // A count of zero or below hides the badge with INVISIBLE, which keeps its space in the
        // layout; the previous count text is left in place but not shown.
        if (user.referrals > 0) {
            avatarR.visibility = View.VISIBLE
            referrals.text = user.referrals.toString()
            refRoot.visibility = View.VISIBLE
        } else {
            avatarR.visibility = View.INVISIBLE
            refRoot.visibility = View.INVISIBLE
        }

        // override fixes the target size at dpToPx(40) on each side before the circle crop, and
        // the placeholder shows until the load ends.
        Glide.with(avatar)
                .load(user.avatar)
                .override(dpToPx(40), dpToPx(40))
                .optionalCircleCrop()
                .placeholder(R.drawable.no_av_contacts)
                .into(avatar)
    }
}
