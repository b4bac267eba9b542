/*
 * Shows a sticker picker built from two views kept in step: a horizontal icon strip and a
 * ViewPager of 9 StickerListFragment pages. selectedIndex is their shared state. Swiping to a page
 * updates it and rebinds the strip, and tapping an icon updates it and moves the pager. Stickers
 * picked inside a page reach the pager adapter, which forwards non-null ones to the listener given
 * through setListener. initViews runs from onViewCreated, after onCreateView has inflated the
 * layout.
 */
package app.collage.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.framestudio.familyframecollage.R;

import app.model.StickerItem;
import app.util2.StickerUtils;
import app.storage.IndexFormatter;
import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StickerFragment extends BaseFragment {

    /**
     * Icon sources for the strip; its size sets the strip length, while the pager count stays at
     * 9.
     */
    public final List<String> stickerPaths = new ArrayList<>();
    public StickerAdapter stickerAdapter;
    public RecyclerView stickerIconList;
    public ViewPager viewPager;
    public OnStickerSelectedListener listener = null;
    /**
     * Position of the highlighted icon and of the current page; reloadStickers resets it to 0.
     */
    public int selectedIndex;

    /**
     * Clears before adding, so repeated calls do not duplicate the icons.
     */
    public final void reloadStickers() {
        stickerPaths.clear();
        stickerPaths.addAll(StickerUtils.getDefaultStickers());
        selectedIndex = 0;
    }

    public final void initViews(View view) {
        reloadStickers();

        viewPager = view.findViewById(R.id.view_pager);
        stickerIconList = view.findViewById(R.id.rv_sticker_icon);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        stickerIconList.setLayoutManager(linearLayoutManager);

        stickerAdapter = new StickerAdapter();
        stickerIconList.setAdapter(stickerAdapter);

        final StickerPagerAdapter adapter = new StickerPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectedIndex);
        // With 9 pages, a limit of 8 keeps every created page alive, so getPageFragment can find
        // any page by its tag.
        viewPager.setOffscreenPageLimit(8);
        view.findViewById(R.id.img_hide_sticker).setOnClickListener(this::onHideStickerClicked);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old index is saved before it is overwritten, so both the old and the new
                // icon rebind and swap their overlay.
                int preSelectIndex = selectedIndex;
                selectedIndex = position;
                stickerAdapter.notifyItemChanged(preSelectIndex);
                stickerAdapter.notifyItemChanged(position);
                stickerIconList.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onHideStickerClicked(View view) {
        activity.onBackPressed();
    }

    // Page fragments are looked up by the tag the pager adapter gives them
    public final Fragment getPageFragment(int position) {
        // FragmentPagerAdapter tags pages as android:switcher:<container id>:<item id>, and the
        // item id defaults to the position; page 2 gives android:switcher:<view_pager id>:2.
        // Returns null if that page has not been created.
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /**
     * Asks an attached page to reload its content; pages that do not exist or are not added are
     * skipped.
     */
    public void refreshPageAt(int pagePosition) {
        final Fragment fragment = getPageFragment(pagePosition);
        if (fragment != null && fragment.isAdded()) {
            ((StickerListFragment) fragment).retryLoad(pagePosition);
        }
    }

    public void resetPageAt(int pagePosition) {
        final Fragment fragment = getPageFragment(pagePosition);
        if (fragment != null && fragment.isAdded()) {
            ((StickerListFragment) fragment).showDownloading(pagePosition);
        }
    }

    /**
     * Returns this so that creating the fragment and setting the listener can be chained.
     */
    public StickerFragment setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(StickerItem sticker);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }

    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

        @NonNull
        @Override
        public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View itemView = layoutInflater.inflate(R.layout.sticker_item_adapter, viewGroup, false);
            return new StickerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull StickerViewHolder stickerViewHolder, int position) {
            // Stored paths are joined with the android_asset prefix, so Glide reads each sticker
            // from the app's assets.
            final String path = IndexFormatter.concat("file:///android_asset/", stickerPaths.get(position));
            com.bumptech.glide.Glide.with(activity)
                    .asBitmap()
                    .load(path)
                    .into(stickerViewHolder.thumbnail);
            // The overlay is set in both branches because recycled rows keep their previous
            // visibility.
            if (selectedIndex == position) {
                stickerViewHolder.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                stickerViewHolder.selectedOverlay.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return stickerPaths.size();
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView thumbnail;
            public View selectedOverlay;

            public StickerViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.img_sticker);
                selectedOverlay = itemView.findViewById(R.id.view_selected_sticker);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Both the old and new rows are notified before selectedIndex changes; the rebind
                // runs later and so sees the new index. Moving the pager then fires
                // onPageSelected, which notifies again and scrolls the strip.
                int position = getAbsoluteAdapterPosition();
                notifyItemChanged(position);
                notifyItemChanged(selectedIndex);
                selectedIndex = position;
                viewPager.setCurrentItem(selectedIndex);
            }
        }
    }

    public class StickerPagerAdapter extends FragmentPagerAdapter implements StickerListFragment.StickerSelectListener {

        public StickerPagerAdapter(@NonNull FragmentManager fm) {
            // Behavior 1 resumes only the current page; the other pages are held at started.
            super(fm, 1);
        }

        @Override
        public void onStickerSelected(StickerItem sticker) {
            // Null stickers are dropped, and nothing is sent when no listener has been set.
            if (sticker == null) {
                return;
            }
            if (listener != null) {
                listener.onStickerSelected(sticker);
            }
        }

        @Override
        public int getCount() {
            // Fixed page count, independent of how many entries stickerPaths holds.
            return 9;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets its own index and reports its picks back to this adapter.
            return StickerListFragment.newInstance(position).setStickerListener(this);
        }
    }
}
