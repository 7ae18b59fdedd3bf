/*
 * Builds one label per entry of STICKERS: the code alone for the free sticker, and for the paid
 * ones the code followed by its coin cost string. A tap returns the sticker's code and operation
 * in a RESULT_OK intent and closes the screen, so the caller decides what a paid sticker costs.
 * The ViewModel comes from the injected factory.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.entity.Sticker;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.wm.BaseViewModel;
import by.zenvelia.uaround.wm.StickerViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * The stickers screen: the free greeting sticker and the two paid ones (STICKER_50, STICKER_150).
 * A tap hands the sticker's code and operation back to the chat, which asks to confirm a cost.
 */
public class StickerActivity extends BaseActivity {

    /**
     * The order here is the list order, and the clicked position indexes this array directly. A
     * null operation marks the free sticker.
     */
    private static final Sticker[] STICKERS = {
            new Sticker("21", null),
            new Sticker("50", Enums.OPERATION.STICKER_50),
            new Sticker("150", Enums.OPERATION.STICKER_150)};

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.title_stickers);

        List<String> labels = new ArrayList<>();
        for (Sticker sticker : STICKERS) {
            Enums.OPERATION operation = sticker.getOperation();
            // For "50" with STICKER_50 the label is "50 (" plus the ftyCoins string plus ")"; any
            // other non-null operation gets the hftyCoins string, and the free sticker shows "21"
            // alone.
            labels.add(operation == null ? sticker.getCode()
                    : sticker.getCode() + " (" + getString(operation == Enums.OPERATION.STICKER_50 ? R.string.ftyCoins : R.string.hftyCoins) + ")");
        }
        ListView list = findViewById(R.id.stickers);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // The position matches the STICKERS index because the labels were added in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_STICKER_CODE, STICKERS[position].getCode())
                    .putExtra(EXTRA_STICKER_OPERATION, STICKERS[position].getOperation()));
            finish();
        });
    }

    @Override
    protected BaseViewModel initViewModel() {
        // initViewModel's result is the StickerViewModel built by the injected factory and kept
        // for this activity.
        return ViewModelProviders.of(this, viewModelFactory).get(StickerViewModel.class);
    }
}
