package by.zenvelia.uaround

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Host data, not app code: the device's content the app reads under Robolectric. The contacts
 * ("com.android.contacts") as rows of column values, the rows the app inserts, and files by path
 * (a contact's photo, a shared file) with their MIME types.
 */
class PhoneBook : ContentProvider() {

    private lateinit var authority: String
    private val rows = mutableListOf<Map<String, String?>>()
    private val types = mutableMapOf<String, String>()
    val inserted = mutableListOf<ContentValues>()

    /** A contact with one phone and, when given, a photo at contacts/<id>/photo. */
    fun contact(id: Long, name: String, phone: String, photo: File? = null) {
        photo?.let { file("/contacts/$id/photo", it, "image/png") }
        rows.add(mapOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID to id.toString(),
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME to name,
                ContactsContract.CommonDataKinds.Phone.NUMBER to phone,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI to photo?.let { "content://$authority/contacts/$id/photo" }))
    }

    /** A file the app opens at content://<authority><path>, of the given MIME type. */
    fun file(path: String, file: File, type: String) {
        types[path] = type
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(Uri.parse("content://$authority$path")) { file.inputStream() }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor {
        val columns = projection ?: rows.firstOrNull()?.keys?.toTypedArray() ?: arrayOf()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted.add(ContentValues(values))
        return ContentUris.withAppendedId(uri, inserted.size.toLong())
    }

    override fun getType(uri: Uri): String? = types[uri.path]

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /** Registers a PhoneBook as the provider of authority. */
        fun install(authority: String = ContactsContract.AUTHORITY): PhoneBook =
                Robolectric.setupContentProvider(PhoneBook::class.java, authority).also { it.authority = authority }
    }
}
