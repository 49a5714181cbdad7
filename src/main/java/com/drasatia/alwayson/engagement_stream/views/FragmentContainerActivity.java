/*
 * Hosts one of two history fragment classes, chosen by the string passed under KEY_EXTRA_FRAGMENT,
 * and finishes at once if that extra is missing. loadFragment maps each of the three keys to a
 * toolbar title and a fragment. Both redemption-history keys reuse EFRedemptionHistoryFragment and
 * tell it which list to show through the KEY_IS_REDEMPTION_HISTORY argument. The incentive-history
 * key uses EFIncentiveHistoryFragment with no arguments. The chosen fragment replaces whatever is
 * in the container layout.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.login.TimeoutActivity;

/**
 * Container activity to host health incentives fragments
 */
public class FragmentContainerActivity extends TimeoutActivity {

    /**
     * Accepted values for KEY_EXTRA_FRAGMENT; loadFragment matches them exactly with a string
     * switch, so callers must pass one of these three.
     */
    public static final String KEY_FRAGMENT_HISTORY = "IncentiveHistory";
    public static final String KEY_FRAGMENT_EFI_REDEMPTION_HISTORY = "EFIRedemptionHistory";
    public static final String KEY_FRAGMENT_EFI_HISTORY = "EFIIncentiveHistory";
    public static final String KEY_EXTRA_FRAGMENT = "KeyFragment";
    /**
     * Boolean argument key set on EFRedemptionHistoryFragment: false for KEY_FRAGMENT_HISTORY,
     * true for KEY_FRAGMENT_EFI_REDEMPTION_HISTORY.
     */
    public static final String KEY_IS_REDEMPTION_HISTORY = "IS_REDEMPTION_HISTORY";
    private String keyFragmentHost;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity_layout);
        toolbar = findViewById(R.id.alwayson_custom_toolbar);
        // If the extra is absent the activity finishes before any fragment is added.
        if (getIntent().getExtras() != null && getIntent().hasExtra(KEY_EXTRA_FRAGMENT)) {
            keyFragmentHost = getIntent().getExtras().getString(KEY_EXTRA_FRAGMENT);
            loadFragment();
        } else {
            finish();
        }
    }

    /**
     * Method to load fragments based on input key
     */
    private void loadFragment() {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (keyFragmentHost) {
            case KEY_FRAGMENT_HISTORY:
                setToolBarTitle(getString(R.string.txt_title_history_blue_points));
                bundle.putBoolean(KEY_IS_REDEMPTION_HISTORY, false);
                fragment = EFRedemptionHistoryFragment.newInstance();
                fragment.setArguments(bundle);
                break;
            case KEY_FRAGMENT_EFI_HISTORY:
                setToolBarTitle(getString(R.string.txt_title_history_incentives));
                fragment = EFIncentiveHistoryFragment.newInstance();
                break;
            case KEY_FRAGMENT_EFI_REDEMPTION_HISTORY:
                setToolBarTitle(getString(R.string.txt_redemption_history));
                bundle.putBoolean(KEY_IS_REDEMPTION_HISTORY, true);
                fragment = EFRedemptionHistoryFragment.newInstance();
                fragment.setArguments(bundle);
                break;
            default:
                break;
        }
        // fragment stays null for an unrecognised key, so nothing is committed and the activity
        // stays open with only its base layout.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.layout_fragment_container, fragment);
            // commit is asynchronous: the replace runs later on the main thread, so the fragment
            // is not yet attached when onCreate returns.
            fragmentTransaction.commit();
        }
    }

    /**
     * Method to set custom toolbar as ActionBar
     *
     * @param title String to set as title of custom toolbar
     */
    private void setToolBarTitle(String title) {
        // Each call makes the toolbar the action bar, adds a back arrow and writes the title into
        // the toolbar's own title TextView.
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        // Back navigation just finishes, returning to whichever screen launched this container.
        toolbar.setNavigationOnClickListener(view -> finish());
        TextView textViewTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewTitle.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
