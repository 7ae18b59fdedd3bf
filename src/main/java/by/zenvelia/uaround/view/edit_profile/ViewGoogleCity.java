/*
 * An autocomplete city field that looks up place predictions once the typed text has at least
 * three characters. Repeated queries are served from an in-memory cache keyed by the URL-encoded
 * text, and new ones go to the registered IGoogleAction. setCities takes the results, caches them,
 * refills the adapter's list of description/place-id pairs and re-runs filtering. Picking an entry
 * passes its key to the action. As a profile field it shows the downloaded city, or the country
 * when that is empty, and writes the text back on save.
 */
package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import by.zenvelia.uaround.db.beans.GoogleCity;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.interfaces.IGoogleAction;
import by.zenvelia.uaround.interfaces.IProfileValidatable;
import by.zenvelia.uaround.ui.adapter.GooglePredictionAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewGoogleCity extends AppCompatAutoCompleteTextView
        implements AdapterView.OnItemClickListener, IProfileValidatable {

    public static final String API_KEY = "YOUR_GOOGLE_API_KEY";
    private List<Pair<String, String>> cities;
    private GooglePredictionAdapter googlePredictionAdapter;
    private IGoogleAction googleAction;
    private String country;
    /**
     * Keyed by the encoded query; entries are added only by setCities when fromCache is false, and
     * never removed.
     */
    private Map<String, List<GoogleCity>> cache = new HashMap<>();

    public ViewGoogleCity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        cities = new ArrayList<>();
        googlePredictionAdapter =
                new GooglePredictionAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, cities);
        setAdapter(googlePredictionAdapter);
        setOnItemClickListener(this);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text shorter than three characters neither reads the cache nor calls the action.
        if (text.length() >= 3) {
            String encodedText = null;
            try {
                // Encoding makes the cache key the same string the action receives, e.g. "New
                // York" becomes "New+York".
                encodedText = URLEncoder.encode(text.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (encodedText != null) {
                List<GoogleCity> result = cache.get(encodedText);
                if (result != null) {
                    // Passing fromCache as true stops setCities from storing the same list again.
                    setCities(result, encodedText, true);
                } else if (googleAction != null) {
                    googleAction.onTextChanged(encodedText);
                }
            }
        }
    }

    public void setAction(IGoogleAction googleAction) {
        this.googleAction = googleAction;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null key ends the click without notifying the action.
        final String item = googlePredictionAdapter.getItemKey(position);
        if (item == null) {
            return;
        }
        if (googleAction != null) {
            googleAction.onPlaceSelected(item);
        }
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        // An empty or null city falls back to the last value given to setCountry.
        if (TextUtils.isEmpty(profile.getCity())) {
            setText(country);
        } else {
            setText(profile.getCity());
        }
    }

    @Override
    public void setListener(ProfileConstructor.ChangeListener listener) {

    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void save(Profile profile) {
        profile.setCity(getText().toString());
    }

    @Override
    public int getCheckSum() {
        // Trimming before hashing gives "Minsk " and "Minsk" the same sum; a null text gives 0.
        Editable text = getText();
        if (text != null) {
            return text.toString().trim().hashCode();
        }
        return 0;
    }

    public void setCities(List<GoogleCity> googleCities, String text, boolean fromCache) {
        if (googleCities == null) {
            return;
        }
        // A null text key skips caching but the list is still refreshed.
        if (text != null && !fromCache) {
            cache.put(text, googleCities);
        }
        cities.clear();
        for (int i = 0; i < googleCities.size(); i++) {
            GoogleCity city = googleCities.get(i);
            cities.add(new Pair<>(city.getDescription(), city.getPlace_id()));
        }
        // Filtering is re-run on the current text so the refilled list is matched against it; 100
        // is passed as the key code.
        super.performFiltering(getText().toString(), 100);
    }
}
