/*
 * Shows the country list in a window placed over a given screen rectangle and scrolled to the
 * selected country. Gravity is set to the top and start corner, so x and y are offsets from that
 * corner instead of from the centre. Choosing a country closes the dialog and then passes the
 * country to the callback.
 */
package by.zenvelia.uaround.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.entity.Country;
import by.zenvelia.uaround.interfaces.IAction;
import by.zenvelia.uaround.ui.adapter.RegistrationCountryAdapter;

/**
 * The list of countries, laid over the given screen rectangle and opened on the selected one. A
 * tap hands the country back and closes the list.
 */
public class CountryPickerDialog extends AwesomeDialog {

    private final Country selected;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final IAction<Country> action;

    public CountryPickerDialog(Context context, Country selected, int x, int y, int width, int height,
                               IAction<Country> action) {
        super(context);
        this.selected = selected;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.action = action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has requested the no-title feature, which must come before the
        // content is set.
        setContentView(R.layout.dialog_country_picker);

        // With TOP | START gravity, x = 16 and y = 200 put the window's corner 16 px in from the
        // start edge and 200 px down.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = x;
        layoutParams.y = y;
        layoutParams.width = width;
        // Width and height are pixel sizes taken as given, so the window covers exactly the
        // caller's rectangle.
        layoutParams.height = height;
        getWindow().setAttributes(layoutParams);

        RegistrationCountryAdapter adapter = new RegistrationCountryAdapter(getContext(), selected, country -> {
            // The dialog is dismissed first; the callback receives the country afterwards.
            dismiss();
            action.response(country);
        });

        RecyclerView list = findViewById(R.id.country_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The adapter reports where the selected country sits, so the list opens on it and not at
        // the top.
        list.scrollToPosition(adapter.getSelectedPosition());
    }
}
