/*
 * Onboarding screen that pages through three hint fragments and then sends the user to
 * LoginActivity. A ViewPager holds the steps and the TabLayout is bound to it as page indicators.
 * A circular progress bar is set to 120, 240 or 360 as the first, second or third page is
 * selected. The next button moves forward one page at a time, and on the last page it acts like
 * the skip text. Both set the first_launch flag in the pref2 preferences, which StartScreen reads
 * to skip onboarding on later launches, and then start LoginActivity as a new task.
 */
package com.syderel.weelpay.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.syderel.weelpay.R;
import com.syderel.weelpay.fragments.HintStep1;
import com.syderel.weelpay.fragments.HintStep2;
import com.syderel.weelpay.fragments.HintStep3;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.ViewPagerAdapter;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.material.tabs.TabLayout;

public class HintActivity extends BaseActivity {
    ImageView next;
    private CircularProgressBar progressBar;
    private TextView skip;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hint);
        this.progressBar = (CircularProgressBar) findViewById(R.id.progress_bar);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.viewPager = viewPager;
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        TextView textView = (TextView) findViewById(R.id.txt_skip);
        this.skip = textView;
        // Skip leaves onboarding straight away, from any page.
        textView.setOnClickListener(view -> {
            saveFirstLaunch();
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so pressing Back on the login
            // screen cannot return to the hints.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
            startActivity(intent);
        });
        this.next = (ImageView) findViewById(R.id.next);
        addTabs(viewPager);
        this.next.setOnClickListener(view -> {
            // Pages 0 and 1 move forward by one. Page 2, the last of the three added in addTabs,
            // finishes onboarding.
            if (this.viewPager.getCurrentItem() == 0) {
                this.viewPager.setCurrentItem(1);
            } else if (this.viewPager.getCurrentItem() == 1) {
                this.viewPager.setCurrentItem(2);
            } else {
                saveFirstLaunch();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
                startActivity(intent);
            }
        });
        // Sets the first page's progress value after 400 ms, because the page listener is not
        // called for the page shown at start.
        new Handler().postDelayed(() -> this.progressBar.setProgress(120.0f), 400L);
        setTexts();
    }

    private void setTexts() {
        // The skip label is replaced only once at least one language map has loaded; otherwise the
        // layout's own text stays.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            this.skip.setText(LanguageCashe.getText("skip"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WeelpayApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        WeelpayApplication.activityPaused();
    }

    private void saveFirstLaunch() {
        // Set to true when onboarding is left by either button; pref2 also holds the language
        // chosen in StartScreen.
        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.pref2), MODE_PRIVATE).edit();
        edit.putBoolean("first_launch", true);
        edit.apply();
    }

    /**
     * Pages appear in the order they are added, so positions 0, 1 and 2 are what the next button
     * and onPageSelected compare against.
     */
    private void addTabs(ViewPager viewPager) {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(new HintStep1(), "hint1");
        viewPagerAdapter.addFrag(new HintStep2(), "hint2");
        viewPagerAdapter.addFrag(new HintStep3(), "hint3");
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Any position other than 0, 1 or 2 leaves the progress unchanged.
                if (i != 0) {
                    if (i == 1) {
                        HintActivity.this.progressBar.setProgress(240.0f);
                    } else if (i != 2) {
                    } else {
                        HintActivity.this.progressBar.setProgress(360.0f);
                    }
                } else {
                    HintActivity.this.progressBar.setProgress(120.0f);
                }
            }
        });
        // Bound after the adapter is set, so the tabs are built from its three pages.
        this.tabLayout.setupWithViewPager(viewPager);
    }
}
