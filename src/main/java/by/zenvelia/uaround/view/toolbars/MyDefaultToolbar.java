package by.zenvelia.uaround.view.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import by.zenvelia.uaround.R;

/**
 * The screens' toolbar: a title in the middle, any views the layout puts inside it after that.
 */
public class MyDefaultToolbar extends Toolbar {

    private final TextView title;

    public MyDefaultToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_default_toolbar, this);
        title = findViewById(R.id.default_toolbar_text);
    }

    public void setToolbarText(String text) {
        title.setText(text);
    }
}
