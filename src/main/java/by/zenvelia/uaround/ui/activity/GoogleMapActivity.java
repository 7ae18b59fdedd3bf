/*
 * Takes a MessageUAround as a Serializable extra and turns its body's JSON text into two numbers
 * with parseLatLng. It then shows the message's name and the coordinates. A missing message or
 * body, or text that does not parse, ends the screen with a toast. The open button hands the point
 * to whatever app handles geo: URIs.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Constants;

import dagger.android.AndroidInjection;

/**
 * The place a COORDINATE message points at. Its body is "lat,lng" (the form Constants.G_MAP_REQ1
 * takes); the map itself is left to a maps app, opened with a geo: link.
 */
public class GoogleMapActivity extends BaseActivity {

    public static void startActivity(Context context, MessageUAround message) {
        Intent intent = new Intent(context, GoogleMapActivity.class);
        intent.putExtra(Constants.EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);

        MessageUAround message = (MessageUAround) getIntent().getSerializableExtra(Constants.EXTRA_MESSAGE);
        // Any null along the way short-circuits to null, so the single check below covers every
        // failure.
        double[] latLng = message == null || message.getMessageBody() == null
                ? null : parseLatLng(message.getMessageBody().toJSON());
        if (latLng == null) {
            Toast.makeText(this, R.string.map_no_coordinates, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ((TextView) findViewById(R.id.map_name)).setText(message.getName());
        ((TextView) findViewById(R.id.map_coordinates)).setText(latLng[0] + ", " + latLng[1]);
        findViewById(R.id.map_open).setOnClickListener(v -> {
            // The point is both the centre and the query, e.g. 10.5 and 20.25 give
            // geo:10.5,20.25?q=10.5,20.25.
            Uri geo = Uri.parse("geo:" + latLng[0] + "," + latLng[1] + "?q=" + latLng[0] + "," + latLng[1]);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, geo));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.map_no_app, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * "lat,lng" to its two numbers; null when the text is not of that form.
     */
    static double[] parseLatLng(String body) {
        if (body == null)
            return null;

        // "10.5, 20.25" splits into "10.5" and " 20.25", and trim lets both parse. "1,2,3" gives
        // three parts, so null. split drops trailing empty strings, so "10.5," gives one part and
        // also null.
        String[] parts = body.split(",");
        if (parts.length != 2)
            return null;

        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
