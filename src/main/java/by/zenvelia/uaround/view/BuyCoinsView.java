package by.zenvelia.uaround.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.entity.purchases.Monetization;

/**
 * A button that buys one pack of coins. The layout names the pack (app:operation); without a text
 * of its own the button shows the pack's amount.
 */
public class BuyCoinsView extends AppCompatTextView {

    private Monetization.OPERATION operation;

    public BuyCoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BuyCoinsView);
        int index = a.getInt(R.styleable.BuyCoinsView_operation, -1);
        a.recycle();
        if (index >= 0) {
            operation = Monetization.OPERATION.values()[index];
            if (TextUtils.isEmpty(getText())) {
                setText(context.getString(R.string.buy_coins_amount, operation.token.replace("coins", "")));
            }
        }
    }

    public Monetization.OPERATION getOperation() {
        return operation;
    }
}
