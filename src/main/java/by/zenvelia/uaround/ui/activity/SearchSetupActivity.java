/*
 * Runs a people-search screen whose filters live as request parameters on a
 * RelationshipRecyclerView. Each filter change (the location radio group, the two-slider age bar,
 * the boy and girl buttons) sets or removes parameters and then calls makeSearchRequest. That call
 * clears the list, drops the offset and loads from the first page. A menu item shows or hides the
 * filter panel, and the first search runs at the end of onCreate with only the limit set.
 */
package by.zenvelia.uaround.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.interfaces.IOnPermission;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.Utils;
import by.zenvelia.uaround.view.RelationshipRecyclerView;
import by.zenvelia.uaround.view.mitsekbar.AgeSeekBar;
import by.zenvelia.uaround.view.mitsekbar.ISeekBarGestureListener;
import by.zenvelia.uaround.view.mitsekbar.UaroundDraggable;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SearchSetupActivity

        extends BaseActivity

        implements View.OnClickListener {

    @Inject
    ProfileHelper profileHelper;

    /**
     * Keeps its parameters between searches, so each filter adds to the ones set before it.
     */
    RelationshipRecyclerView relationshipRecyclerView;

    private View searchParams;
    /**
     * These tags name the two sliders when they are added and are matched in the release switch;
     * they work as case labels because they are final constant strings.
     */
    private final String LEFT_TAG = "left";
    private final String RIGHT_TAG = "right";

    private Button mBoySearch;
    private Button mGirlSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_setup);

        // A tap on the root view falls to the default branch of onClick and hides the keyboard.
        findViewById(venom.turkey.R.id.root).setOnClickListener(this);

        relationshipRecyclerView = findViewById(R.id.relations_list);
        relationshipRecyclerView.setProfileHelper(profileHelper);
        // Each page asks for 40 results.
        relationshipRecyclerView.addParam("limit", "40");

        RadioGroup rgViews = findViewById(R.id.city_output);
        RadioButton allUsers = findViewById(R.id.location_all);
        rgViews.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.location_near) {
                // Denial switches back to "all". That fires this listener again, which removes the
                // coordinates and searches.
                requestPermissionIfNeeded(Constants.ACCESS_COARSE_LOCATION, Constants.PERMISSION_ACCESS_COARSE_LOCATION, new IOnPermission() {
                    @Override
                    public void onAccess() {
                        // Near searches by the last known location.
                        Location location = Utils.getLastKnownLocation(getContext());
                        // With no last known location, no coordinates are added; the earlier
                        // switch to "all" removed them, so the search runs without them.
                        if (location != null) {
                            relationshipRecyclerView.addParam("city_latitude", String.valueOf(location.getLatitude()));
                            relationshipRecyclerView.addParam("city_longitude", String.valueOf(location.getLongitude()));
                        }
                        makeSearchRequest();
                    }

                    @Override
                    public void onDenied() {
                        allUsers.setChecked(true);
                    }
                });
            } else {
                relationshipRecyclerView.removeParam("city_latitude");
                relationshipRecyclerView.removeParam("city_longitude");
                makeSearchRequest();
            }
        });

        AgeSeekBar seekBar = findViewById(R.id.range_picker);
        // The left slider starts at 0 and the right at 1f, so the first search sends no age bounds
        // until a slider is released.
        seekBar.addSlider(new UaroundDraggable(LEFT_TAG, 0));
        seekBar.addSlider(new UaroundDraggable(RIGHT_TAG, 1f));
        seekBar.setISeekBarGestureListener(new ISeekBarGestureListener() {

            @Override
            public void onSeekbarItemFocused(String sliderName, float index) {
            }

            @Override
            public void onSeekbarItemReleased(String sliderName, float index) {
                // Both bounds are sent on every release, reading the other slider's current value,
                // so the pair stays matched even when only one moved; a value such as 0.5 is sent
                // as "0.5".
                switch (sliderName) {
                    case LEFT_TAG:
                        relationshipRecyclerView.addParam("age_from", String.valueOf(index));
                        relationshipRecyclerView.addParam("age_to", String.valueOf(seekBar.getSliderValue(RIGHT_TAG)));
                        break;
                    case RIGHT_TAG:
                        relationshipRecyclerView.addParam("age_to", String.valueOf(index));
                        relationshipRecyclerView.addParam("age_from", String.valueOf(seekBar.getSliderValue(LEFT_TAG)));
                        break;
                }
                makeSearchRequest();
            }

            @Override
            public void onSeekbarItemMoved(String sliderName, float index) {
            }
        });

        searchParams = findViewById(R.id.search_params);
        mBoySearch = findViewById(R.id.search_boy);
        mGirlSearch = findViewById(R.id.search_girl);
        mBoySearch.setOnClickListener(this);
        mGirlSearch.setOnClickListener(this);

        makeSearchRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_boy:
                swapBackgrounds(mBoySearch, mGirlSearch);
                // Boy sends sex=1 and girl sends sex=0, each followed by a fresh search.
                relationshipRecyclerView.addParam("sex", String.valueOf(1));
                makeSearchRequest();
                break;

            case R.id.search_girl:
                swapBackgrounds(mGirlSearch, mBoySearch);
                relationshipRecyclerView.addParam("sex", String.valueOf(0));
                makeSearchRequest();
                break;

            default:
                Utils.hideKeyboard(this);
                break;
        }
    }

    /**
     * The offset is removed after clearing so that paginate starts again from the first page
     * instead of going on from the old position.
     */
    final void makeSearchRequest() {
        relationshipRecyclerView.clear();
        relationshipRecyclerView.removeParam("offset");
        relationshipRecyclerView.paginate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_search_setup_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.ok) {
            // Closing the panel also hides the keyboard. The icon shows ok while the panel is open
            // and the other drawable while it is closed.
            if (searchParams.getVisibility() == View.VISIBLE) {
                Utils.hideKeyboard(this);
                searchParams.setVisibility(View.GONE);
                item.setIcon(R.drawable.fill_19);
            } else {
                searchParams.setVisibility(View.VISIBLE);
                item.setIcon(R.drawable.ok);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Selected gets the gradient background and white text; the other gets the white background
     * and header-coloured text.
     */
    private void swapBackgrounds(Button toSelect, Button toRemove) {
        toRemove.setBackgroundResource(R.drawable.rounded_buttons_white);
        toSelect.setBackgroundResource(R.drawable.rounded_gradient_app_main_90);
        toSelect.setTextColor(getResources().getColor(R.color.white));
        toRemove.setTextColor(getResources().getColor(R.color.edit_profile_header_color));
    }
}
