/*
 * Shows contacts in a RecyclerView whose rows are check boxes. Ticking or unticking a row edits
 * the shared picked list, and each change enables the send button only while that list is
 * non-empty. setContactPicker must be called to load contacts and wire the button. Until then the
 * list is empty and the button is disabled with no click handler.
 */
package by.zenvelia.uaround.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.interfaces.IContactPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of contacts to tick and a button that hands the ticked ones to the picker. The button
 * works only while some contact is ticked.
 */
public class ContactPickerLayout extends LinearLayout {

    private final RecyclerView list;
    private final Button send;
    private final List<UAContact> contacts = new ArrayList<>();
    /**
     * Holds contacts in the order they were ticked. contains and remove rely on UAContact's
     * equality, so duplicates or unequal copies affect both.
     */
    private final List<UAContact> picked = new ArrayList<>();

    public ContactPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_contact_picker, this);
        list = findViewById(R.id.contact_picker_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new PickAdapter());
        send = findViewById(R.id.contact_picker_send);
        send.setEnabled(false);
    }

    /**
     * Shows the contacts, none ticked.
     */
    public void setContactPicker(IContactPicker contactPicker, List<UAContact> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        // Ticks from a previous list are cleared, since those contacts may not appear in the new
        // one.
        picked.clear();
        send.setEnabled(false);
        // The picker gets a copy, so later ticks cannot change the list it already received.
        send.setOnClickListener(v -> contactPicker.onContactsPicked(new ArrayList<>(picked)));
        // Rows are rebound from the new contacts. Each row reads its tick state from the now-empty
        // picked list.
        list.getAdapter().notifyDataSetChanged();
    }

    private class PickAdapter extends RecyclerView.Adapter<PickHolder> {

        @NonNull
        @Override
        public PickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PickHolder holder, int position) {
            holder.bind(contacts.get(position));
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }

    private class PickHolder extends RecyclerView.ViewHolder {

        private final CheckBox check;

        PickHolder(View view) {
            super(view);
            check = view.findViewById(R.id.contact_picker_check);
        }

        void bind(UAContact contact) {
            // The old listener is dropped before setChecked, so a recycled row does not report it.
            check.setOnCheckedChangeListener(null);
            check.setText(contact.getName());
            // A recycled row takes its tick from picked and not from the previous contact it
            // showed.
            check.setChecked(picked.contains(contact));
            check.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) picked.add(contact);
                else picked.remove(contact);
                // Runs after every change, so unticking the last contact disables the button
                // again.
                send.setEnabled(!picked.isEmpty());
            });
        }
    }
}
