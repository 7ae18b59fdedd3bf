/*
 * Shows RelationshipRecyclerView with the injected ProfileHelper. The view is given a page size
 * and asked for its first page. Paging from there is the view's own work.
 */
package by.zenvelia.uaround.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.view.RelationshipRecyclerView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * The people search without filters: RelationshipRecyclerView pages through getUsers, 40 at a time,
 * as SearchSetupActivity's list does before any filter is set.
 */
class RelationshipFragment : Fragment() {

    @Inject
    lateinit var profileHelper: ProfileHelper

    override fun onAttach(context: Context) {
        // Injection in onAttach sets profileHelper before onViewCreated passes it to the list.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_relationship, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val relations = view.findViewById<RelationshipRecyclerView>(R.id.relations_list)
        // The helper and the limit are set before paginate, so the first request already has both.
        relations.setProfileHelper(profileHelper)
        // The page size is sent as a string parameter named "limit".
        relations.addParam("limit", "40")
        relations.paginate()
    }
}
