/*
 * Lets the user lay a flare over a bitmap and save the blend. newInstance stores the source
 * bitmap. onViewCreated shows the bitmap, lists six asset icons in a horizontal row and wires the
 * alpha seek bar. Each size change of the FlareView waits 100 ms, then calls updateFlareLayout,
 * which sizes the overlay to the image's drawn rectangle and reapplies the selected flare. A row
 * click switches the flare group directly. Done copies the source, draws the flare on top and
 * passes the result to the listener.
 */
package app.collage.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.ui.view.BorderImageView;
import com.soltara.cyrevio.ui.view.flares.FlareView;
import com.soltara.cyrevio.ui.view.flares.TagImageView;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import flare.AssetFlareCatalog;
import flare.FlareInfo;
import flare.FlareItem;

import app.base.BaseFragment;

import java.util.ArrayList;

public class FlareFragment extends BaseFragment implements FlareView.OnSizeChangedListener {
    private FlareView flareView;
    private TagImageView imageView;
    /**
     * Seek bar position, passed unchanged to setGroupAlpha by the seek listener, row clicks and
     * updateFlareLayout; the bar is set to this starting value in onViewCreated.
     */
    private int alpha = 100;
    private final ArrayList<String> flareIcons = new ArrayList<>();
    /**
     * List position of the highlighted row, also used as the catalog index for getFlare, so row N
     * applies catalog entry N.
     */
    private int selectedIndex = 0;
    private Bitmap sourceBitmap;
    private FlareResultListener resultListener = null;

    private AssetFlareCatalog frameAdapter;

    /**
     * Matches the overlay to the area where the image is actually drawn, so the flare covers the
     * picture and not the letterboxed margins around it.
     */
    private void updateFlareLayout() {
        if (flareView != null && imageView != null) {
            imageView.invalidate();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flareView.getLayoutParams();
            if (lp != null) {
                RectF rectF = imageView.getDrawImageRect();
                // Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes,
                // for example 299.5 becomes 300 and 299.4 becomes 299.
                lp.height = (int) (rectF.height() + 0.5f);
                lp.width = (int) (rectF.width() + 0.5f);
                flareView.setLayoutParams(lp);
            }

        }

        // Applies the highlighted row's catalog entry on every size change. The cast
        // expects getFlare to return a FlareItem.
        FlareItem flare = (FlareItem) frameAdapter.getFlare(selectedIndex);
        flareView.setFlareGroup(flare.getPath());
        flareView.setGroupAlpha(alpha);
    }

    private void onDoneClicked(View view) {
        if (sourceBitmap == null)
            return;
        // The copy is mutable and ARGB_8888, so the Canvas can draw into it while the source
        // bitmap stays unchanged.
        Bitmap resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888,true);
        Canvas canvas = new Canvas(resultBitmap);
        Bitmap bitmap = flareView.getFlareBitmap();
        if (bitmap != null) {
            // The flare bitmap is stretched over the full source size, so the overlay lands in the
            // same place it had over the displayed image, whatever its pixel size.
            canvas.drawBitmap(
                    bitmap,
                    null, // ví trí sẽ copy (source rect)
                    new RectF(0, 0, sourceBitmap.getWidth(),  sourceBitmap.getHeight())// vị trí cần vẽ bitmap (destination rect)
                    , null);
        }

        // The fragment closes only when a listener is set; without one, Done does nothing visible.
        if (resultListener != null) {
            resultListener.onResult2(resultBitmap);
            activity.onBackPressed();
        }
    }

    public static FlareFragment newInstance(Bitmap bitmap) {
        FlareFragment frag = new FlareFragment();
        frag.sourceBitmap = bitmap;
        return frag;
    }

    /**
     * Builds six asset paths, f1.png to f6.png; their count sets the number of rows in the list.
     */
    private void loadFlareIcons() {
        flareIcons.clear();
        for (int i = 1; i <= 6; i++) {
            String imgName = "flares/flare_icon/f" + i + ".png";
            flareIcons.add(imgName);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFlareIcons();
        TextView tvDoneFlare = (TextView) view.findViewById(R.id.tvDoneFlare);

        SeekBar seekBarFlare = (SeekBar) view.findViewById(R.id.seekbarFlare);

        RecyclerView rvFlare = (RecyclerView) view.findViewById(R.id.rvFlares);

        flareView = (FlareView) view.findViewById(R.id.flare_view);

        imageView = (TagImageView) view.findViewById(R.id.flare_image);
        frameAdapter = new AssetFlareCatalog(activity);

        // Registered before the image is set, so the size change that follows the image layout can
        // start the first updateFlareLayout call.
        flareView.setSizeChangedListener(this);
        FlareInfo[] list = new FlareInfo[frameAdapter.getCount()];
        for (int i = 0; i < frameAdapter.getCount(); i++) {
            FlareInfo flareInfo = frameAdapter.getFlare(i);
            list[i] = flareInfo;
        }

        // Setting the bar before its listener is attached does not fire onProgressChanged, so the
        // overlay gets the alpha later, in updateFlareLayout.
        seekBarFlare.setProgress(alpha);
        if (sourceBitmap != null) {
            imageView.setImageBitmap(sourceBitmap);
        }

        FlareAdapter adapter = new FlareAdapter();
        rvFlare.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvFlare.setAdapter(adapter);

        seekBarFlare.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                alpha = progress;
                flareView.setGroupAlpha(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        view.findViewById(R.id.imgBackFlare).setOnClickListener(this::onBackClicked);
        tvDoneFlare.setOnClickListener(this::onDoneClicked);
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The no-argument Handler posts to the calling thread's looper. The 100 ms delay lets the
        // image finish its layout before updateFlareLayout reads its draw rectangle.
        new Handler().postDelayed(this::updateFlareLayout,100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flare, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public FlareFragment setResultListener(FlareResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }


    private class FlareAdapter extends RecyclerView.Adapter<FlareAdapter.FlareViewHolder> {
        int borderFlareColor = Color.rgb(0,235,232);
        public class FlareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final BorderImageView flareImage;
            public FlareViewHolder(View itemView) {
                super(itemView);
                flareImage = itemView.findViewById(R.id.img_flares);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A negative position means the holder is no longer bound to an adapter row, so
                // the click is ignored.
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0)
                    return;
                if (selectedIndex == pos)
                    return;
                int prevIndex = selectedIndex;
                selectedIndex = pos;
                // Both rows are redrawn, so the border moves from the old row to the new one.
                notifyItemChanged(pos);
                notifyItemChanged(prevIndex);
                FlareItem flare = (FlareItem) frameAdapter.getFlare(pos);
                flareView.setFlareGroup(flare.getPath());
                flareView.setGroupAlpha(alpha);
            }
        }

        @Override
        public void onBindViewHolder(FlareViewHolder holder, int position) {
            // Glide loads the icon from the app's assets through the android_asset file URI.
            String icon = "file:///android_asset/"+flareIcons.get(position);

            Glide.with(activity)
                    .asBitmap()
                    .load(icon)
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5))
                    .into(holder.flareImage);
            // The border bitmap is decoded from resources again on every bind, for both selected
            // and unselected rows.
            Bitmap bitmapBorder = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_border_layout);
            // Recycled holders keep their old border state, so the else branch must turn it off
            // explicitly.
            if (position == selectedIndex){
                holder.flareImage.setBorderColor(borderFlareColor);
                holder.flareImage.setShowBorder(true);
                holder.flareImage.setBorderWidth(1f);
                holder.flareImage.setBorderBitmap(true,bitmapBorder);
            } else {
                holder.flareImage.setShowBorder(false);
            }

        }


        @NonNull
        @Override
        public FlareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView;

            itemView = LayoutInflater.from(activity)
                    .inflate(R.layout.flares_item, parent, false);

            return new FlareViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return flareIcons.size();
        }
    }

    public interface FlareResultListener {
        void onResult2(Bitmap result);
    }
}
