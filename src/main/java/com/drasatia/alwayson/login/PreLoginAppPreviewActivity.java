/*
 * Runs a one-time introduction: a welcome layout, then a ViewPager whose pages are built from two
 * parallel string arrays. The welcome button hands control to ShowAppPreviewClickListener, which
 * reveals the pager and its indicator. Each page's next button moves one page forward; on the last
 * page it calls showLoginPage. showLoginPage records the introduction as seen before finishing,
 * and both the skip listener and the register links depend on it.
 */
package com.drasatia.alwayson.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.LinePageIndicator;
import com.drasatia.alwayson.core.preferences.wrappers.AlwaysOnPreferences;
import com.drasatia.alwayson.databinding.ActivityPreloginViewpagerItemBinding;
import com.drasatia.alwayson.databinding.ActivityPreloginapppreviewViewpagerBinding;
import com.drasatia.alwayson.ui.registration.RegistrationUserDataValidationActivity;

/**
 * The introduction shown once before the first sign-in: a welcome page, then a few pages about
 * the app. Skipping it, or passing its last page, returns to the sign-in screen.
 */
public class PreLoginAppPreviewActivity extends AppCompatActivity {

    /**
     * Package-visible because ShowAppPreviewClickListener makes the indicator visible at the same
     * moment as the pager.
     */
    LinePageIndicator mIndicator;
    private ActivityPreloginapppreviewViewpagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreloginapppreviewViewpagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mIndicator = binding.indicator;
        String[] titles = getResources().getStringArray(R.array.prelogin_titles);
        // Each page reads both arrays at the same index, and the page count comes from titles, so
        // descriptions needs at least as many entries as titles.
        String[] descriptions = getResources().getStringArray(R.array.prelogin_descriptions);
        binding.preloginIntroViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's root view as its key, so the view itself is
                // compared here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ActivityPreloginViewpagerItemBinding page = ActivityPreloginViewpagerItemBinding.inflate(getLayoutInflater(), container, false);
                page.txtTitle.setText(titles[position]);
                page.txtDesc.setText(descriptions[position]);
                page.nextButtonContainer.setOnClickListener(v -> {
                    // With four titles, position 3 closes the introduction, while positions 0 to 2
                    // move to position + 1.
                    if (position == titles.length - 1) {
                        showLoginPage();
                    } else {
                        binding.preloginIntroViewPager.setCurrentItem(position + 1);
                    }
                });
                page.txtRegister.setOnClickListener(v -> openRegistration());
                // The pager does not attach the page itself, and destroyItem removes this same
                // root view.
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.setViewPager(binding.preloginIntroViewPager);
        binding.txtSkipPreIntro.setOnClickListener(new SkipIntroClickListener(this));
        binding.welcomeButtonContainer.setOnClickListener(
                new ShowAppPreviewClickListener(this, binding.lytWelcome, binding.preloginIntroViewPager));
        binding.txtRegister.setOnClickListener(v -> openRegistration());
    }

    /** The introduction counts as seen; the sign-in screen below this one shows again. */
    void showLoginPage() {
        AlwaysOnPreferences.INSTANCE.setPreIntroScreens(true);
        finish();
    }

    private void openRegistration() {
        // The introduction is marked seen and finished before registration starts, so going back
        // from registration skips the introduction.
        showLoginPage();
        startActivity(new Intent(this, RegistrationUserDataValidationActivity.class));
    }
}
