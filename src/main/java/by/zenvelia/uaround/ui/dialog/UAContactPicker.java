/*
 * Lists by name the contacts in the current profile's database that have an object id, and shows
 * an empty view when there are none. The names and the contacts are added together, so a row's
 * position picks its contact. Choosing a row closes the dialog and passes that contact on; cancel
 * only closes it.
 */
package by.zenvelia.uaround.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.DBHelper;
import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.contacts.UAContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored contacts who use the app, by name; a tap hands the contact back and closes the list.
 */
public class UAContactPicker extends AwesomeDialog {

    /**
     * Receives the contact behind the chosen row.
     */
    public interface IOnContactPicker {
        void onContactPicked(UAContact contact);
    }

    private final ProfileHelper profileHelper;
    private final IOnContactPicker onContactPicker;

    public UAContactPicker(ProfileHelper profileHelper, Context context, IOnContactPicker onContactPicker) {
        super(context);
        this.profileHelper = profileHelper;
        this.onContactPicker = onContactPicker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_picker);

        // Parallel lists: names feeds the adapter, and contacts maps a tapped position back, so
        // row 2 is contacts.get(2).
        List<UAContact> contacts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        try {
            // Only contacts with an object id can receive a message.
            for (UAContact contact : DBHelper.getInstance(profileHelper.getCurrentProfileId()).getAllUAContacts()) {
                if (!TextUtils.isEmpty(contact.getObjectID())) {
                    contacts.add(contact);
                    names.add(contact.getName());
                }
            }
        } catch (EmptyProfileException e) {
            // With no current profile both lists stay empty and the empty view shows.
            e.printStackTrace();
        }

        ListView list = findViewById(R.id.contact_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // ListView shows this view in place of the rows whenever the adapter is empty.
        list.setEmptyView(findViewById(R.id.empty));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            onContactPicker.onContactPicked(contacts.get(position));
        });

        // Cancel closes the dialog without calling the listener.
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }
}
