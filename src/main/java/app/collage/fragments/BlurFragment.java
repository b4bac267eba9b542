/*
 * Lets the user pick one of 22 blur shapes from a horizontal list and a strength from a seek bar,
 * and feeds both to a BlurShapeView that is fitted to the source bitmap and centered in the
 * container. newInstance and setCallback supply the bitmap and listener before the view exists.
 * onViewCreated then builds the shape list, the adapter and the preview view, in that order.
 * selectedIndex is shared by the adapter rows, the save check and the VIP banner. Tapping save
 * either renders a bitmap for the callback at once, or first goes through the VIP dialog.
 */
package app.collage.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.ui.activity.PremiumActivity;
import com.soltara.cyrevio.ui.view.blur.BlurShapeView;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import app.base.BaseFragment;
import app.model.BlurItem;
import app.util2.AppUtils;
import app.util2.DisplayUtils;
import app.util2.RemoteConfig;
import app.util2.VipManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BlurFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Number of shape items populateBlurs creates, numbered 1 to 22 so each matches an asset file
     * blur_1.webp to blur_22.webp.
     */
    public static final int ICON_COUNT = 22;

    /**
     * Set only by newInstance and never written to the arguments bundle; when it is null, both
     * fitBitmapToPreview and applyBlurAndReturn return early.
     */
    public Bitmap sourceBitmap;
    public final List<BlurItem> blurs = new ArrayList<>();
    public BlurAdapter adapter;
    public BlurResultListener callback = null;

    /**
     * Zero-based position in blurs of the chosen shape; the view is always given this value plus
     * one, so item 0 pairs with asset blur_1.
     */
    public int selectedIndex = 0;
    /**
     * Kept between 1 and 100 by the seek bar listener; the starting 70 is also the seek bar's
     * initial progress.
     */
    public int blurRadius = 70;

    public BlurShapeView blurView;
    public FrameLayout container;
    public View joinVipLayout;

    /**
     * The bitmap is stored directly on the instance; setCallback can be chained on the result.
     */
    public static BlurFragment newInstance(Bitmap bitmap) {
        BlurFragment fragment = new BlurFragment();
        fragment.sourceBitmap = bitmap;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate( R.layout.fragment_blur, container, false );
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadContent();
    }

    /**
     * Order matters: blurs must be filled before the adapter binds rows, and blurView and
     * container must exist before fitBitmapToPreview adds the view.
     */
    public final void initViews(View view) {
        populateBlurs();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );

        blurView = new BlurShapeView( activity, ( android.util.AttributeSet ) null );
        container = view.findViewById( R.id.container_blur );
        joinVipLayout = view.findViewById( R.id.layout_join_vip );
        joinVipLayout.setOnClickListener( this::openPremium );

        view.findViewById( R.id.img_back ).setOnClickListener( this );
        view.findViewById( R.id.tv_save ).setOnClickListener( this );

        SeekBar seekBarBlur = view.findViewById( R.id.seek_bar_blur );
        RecyclerView blurRecyclerView = view.findViewById( R.id.rv_blur );

        adapter = new BlurAdapter();
        blurRecyclerView.setLayoutManager( new LinearLayoutManager( activity, RecyclerView.HORIZONTAL, false ) );
        blurRecyclerView.setAdapter( adapter );

        fitBitmapToPreview();

        seekBarBlur.setProgress( blurRadius );
        seekBarBlur.setMax( 100 );
        seekBarBlur.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                // A progress of 0 is stored as 1, so the radius handed to the view is never below
                // 1.
                blurRadius = progress;
                if( blurRadius < 1 ) {
                    blurRadius = 1;
                }
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar ) {

            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar ) {
                // The radius reaches blurView only when the drag ends, so the view is updated once
                // per gesture, not on every progress step.
                blurView.o( blurRadius, activity );
            }

        } );

    }

    /**
     * Fits the bitmap inside the full screen width and the screen height minus 210 dp, keeping its
     * aspect ratio. If the bitmap is relatively taller than the area, height is the limit,
     * otherwise width is. Example: with maxWidth 720 and maxHeight 1180, a 1000x2000 bitmap has
     * ratio 0.5 <= 0.61, so scale = 1180/2000 = 0.59, giving a 590x1180 view.
     */
    public final void fitBitmapToPreview() {
        if( sourceBitmap == null ) {
            return;
        }

        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();

        int screenWidth = DisplayUtils.getScreenWidthDp( activity );
        int screenHeight = DisplayUtils.getScreenHeightDp( activity );

        int maxWidth = DisplayUtils.dpToPx( activity, screenWidth );
        int maxHeight = DisplayUtils.dpToPx( activity, screenHeight - 50 - 160 );

        float bitmapScale;
        FrameLayout.LayoutParams params;
        int width;
        int height;

        if (bitmapWidth / ((float) bitmapHeight) <= maxWidth / ((float) maxHeight)) {
            bitmapScale = maxHeight / ((float) bitmapHeight);
            width = (int) (bitmapWidth * bitmapScale);
            height = maxHeight;
        } else {
            bitmapScale = maxWidth / ((float) bitmapWidth);
            width = maxWidth;
            height = (int) (bitmapHeight * bitmapScale);
        }

        // The view receives the 1-based shape number, then the bitmap with the scale just
        // computed. It is added centered at the fitted size, and only then given the current
        // radius.
        blurView.g( selectedIndex + 1 );
        blurView.p( sourceBitmap, bitmapScale );
        params = new FrameLayout.LayoutParams( width, height );
        params.gravity = Gravity.CENTER;
        container.addView( blurView, params );
        blurView.o( blurRadius, activity );
    }

    /**
     * Builds one item per index 1 to 22 with its asset thumbnail path. For example, i = 9 gives
     * blur_9.webp, locked; i = 11 gives blur_11.webp, unlocked.
     */
    public final void populateBlurs() {
        // Shapes that are only available to VIP users
        List<Integer> lockIndices = Arrays.asList(7, 8, 9, 10, 14, 15, 18);

        for( int i = 1; i <= ICON_COUNT; i++ ) {
            boolean isLocked = lockIndices.contains(i);
            String thumbPath = "file:///android_asset/blur/blur_icon/blur_" + i + ".webp";

            blurs.add( new BlurItem( thumbPath, isLocked ) );
        }
    }

    private void openPremium( View view ) {
        Intent i = new Intent( getContext(), PremiumActivity.class );
        startActivity( i );
    }

    @Override
    public void onClick(View view) {
        int clickedId = view.getId();

        if( clickedId == R.id.img_back ) {
            activity.onBackPressed();
        } else if( clickedId == R.id.tv_save ) {
            // The VIP dialog is shown when isReady() is false and either the selected shape is
            // locked or remote config forces purchase. The lambda renders only if the dialog
            // invokes it, and returns null to satisfy its return type.
            if( !MyApplication.isReady() && ( blurs.get(selectedIndex).isLock() || RemoteConfig.isForceBuyVip() ) ) {
                VipManager.showBecomeVipDialog( getActivity(), () -> {
                    applyBlurAndReturn();
                    return null;
                } );
            }

            else {
                applyBlurAndReturn();
            }
        }
    }

    /**
     * Once isReady() is true, hides the join banner and rebinds every row so the lock badges
     * disappear; nothing changes while it is still false.
     */
    @Override
    public void onPremiumStatusChanged() {
        if( MyApplication.isReady() ) {
            joinVipLayout.setVisibility( View.GONE );
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates an ARGB_8888 bitmap at the source's full pixel size, not the fitted preview size,
     * and hands blurView.e a canvas over it. The result is delivered only when a callback is set.
     * After delivery the fragment closes itself through a back press, then shows an interstitial.
     * With no callback, the bitmap is dropped and the screen stays open.
     */
    public final void applyBlurAndReturn() {
        if( sourceBitmap == null ) {
            return;
        }
        Bitmap blurBitmap = Bitmap.createBitmap( sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( blurBitmap );
        blurView.e( canvas );

        // Read once into a local, so the null check and the call use the same reference.
        BlurResultListener callback = this.callback;
        if( callback != null ) {
            callback.onBlurApplied( blurBitmap );
            activity.onBackPressed();

            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * The null check covers a view destroyed before initViews ran; p(null, 0) and c() are called
     * before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
        if( blurView != null ) {
            blurView.p( null,0 );
            blurView.c();
        }
        super.onDestroyView();
    }

    /**
     * Rows read blurs and selectedIndex straight from the fragment, so any change to either needs
     * a notify call before it shows.
     */
    public class BlurAdapter extends RecyclerView.Adapter<BlurAdapter.BlurViewHolder> {

        public BlurAdapter() {
        }

        @NonNull
        @Override
        public BlurViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent,
                int viewType
        ) {
            LayoutInflater inflater = LayoutInflater.from( activity );
            View view = inflater.inflate( R.layout.splash_item, parent, false);
            return new BlurViewHolder( view );
        }

        @Override
        public void onBindViewHolder( @NonNull BlurViewHolder holder, int position ) {
            BlurItem splashItem = blurs.get( position );

            // The signature joins a fixed key with the position, so each row's cached thumbnail is
            // keyed by position as well as by path.
            Glide.with( BlurFragment.this.activity )
                    .asBitmap()
                    .load( splashItem.getThumbPath() )
                    .signature( new com.bumptech.glide.signature.ObjectKey( "blur_140824" + position ) )
                    .into( holder.image );

            // The badge shows only for locked items while isReady() is false, so it disappears
            // after onPremiumStatusChanged rebinds the rows.
            if( !MyApplication.isReady() && splashItem.isLock() ) {
                holder.vipBadge.setVisibility( View.VISIBLE );
            } else {
                holder.vipBadge.setVisibility( View.GONE );
            }

            // Exactly one row, the one at selectedIndex, shows the selection mark.
            holder.selectedMark.setVisibility( ( selectedIndex != position ) ? View.GONE : View.VISIBLE );
        }

        @Override
        public int getItemCount() {
            return blurs.size();
        }

        public class BlurViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView image;
            public View selectedMark;
            public View vipBadge;

            public BlurViewHolder( @NonNull View itemView ) {
                super( itemView );
                image = itemView.findViewById( R.id.img_splash );
                selectedMark = itemView.findViewById( R.id.view_selected );
                vipBadge = itemView.findViewById( R.id.iv_vip );
                itemView.setOnClickListener( this );
            }

            @Override
            public void onClick( View view ) {
                // A negative position means the row is mid-update, so it is ignored, as is a tap
                // on the already selected row. Both the new and the previous rows are redrawn, so
                // only one mark remains. The view gets index + 1 to match the 1-based numbering,
                // and the banner is refreshed for the new choice.
                int index = getAbsoluteAdapterPosition();
                if( index >= 0 && index != selectedIndex ) {
                    int prevIndex = selectedIndex;
                    selectedIndex = index;

                    notifyItemChanged( index );
                    notifyItemChanged( prevIndex );
                    blurView.g( index + 1 );

                    updateVipState();
                }
            }
        }
    }

    /**
     * Shows the join banner, with its text from VipManager, when the selected shape is locked and
     * isReady() is false; otherwise hides it.
     */
    public final void updateVipState() {
        if( !MyApplication.isReady() && blurs.get( selectedIndex ).isLock() ) {
            joinVipLayout.setVisibility( View.VISIBLE );
            TextView joinVipText = joinVipLayout.findViewById( R.id.tv_join_vip );
            joinVipText.setText(VipManager.getVipButtonText(requireContext()));
        } else {
            joinVipLayout.setVisibility( View.GONE );
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public BlurFragment setCallback( BlurResultListener callback ) {
        this.callback = callback;
        return this;
    }

    /**
     * Receives the full-size bitmap built in applyBlurAndReturn, just before the fragment closes
     * itself.
     */
    public interface BlurResultListener {
        void onBlurApplied( Bitmap result );
    }

}
