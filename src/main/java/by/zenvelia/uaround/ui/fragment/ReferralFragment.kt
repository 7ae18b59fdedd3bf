/*
 * Lists the referrals of the profile whose id getFragment stored in the arguments. onCreateView
 * sets up a plain adapter over the referrals field. onViewCreated picks the request:
 * getMyReferrals when the id is missing or equals the current profile's, getUserReferrals
 * otherwise. Both share one callback that refills the list or shows the error in the empty text.
 */
package by.zenvelia.uaround.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Referral
import by.zenvelia.uaround.interfaces.IReferralClick
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.ReferralResponse
import by.zenvelia.uaround.ui.adapter.RelationsHolder

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * The users a profile invited, with how many each invited in turn: the current user's own list
 * through getMyReferrals, anyone else's through getUserReferrals.
 */
class ReferralFragment : Fragment() {

    companion object {
        private const val PROFILE_ID = "profile_id"

        @JvmStatic
        fun getFragment(profileId: String): Fragment = ReferralFragment().apply {
            arguments = Bundle().apply { putString(PROFILE_ID, profileId) }
        }
    }

    @Inject
    lateinit var profileHelper: ProfileHelper
    private val referrals = ArrayList<Referral>()

    override fun onAttach(context: Context) {
        // profileHelper must be injected before onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_people_list, container, false)
        val list = root.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(context)
        // A referral carries no id of its own, so a tap has no list of its referrals to open.
        val click = IReferralClick { }
        list.adapter = object : RecyclerView.Adapter<RelationsHolder>() {
            override fun getItemCount(): Int = referrals.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationsHolder =
                RelationsHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_referral_row, parent, false), click)

            override fun onBindViewHolder(holder: RelationsHolder, position: Int) {
                holder.bind(referrals[position])
            }
        }
        // The default empty message. onViewCreated hides it once referrals arrive, or overwrites
        // it with an error.
        root.findViewById<TextView>(R.id.list_empty).setText(R.string.no_referrals)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was created without getFragment. That case counts as the current
        // user's own list.
        val profileId = arguments?.getString(PROFILE_ID)
        val callback = object : Callback<ReferralResponse> {
            override fun onSuccess(result: ReferralResponse) {
                referrals.clear()
                // A null listItems is treated as no referrals, which shows the empty text.
                referrals.addAll(result.listItems ?: emptyList())
                view.findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()
                view.findViewById<View>(R.id.list_empty).visibility = if (referrals.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(throwable: ExceptionWrapper) {
                // The server's message replaces the empty text. The visibility and any listed rows
                // stay as they were.
                view.findViewById<TextView>(R.id.list_empty).text = throwable.msg
            }
        }
        val mine = try {
            // A null id short-circuits to true without reading currentProfileId. So
            // EmptyProfileException can only be thrown for a non-null id, which then goes to
            // getUserReferrals. For example, id "7" with no stored profile gives false.
            profileId == null || profileId == profileHelper.currentProfileId
        } catch (e: EmptyProfileException) {
            false
        }
        if (mine)
            profileHelper.getMyReferrals(callback)
        else
            profileHelper.getUserReferrals(profileId, callback)
    }
}
