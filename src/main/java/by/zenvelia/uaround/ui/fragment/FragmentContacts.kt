/*
 * Lists contacts in a RecyclerView, filters them through a debounced action-bar search, and on a
 * tap either opens that contact's screen or hands the picked contact back to the calling activity.
 * onCreateView reads the host activity's intent extras and builds the adapter, then onViewCreated
 * resolves the shared MainViewModel and starts the load. fillContactsList passes two lambdas to
 * requestIfNeed: the first streams phone-book lists into the adapter through a SerialDisposable,
 * and the second shows stored contacts or an empty list. In return mode a phone contact's avatar
 * is uploaded before the result is set.
 */
package by.zenvelia.uaround.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.entity.contacts.UAContactsWrapper
import by.zenvelia.uaround.entity.requestIfNeed
import by.zenvelia.uaround.interfaces.IAction
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.ui.activity.ContactActivity
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import by.zenvelia.uaround.ui.adapter.ContactsAdapter
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Utils
import by.zenvelia.uaround.utils.onQueryTextChange
import by.zenvelia.uaround.wm.MainViewModel

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class FragmentContacts : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onCreate, and it must be set before initViewModel runs
     * in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var viewModel: MainViewModel? = null

    /**
     * Setting a new disposable disposes the previous one, so calling fillContactsList again
     * cancels a load that is still running.
     */
    val subscription = SerialDisposable()
    /**
     * True when the host intent carries "getContact". A tap then returns the contact instead of
     * opening ContactActivity, and the second requestIfNeed branch clears the list instead of
     * reading the database.
     */
    private var returnContact: Boolean = false
    /**
     * When null, getObservable merges the server phone book with the local one. Otherwise only the
     * local book is loaded.
     */
    private var customInviteText: String? = null
    private var mContactsAdapter: ContactsAdapter? = null
    var uaContact: UAContact? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Without this flag, onCreateOptionsMenu is never called and no search item appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model has to exist before fillContactsList reads profileId, token and cert. The
        // adapter is already built because onCreateView runs before this method.
        initViewModel()
        fillContactsList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.activity_contacts, container, false)
        val activity = requireActivity()
        val intent = activity.intent
        // Both values come from the activity's intent, not from fragment arguments.
        returnContact = intent.getBooleanExtra("getContact", false)
        customInviteText = intent.getStringExtra("custom_invite")
        val rvList = v.findViewById<RecyclerView>(R.id.rv_contacts)
        rvList.layoutManager = LinearLayoutManager(context)
        val contactAction = object : IAction<UAContact> {
            override fun response(result: UAContact?) {
                // Browse mode opens the contact's screen with the custom invite text. Return mode
                // hands the contact to returnProfile.
                if (!returnContact)
                    ContactActivity.startActivity(context, result, customInviteText)
                else
                    returnProfile(result!!)
            }
        }
        mContactsAdapter = ContactsAdapter(requireContext(), contactAction)
        rvList.adapter = mContactsAdapter
        return v
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_group_search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchViewAndroidActionBar = MenuItemCompat.getActionView(searchItem) as SearchView

        (searchViewAndroidActionBar.findViewById(R.id.search_src_text) as EditText?)?.let {
            it.setHintTextColor(Color.GRAY)
            it.setTextColor(Color.BLACK)
            it.setBackgroundColor(Color.WHITE)
            it.setHint(R.string.search)

        }?:let{
            val searchTextView = searchViewAndroidActionBar.findViewById<EditText>(resources.getIdentifier("android:id/search_src_text", null, null))
            searchTextView.setHint(R.string.search)
            searchTextView.setTextColor(Color.BLACK)
            searchTextView.setBackgroundColor(Color.WHITE)
        }

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {

                return true // Return true to allow the action view to expand
            }

            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                // Collapsing the search brings back the full, unfiltered list.
                mContactsAdapter!!.restoreCurrentToInternal()

                return true  // Return true to allow the action view to collapse
            }
        })
        searchViewAndroidActionBar.setIconifiedByDefault(true)
        searchViewAndroidActionBar.queryHint = getString(R.string.search)

        searchViewAndroidActionBar.findViewById<View>(R.id.search_close_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clears the query without submitting it, collapses the view and hides the
                // keyboard.
                searchViewAndroidActionBar.setQuery(Constants.EMPTY, false)
                searchViewAndroidActionBar.onActionViewCollapsed()
                searchItem.collapseActionView()
                Utils.hideKeyboard(requireActivity())
            }
        })
        // Only text that stays unchanged for one second reaches the adapter. An empty query
        // restores the full list and is filtered out, so it never triggers a search.
        onQueryTextChange(searchViewAndroidActionBar)
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                return@filter if (it.isNotEmpty())
                    true
                else {
                    mContactsAdapter!!.restoreCurrentToInternal()
                    false
                }
            }
            .subscribe({
                mContactsAdapter!!.findInInternalFor(it)
            }, {
                it.printStackTrace()
            })
    }

    fun fillContactsList() {
        requireActivity().requestIfNeed({
            try {
                val profileId = viewModel?.profileId
                val token = viewModel?.token
                // If cert, profileId or token is null, the lambda ends quietly before any progress
                // dialog is shown.
                val cert = viewModel?.cert?:return@requestIfNeed
                if(profileId == null || token == null)
                    return@requestIfNeed
                (activity as BaseActivity).showProgressDialog()
                // The adapter is cleared first so this load's results don't pile onto an earlier
                // list.
                mContactsAdapter!!.clear()
                // Each emission hides the dialog and appends a list. With the merged stream, the
                // local and server lists arrive as separate emissions and both are appended.
                subscription.set(getObservable(profileId, token, cert)
                    .subscribe({
                        (activity as BaseActivity).hideProgressDialog()
                        mContactsAdapter!!.addAllToInternal(it)
                    }, {
                        (activity as BaseActivity).hideProgressDialog()
                        Toast.makeText(requireContext(), getString(R.string.failed_to_download_contacts), Toast.LENGTH_LONG).show()
                    }))
            } catch (e: Exception) {
                // Only EmptyProfileException leads to a relogin. Any other exception thrown while
                // starting the load is swallowed.
                if (e is EmptyProfileException) {
                    (activity as? BaseActivity)?.relogin()
                }
            }
        }, {
            // Browse mode falls back to the contacts stored for the current profile. Return mode
            // shows an empty list.
            if (!returnContact) {
                mContactsAdapter!!.addAllToInternal(DBHelper.getInstance(viewModel?.profileId).allUAContacts)
            } else
                mContactsAdapter!!.clear()
        })
    }

    private fun initViewModel() {
        // Returns from initViewModel as soon as the model is already set, so only the first call
        // resolves it.
        listOf(viewModel).forEach {
            if (it != null)
                return
        }
        viewModel = getViewModel()
    }

    private fun getViewModel(): MainViewModel? {
        activity?.let {
            // Scoping to the activity gives this fragment the same MainViewModel instance that
            // anything else in that activity gets.
            viewModel = ViewModelProviders.of(it, viewModelFactory)[MainViewModel::class.java]
        }
        return viewModel
    }

    /**
     * Phone contacts with a non-empty avatar URI get their photo uploaded first, and the result is
     * sent only after the upload finishes. All other contacts are returned at once.
     */
    private fun returnProfile(contact: UAContact) {
        uaContact = contact
        if (contact.isPhoneContact) {
            val avatar = contact.avatar
            if (avatar != null && avatar.isNotEmpty()) {
                // The file name is fixed, so each pick overwrites the previous temporary image in
                // the cache directory.
                val file = File(requireContext().cacheDir, "uaround_temp.jpeg")
                try {
                    val bitmap = BaseActivity.getContactBitmapFromURI(context, Uri.parse(avatar))
                    val output = BufferedOutputStream(FileOutputStream(file))
                    // The bitmap is written at full JPEG quality and then recycled, since only the
                    // file is needed from here on.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
                    bitmap?.recycle()
                    output.close()
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

                // When the upload is done, the response's host, directory, file name and extension
                // form a WebImage. Its url replaces the contact's local avatar URI before the
                // contact is returned.
                viewModel?.sendPhotoToServer(file, object : MainViewModel.Callback<UploadResponse> {
                    override fun onDone(result: UploadResponse) {
                        val photo = WebImage().also {
                            it.host = result?.host
                            it.dirName = result?.dirname
                            it.fileName = result?.filename
                            it.extension = result?.extension
                        }
                        contact.avatar = photo.url
                        val data = Intent().apply {
                            putExtra("contact", contact as Serializable)
                        }
                        activity?.setResult(Activity.RESULT_OK, data)
                        activity?.finish()
                    }

                    // Progress comes on the upload's thread; the dialog is shown on the main one.
                    override fun onProgress(progress: Int) {
                        activity?.runOnUiThread { (activity as? BaseActivity)?.showProgressDialog(progress) }
                    }
                })
                // Returning here keeps the plain result below from finishing the activity before
                // the upload completes.
                return
            }
        }
        // Non-phone contacts, and phone contacts without an avatar, go back unchanged under the
        // "contact" extra.
        val data = Intent().apply {
            putExtra("contact", contact as Serializable)
        }
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    override fun onDestroyView() {
        // Cancels any load still running once the view is gone; the container stays usable for a
        // view made again from the back stack.
        subscription.set(null)
        super.onDestroyView()
    }

    /**
     * Builds the stream that the first requestIfNeed branch loads. mergeWith emits each source's
     * list as it arrives, so the two books can come in either order. Loading runs on the io
     * scheduler and delivery happens on the main thread.
     */
    fun getObservable(userId: String, token: String, cert: String):Observable<ArrayList<UAContact>>{
        val wrapper = UAContactsWrapper()
        return if(customInviteText == null)
            wrapper
                .localPhoneBookObservable
                .mergeWith(wrapper.getServerPhoneBookObservable(userId, token, cert))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        else
            wrapper
                .localPhoneBookObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
