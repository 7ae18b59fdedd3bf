/*
 * Lets the user change the avatar and gallery photos held in the activity-wide MainViewModel.
 * onViewCreated obtains the view model and fills the grid once from its profile through
 * showPhotos. Each button opens a chooser under its own request code. onActivityResult copies the
 * picked image into the cache and uploads it, and deletePhoto removes a photo from the server.
 * Both callbacks ask for the account again and also change the local photos list at once, so the
 * grid updates without waiting for that read.
 */
package by.zenvelia.uaround.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import by.zenvelia.uaround.wm.MainViewModel

import com.bumptech.glide.Glide

import dagger.android.support.AndroidSupportInjection

import java.io.File

import javax.inject.Inject

/**
 * The user's photos: the avatar and the gallery. A picked image becomes the new avatar or is added
 * to the gallery through MainViewModel, a long-pressed photo is deleted from it; the account is then
 * read again so the stored profile holds the change too.
 */
open class EditProfileFragment : Fragment() {

    companion object {
        /**
         * The request code tells onActivityResult and the upload callback which button started the
         * chooser: avatar upload or gallery upload.
         */
        private const val PICK_AVATAR = 301
        private const val PICK_GALLERY = 302
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays null until onViewCreated. Every use goes through ?., so a call made before then does
     * nothing.
     */
    private var viewModel: MainViewModel? = null
    /**
     * Backs the grid adapter. showPhotos rebuilds it from the profile, and the upload and delete
     * callbacks then edit it in place.
     */
    private val photos = ArrayList<WebImage>()

    /**
     * During registration the screen also offers to finish it.
     */
    protected open val isRegistration = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so viewModelFactory is set before onViewCreated reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_edit_photos, container, false)
        val list = root.findViewById<RecyclerView>(R.id.photos_list)
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = photos.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_edit_photo, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = holder.itemView.findViewById<ImageView>(R.id.photo_image)
                Glide.with(image).load(photos[position].url).placeholder(R.drawable.fragment_person_placeholder).into(image)
                // The position is read when the row is pressed, not when it was bound, so after
                // earlier removals the photo now shown in that cell is the one deleted.
                holder.itemView.setOnLongClickListener { deletePhoto(photos[holder.adapterPosition]); true }
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, not the fragment, so this screen shares one MainViewModel with
        // the activity's other users of it.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
        view.findViewById<View>(R.id.photos_avatar).setOnClickListener { pickImage(PICK_AVATAR) }
        view.findViewById<View>(R.id.photos_add).setOnClickListener { pickImage(PICK_GALLERY) }
        val next = view.findViewById<View>(R.id.photos_next)
        // The button is in the layout on both screens. Only isRegistration decides whether it is
        // shown, and the listener is attached either way.
        next.visibility = if (isRegistration) View.VISIBLE else View.GONE
        next.setOnClickListener { onRegistrationDone() }
        showPhotos()
    }

    /**
     * Called by the registration screen's button; the plain screen has none.
     */
    protected open fun onRegistrationDone() {
    }

    private fun showPhotos() {
        // With no view there is nothing to fill, so the profile is not read.
        val root = view ?: return
        // Reading the profile throws EmptyProfileException when none is stored. In that case the
        // activity is asked to sign in again and the widgets are left untouched.
        val profile = try {
            viewModel?.profile
        } catch (e: EmptyProfileException) {
            (activity as? BaseActivity)?.relogin()
            return
        }
        val avatar = root.findViewById<ImageView>(R.id.photos_avatar)
        Glide.with(avatar).load(profile?.webImage?.url).placeholder(R.drawable.fragment_person_placeholder).into(avatar)
        photos.clear()
        // The list is cleared and refilled from the gallery each time, so calling this again gives
        // no duplicates. A null profile or gallery leaves the grid empty.
        profile?.gallery?.forEach { photos.add(it.webImage) }
        root.findViewById<RecyclerView>(R.id.photos_list).adapter?.notifyDataSetChanged()
    }

    /**
     * A long press takes the photo out of the gallery; the account is read again once it is gone.
     */
    private fun deletePhoto(photo: WebImage) {
        viewModel?.deletePhotoFromGallery(photo.id, object : MainViewModel.Callback<BaseResponse> {
            override fun onDone(result: BaseResponse) {
                // Asks for the account again so the stored profile drops the photo. The grid
                // changes right away, before that answer arrives.
                viewModel?.getAccount(AppNetHelper.USER_ACCOUNT)
                photos.remove(photo)
                view?.findViewById<RecyclerView>(R.id.photos_list)?.adapter?.notifyDataSetChanged()
            }

            override fun onProgress(progress: Int) {
            }
        })
    }

    private fun pickImage(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_photo)), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks, results with no uri, and request codes this fragment did not send are
        // ignored.
        if (resultCode != Activity.RESULT_OK || uri == null || (requestCode != PICK_AVATAR && requestCode != PICK_GALLERY))
            return
        // Every pick writes to the same cache file, so a new pick overwrites the previous one.
        val file = File(requireContext().cacheDir, "picked_photo.jpg")
        // openInputStream can return null. The elvis then returns before any upload, since use
        // only yields null in that case.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        val callback = object : MainViewModel.Callback<UploadResponse> {
            override fun onDone(result: UploadResponse) {
                (activity as? BaseActivity)?.hideProgressDialog()
                viewModel?.getAccount(AppNetHelper.USER_ACCOUNT)
                // The photo is built from the upload answer so it can be shown before the account
                // read completes.
                val uploaded = WebImage().also {
                    it.id = result.id
                    it.host = result.host
                    it.dirName = result.dirname
                    it.fileName = result.filename
                    it.extension = result.extension
                }
                // requestCode is captured from onActivityResult: a gallery upload adds a grid
                // cell, an avatar upload replaces the header image.
                if (requestCode == PICK_GALLERY) {
                    photos.add(uploaded)
                    view?.findViewById<RecyclerView>(R.id.photos_list)?.adapter?.notifyDataSetChanged()
                } else {
                    view?.findViewById<ImageView>(R.id.photos_avatar)?.let { Glide.with(it).load(uploaded.url).into(it) }
                }
            }

            // The upload reports its progress from its own thread.
            override fun onProgress(progress: Int) {
                // Once the fragment is detached, activity is null and the progress update is
                // dropped.
                activity?.runOnUiThread { (activity as? BaseActivity)?.showProgressDialog(progress) }
            }
        }
        // Both uploads share one callback, which branches on the same request code.
        if (requestCode == PICK_AVATAR)
            viewModel?.sendAvatarToServer(file, callback)
        else
            viewModel?.sendPhotoToUserGallery(file, callback)
    }
}
