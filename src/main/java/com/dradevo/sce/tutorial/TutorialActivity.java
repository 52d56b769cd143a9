/*
 * Hosts a five-page swipeable tutorial with a row of five page indicators and a skip button that
 * leads into the main screen. onCreate binds the views and fills the pager. It then gathers the
 * indicator images in order, so the page listener can highlight the indicator whose index equals
 * the selected page. Selecting the last index changes the skip label to the done text. Pressing
 * the button at any time opens the main activity and closes this one.
 */
package com.dradevo.sce.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.adapter.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends AppCompatActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.first_page)
    ImageView firstPage;
    @BindView(R.id.second_page)
    ImageView secondPage;
    @BindView(R.id.third_page)
    ImageView thirdPage;
    @BindView(R.id.fourth_page)
    ImageView fourthPage;
    @BindView(R.id.fifth_page)
    ImageView fifthPage;
    @BindView(R.id.skip)
    TextView skip;
    /**
     * Indicators in index order 0 to 4; indicatorBackground indexes this list by pager position,
     * so it must hold exactly five entries.
     */
    private List<ImageView> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        setupViewPager(pager);
        images = new ArrayList<>();
        images.add(firstPage);
        images.add(secondPage);
        images.add(thirdPage);
        images.add(fourthPage);
        images.add(fifthPage);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorBackground(position);
                // Index 4 is the last of the five adapter pages.
                if (position == 4) {
                    skip.setText(getString(R.string.done));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.skip)
    void onSkipClicked() {
        MainActivity.start(this);
        // Finishing removes the tutorial from the back stack, so Back from the main screen does
        // not return here.
        finish();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TutorialActivity.class);
        context.startActivity(starter);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are added in reverse, so position 0 shows TutorialFifthFragment and position 4
        // shows TutorialFirstFragment.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TutorialFifthFragment(), "");
        adapter.addFragment(new TutorialFourthFragment(), "");
        adapter.addFragment(new TutorialThirdFragment(), "");
        adapter.addFragment(new TutorialSecondFragment(), "");
        adapter.addFragment(new TutorialFirstFragment(), "");
        viewPager.setAdapter(adapter);
    }

    private void indicatorBackground(int position) {
        for (int i = 0; i < 5; i++) {
            if (i == position) {
                images.get(i).setBackground(getDrawable(R.drawable.selceted_page));
            } else {
                images.get(i).setBackground(getDrawable(R.drawable.not_selected_page));
            }
        }
    }
}
