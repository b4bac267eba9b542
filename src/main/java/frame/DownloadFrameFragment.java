/*
 * Hosts eight tabbed pages of downloadable frames, one page per frame count, and relays updates
 * from the activity to the right page. refreshTab, setTabProgress and updateTabItem take one-based
 * tab numbers and map them to the zero-based page found by its pager tag. A frame chosen on a
 * page, or in the My Frame screen opened from here, is passed to the listener before this screen
 * closes itself with a back press. The starting tab comes from the arguments written by
 * newInstance.
 */
package frame;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.framestudio.familyframecollage.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.base.BaseFragment;

public class DownloadFrameFragment extends BaseFragment implements MyFrameFragment.MyFrameListener {
    public static final String TAB_ID_KEY = "KEY_TAB_ID";
    /**
     * Kept as a field so openMyFrames can read which page is on screen.
     */
    public ViewPager viewPager;
    public int tabId = 0;
    public DownloadFrameListener listener = null;

    public final void setupViews(View view) {
        View backView = view.findViewById(R.id.img_back);
        TextView myFrameView = view.findViewById(R.id.tv_my_frame);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        DownloadFramePagerAdapter adapter = new DownloadFramePagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With eight pages, a limit of seven keeps every created page attached, so getTabFragment
        // can reach any page and not only the neighbours of the current one.
        viewPager.setOffscreenPageLimit(7);
        // tabId from the arguments picks the first page shown, where 0 is the first tab.
        viewPager.setCurrentItem(tabId);

        backView.setOnClickListener(this::onBackClicked);

        // From Android 11 (API 30) on, the My Frame entry is hidden, though its click listener
        // below is still attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            myFrameView.setVisibility(View.GONE);
        }

        myFrameView.setOnClickListener(this::openMyFrames);
    }

    public void refreshTab(int tabIndex) {
        // tabIndex is one-based: refreshTab(3) looks up the page at position 2. A page that has
        // not been created or is not added is skipped silently, which is also the case for the two
        // methods below.
        Fragment fragment = getTabFragment(tabIndex - 1);
        if (fragment != null && fragment.isAdded()) {
            ((DownloadFrameFragment2) fragment).retryLoading();
        }
    }

    public void setTabProgress(int tabIndex, int percent) {
        Fragment fragment = getTabFragment(tabIndex - 1);
        if (fragment != null && fragment.isAdded()) {
            ((DownloadFrameFragment2) fragment).onDownloadProgress(percent);
        }
    }

    public void updateTabItem(int tabIndex, int itemIndex) {
        Fragment fragment = getTabFragment(tabIndex - 1);
        if (fragment != null && fragment.isAdded()) {
            ((DownloadFrameFragment2) fragment).refreshFrame(itemIndex);
        }
    }

    public void refreshAllTabs() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        // Unlike the per-tab methods, this walks every child fragment present and clears the
        // selection on each download page, skipping fragments of any other type.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                if (fragment instanceof DownloadFrameFragment2) {
                    ((DownloadFrameFragment2) fragment).clearSelection();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_down_load_frame, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, tabId keeps its default of 0.
        if (getArguments() != null) {
            tabId = getArguments().getInt(TAB_ID_KEY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void onBackClicked(View v) {
        goBack();
    }

    private void openMyFrames(View v) {
        // The current page index is passed on so My Frame opens on the same tab, and this fragment
        // becomes its listener.
        Fragment frameFragment = MyFrameFragment.newInstance(viewPager.getCurrentItem());
        ((MainActivity)activity).addFragmentAnimated(((MyFrameFragment)frameFragment).setListener(this));
    }

    private void goBack() {
        activity.onBackPressed();
    }

    public static DownloadFrameFragment newInstance(int tabId) {
        DownloadFrameFragment fragment = new DownloadFrameFragment();
        Bundle args = new Bundle();

        args.putInt(TAB_ID_KEY, tabId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onFrameSelected(FrameModel item, int tid) {
        // With no listener nothing happens and this screen stays open.
        if (listener != null) {
            listener.onFrameSelected(item, tid);
            // MyFrameFragment sends one back press itself before calling here, and this second
            // one, posted 100 ms later on the calling thread's looper, closes this screen as well.
            new Handler().postDelayed(this::goBack, 100);
        }
    }

    // Pages of the view pager are tagged by FragmentPagerAdapter as "android:switcher:<pager id>:<position>".
    public final Fragment getTabFragment(int position) {
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    public DownloadFrameFragment setListener(DownloadFrameListener listener) {
        this.listener = listener;
        return this;
    }

    public class DownloadFramePagerAdapter extends FragmentPagerAdapter implements DownloadFrameFragment2.FrameChooseListener {
        public final String[] tabTitles = {"1 Frame", "2 Frame", "3 Frame", "4 Frame",
                "5 Frame", "6 Frame", "7 Frame", "8 Frame"};

        public DownloadFramePagerAdapter(FragmentManager fm) {
            // Only the visible page is moved to the resumed state, and the other created pages
            // stay at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 7 each get a download page for that index with this adapter as its
            // listener, and getCount never asks for any other position.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = DownloadFrameFragment2.newInstance(0).setFrameListener(this);
                    break;
                case 1:
                    fragment = DownloadFrameFragment2.newInstance(1).setFrameListener(this);
                    break;
                case 2:
                    fragment = DownloadFrameFragment2.newInstance(2).setFrameListener(this);
                    break;
                case 3:
                    fragment = DownloadFrameFragment2.newInstance(3).setFrameListener(this);
                    break;
                case 4:
                    fragment = DownloadFrameFragment2.newInstance(4).setFrameListener(this);
                    break;
                case 5:
                    fragment = DownloadFrameFragment2.newInstance(5).setFrameListener(this);
                    break;
                case 6:
                    fragment = DownloadFrameFragment2.newInstance(6).setFrameListener(this);
                    break;
                case 7:
                    fragment = DownloadFrameFragment2.newInstance(7).setFrameListener(this);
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
            if (listener != null) {
                listener.onFrameSelected(item, tid);
                activity.onBackPressed();
            }
        }
    }

    public interface DownloadFrameListener {
        void onFrameSelected(FrameModel item, int tid);
    }
}
