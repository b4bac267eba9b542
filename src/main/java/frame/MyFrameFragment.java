/*
 * Shows the user's own frames in eight tabs, one per frame count, opening on the tab given in the
 * arguments. The Select button asks the page on screen to open its frame viewer, and refreshTab
 * and updateTabState let the activity reach a page by its one-based tab number. When a page
 * reports a chosen frame, this screen first closes itself with a back press and then hands the
 * frame to the listener.
 */
package frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltara.cyrevio.bean.FrameModel;
import com.framestudio.familyframecollage.R;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;

public class MyFrameFragment extends BaseFragment {
    /**
     * This is the same key string that DownloadFrameFragment uses for its own tab.
     */
    public static final String tabIdKey = "KEY_TAB_ID";
    /**
     * Kept as a field so onSelectClicked can find the page on screen.
     */
    public ViewPager viewPager;
    public int tabId = 0;
    public MyFrameListener listener = null;

    public final void setupViews(View view) {
        View backView = view.findViewById(R.id.img_back);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        MyFramePagerAdapter adapter = new MyFramePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        // A limit of seven across eight pages keeps every created page attached, so getTabFragment
        // can find any of them.
        viewPager.setOffscreenPageLimit(7);
        // Opens on the tab passed in, and DownloadFrameFragment passes its own current page so the
        // two screens line up.
        viewPager.setCurrentItem(tabId);

        TextView selectView = view.findViewById(R.id.tv_select);

        backView.setOnClickListener(this::goBack);
        selectView.setOnClickListener(this::onSelectClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_frame, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tabId = getArguments().getInt(tabIdKey);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void onSelectClicked(View v) {
        // Uses the zero-based current item directly, unlike refreshTab and updateTabState, which
        // subtract one.
        Fragment fragment = getTabFragment(viewPager.getCurrentItem());

        // Nothing happens if the current page has not been created or is not added yet.
        if (fragment != null && fragment.isAdded()) {
            ((MyFrameFragment2) fragment).openFrameViewer();
        }
    }

    private void goBack(View v) {
        activity.onBackPressed();
    }

    public void refreshTab(int tabIndex) {
        // tabIndex is one-based: refreshTab(1) reaches the first page at position 0.
        Fragment fragment = getTabFragment(tabIndex - 1);

        if (fragment != null && fragment.isAdded()) {
            ((MyFrameFragment2) fragment).reloadFrames();
        }
    }

    public void updateTabState(int tabIndex) {
        // Uses the same lookup as refreshTab, but asks the page to refresh rather than reload its
        // frames.
        Fragment fragment = getTabFragment(tabIndex - 1);

        if (fragment != null && fragment.isAdded()) {
            ((MyFrameFragment2) fragment).refreshFrames();
        }
    }

    public static MyFrameFragment newInstance(int tabId) {
        MyFrameFragment fragment = new MyFrameFragment();
        Bundle args = new Bundle();

        args.putInt(tabIdKey, tabId);
        fragment.setArguments(args);

        return fragment;
    }

    // Pages of the view pager are tagged by FragmentPagerAdapter as "android:switcher:<pager id>:<position>".
    public final Fragment getTabFragment(int position) {
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    public MyFrameFragment setListener(MyFrameListener listener) {
        this.listener = listener;
        return this;
    }

    public class MyFramePagerAdapter extends FragmentPagerAdapter implements MyFrameFragment2.FrameChooseListener {
        public final String[] tabTitles = {"1 Frame", "2 Frame", "3 Frame", "4 Frame",
                "5 Frame", "6 Frame", "7 Frame", "8 Frame"};

        public MyFramePagerAdapter(FragmentManager fm) {
            // Only the page on screen is resumed, and the other created pages stay at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 7 each map to a page for that index, wired back to this adapter.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = MyFrameFragment2.newInstance(0).setFrameListener(this);
                    break;
                case 1:
                    fragment = MyFrameFragment2.newInstance(1).setFrameListener(this);
                    break;
                case 2:
                    fragment = MyFrameFragment2.newInstance(2).setFrameListener(this);
                    break;
                case 3:
                    fragment = MyFrameFragment2.newInstance(3).setFrameListener(this);
                    break;
                case 4:
                    fragment = MyFrameFragment2.newInstance(4).setFrameListener(this);
                    break;
                case 5:
                    fragment = MyFrameFragment2.newInstance(5).setFrameListener(this);
                    break;
                case 6:
                    fragment = MyFrameFragment2.newInstance(6).setFrameListener(this);
                    break;
                case 7:
                    fragment = MyFrameFragment2.newInstance(7).setFrameListener(this);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void onFrameChosen(FrameModel item, int tid) {
            // With no listener the choice is dropped and the screen stays open.
            if (listener != null) {
                // The back press runs before the listener is called, and DownloadFrameFragment, as
                // listener, then posts its own delayed back press.
                activity.onBackPressed();
                listener.onFrameSelected(item, tid);
            }
        }
    }

    public interface MyFrameListener {
        void onFrameSelected(FrameModel item, int tid);
    }
}
