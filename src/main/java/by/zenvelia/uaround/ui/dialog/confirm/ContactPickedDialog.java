/*
 * A confirm dialog for a picked contact: the confirm option calls the contact and the other option
 * saves it to the device's contacts. Saving builds a batch of ContentProviderOperations, starting
 * with a new raw contact, then name and phone rows that point back to it. On an IO thread it
 * downloads the avatar, if the contact has a URL, into a cache file and adds a photo row with its
 * bytes. The batch is then applied on the main thread. If anything in that chain fails, the batch
 * is applied without the photo.
 */
package by.zenvelia.uaround.ui.dialog.confirm;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;
import android.text.TextUtils;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.entity.ContactUtilsKt;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.KotlinUtilsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ContactPickedDialog extends ConfirmDialogPattern {

    /**
     * The arguments are the icon, the title, the confirm label ("call") and the cancel label
     * ("save"); onCancel therefore performs the save.
     */
    public ContactPickedDialog(BaseActivity context, UAContact contact) {
    super(context
            , R.drawable.a_contact
            , context.getString(R.string.pick_action)
            , context.getString(R.string.call)
            , context.getString(R.string.save)
            , new ConfirmDialogOptionSelected() {
        @Override
        public void onConfirm(Object... args) {
            KotlinUtilsKt.callUAroundContact(context, contact);
        }

        @Override
        public void onCancel() {
            // The whole save runs inside the first lambda passed to ContactUtilsKt.requestIfNeed.
            ContactUtilsKt.requestIfNeed(context, () -> {
                try {
                    ArrayList<ContentProviderOperation> operations = new ArrayList<>();

                    // This raw-contact insert must stay at index 0, because every data row below
                    // uses back-reference 0 to take its RAW_CONTACT_ID from it.
                    operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .build());

                    // Name and phone rows are each added only when that field is non-null, so a
                    // contact with neither still gets an empty raw contact.
                    if (contact.getName() != null) {
                        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                                .build());
                    }

                    if (contact.getPhone() != null) {
                        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhone())
                                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                                .build());
                    }

                    // Observable.just passes this same list instance on as ops, so the photo row
                    // is appended to operations itself.
                    Observable.just(operations)
                            .subscribeOn(Schedulers.io())
                            .map(ops -> {
                                String avatarUrl = contact.getAvatar();
                                // With an empty or null avatar URL there is no network access and
                                // the list passes through unchanged.
                                if (!TextUtils.isEmpty(avatarUrl)){
                                    URL url = new URL(avatarUrl);
                                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                    connection.connect();
                                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                                        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "uaround", "loading failed ChatBaseActicity(c)");

                                    connection.getContentLength();
                                    InputStream input = connection.getInputStream();
                                    // The image is streamed to a fixed cache file, overwriting any
                                    // previous one, and then read back whole by readFile.
                                    OutputStream output = new FileOutputStream(new File(context.getCacheDir(), "uaround_temp.jpeg"));
                                    byte[] data = new byte[4096];
                                    int count;
                                    // Copies in 4096-byte chunks until read returns -1 at the end
                                    // of the stream.
                                    while ((count = input.read(data)) != -1) {
                                        output.write(data, 0, count);
                                    }
                                    output.close();
                                    input.close();
                                    connection.disconnect();
                                    // The photo row also links to the raw contact at index 0 and
                                    // stores the downloaded bytes directly.
                                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                                            .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, readFile(new File(context.getCacheDir(), "uaround_temp.jpeg")))
                                            .build());
                                }
                                return ops;
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ops -> {
                                // The batch is applied on the main thread, after the download work
                                // on the IO scheduler.
                                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                            }, throwable -> {
                                // The avatar could not be fetched: the contact is saved without it.
                                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
                            });


                } catch (Exception e){
                    // Only exceptions thrown while the list is built and the chain is subscribed
                    // reach this catch; failures inside the chain go to the throwable handler
                    // above.
                    e.printStackTrace();
                }
                return null;
            }, () -> null);
        }

        // Reads a whole file into memory. The length is cast to int, and a mismatch means it does
        // not fit: a 3 GB file casts to a negative int, so it throws instead of allocating.
        private byte[] readFile(File file) throws IOException {

            RandomAccessFile f = new RandomAccessFile(file, "r");
            try {
                long longLength = f.length();
                int length = (int) longLength;
                if (length != longLength)
                    throw new IOException("File size >= 2 GB");
                byte[] data = new byte[length];
                f.readFully(data);
                return data;
            } finally {
                // Closed in finally so the file handle is released even if readFully fails.
                f.close();
            }
        }
    });
    }
}
