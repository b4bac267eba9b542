/*
 * Builds the text style panel: a row of colour swatches, a row of pattern thumbnails shown in
 * pairs, and a padding seek bar, each reporting to a TextSettingListener. onViewCreated first
 * loads the colours and pattern paths through loadResources, then wires both adapters, which read
 * those fields directly, and finally sets up the seek bar. The padding can come from newInstance,
 * from setPadding before the view exists, or from the bar itself, and it is kept in textPadding so
 * the bar starts at the latest value.
 */
package app.collage.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import java.util.ArrayList;

import app.base.BaseFragment;

public class TextSettingFragment extends BaseFragment {

    /**
     * Pattern asset paths split into two halves. Row i of the pattern list shows patternsFirst[i]
     * and patternsSecond[i] together, so both lists must have the same length.
     */
    private final ArrayList<String> patternsFirst = new ArrayList<>();
    private final ArrayList<String> patternsSecond = new ArrayList<>();

    private float textPadding;
    /**
     * Filled from the color_picker resource in loadResources. The colour adapter reads it, so it
     * is null until the view is created.
     */
    private int[] colors;
    private SeekBar paddingSeekBar;

    public interface TextSettingListener {
        void onColorSelected(int color);

        void onPatternSelected(String pattern);

        void onPaddingChanged(int padding);
    }

    private TextSettingListener listener = null;

    public static TextSettingFragment newInstance(float currentPadding) {
        TextSettingFragment fragment = new TextSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        fragment.textPadding = currentPadding;
        return fragment;
    }

    private void loadResources() {
        colors = activity.getResources().getIntArray(R.array.color_picker);
        // Clearing first stops a recreated view from appending a second set of 28 paths.
        patternsFirst.clear();
        patternsSecond.clear();
        // Builds 28 asset paths: numbers 1 to 14 go to the first list and 15 to 28 to the second.
        // Row 0 therefore pairs text/pattern/ic_bag_1.jpg with ic_bag_15.jpg, and row 13 pairs 14
        // with 28.
        for (int i = 1; i <= 28; i++) {
            if (i <= 14) {
                patternsFirst.add("text/pattern/" + "ic_bag_" + i + ".jpg");
            } else {
                patternsSecond.add("text/pattern/" + "ic_bag_" + i + ".jpg");
            }
        }
    }

    /**
     * Stores the value so that a later onViewCreated starts from it, and moves the bar if the view
     * already exists; the cast truncates, so 12.7 shows as 12.
     */
    public void setPadding(float padding) {
        textPadding = padding;
        if (paddingSeekBar != null) {
            // When the value differs from the current one, SeekBar fires onProgressChanged, which
            // also calls the listener's onPaddingChanged.
            this.paddingSeekBar.setProgress((int) padding);
        }
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_tab_text_setting, container, false);

    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Khởi tạo dữ liệu
        loadResources();
        // Khởi tạo các RecyclerView và các SeekBar
        RecyclerView colorAdapterRv = view.findViewById(R.id.rvTextColor);
        RecyclerView patternAdapterRv = view.findViewById(R.id.rvTextPattern);
        paddingSeekBar = view.findViewById(R.id.seekbarTextPadding);
        // Thiết lập các RecyclerView
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapterRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        colorAdapterRv.setAdapter(colorAdapter);

        PatternAdapter patternAdapter = new PatternAdapter();
        patternAdapterRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        patternAdapterRv.setAdapter(patternAdapter);

        // Thiết lập seekbar
        paddingSeekBar.setMax(50);
        paddingSeekBar.setProgress((int) textPadding);
        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (listener != null) {
                    listener.onPaddingChanged(progress);
                }
                // Records the value after notifying the listener, so textPadding matches what the
                // listener was told.
                textPadding = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public TextSettingFragment setListener(TextSettingListener listener) {
        this.listener = listener;
        return this;
    }

    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.list_color_text_adapter, parent, false);
            return new ColorViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ColorAdapter.ColorViewHolder holder, int position) {
            int color = colors[position];
            // Tints the swatch image with the colour rather than setting a background.
            holder.colorView.setColorFilter(color);
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }

        class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView colorView;

            public ColorViewHolder(@NonNull View itemView) {
                super(itemView);
                colorView = itemView.findViewById(R.id.imgTextColor);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                int pos = getAbsoluteAdapterPosition();
                if (listener != null) {
                    // Sends the colour int exactly as it appears in the resource array.
                    listener.onColorSelected(colors[pos]);
                }
            }
        }
    }

    private class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternViewHolder> {
        @NonNull
        @Override
        public PatternViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.list_patern_text_adapter, parent, false);
            return new PatternViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PatternAdapter.PatternViewHolder holder, int position) {
            String uri = "file:///android_asset/" + patternsFirst.get(position);
            Glide.with(activity).asBitmap().load(uri).into(holder.firstPatternView);
            uri = "file:///android_asset/" + patternsSecond.get(position);
            Glide.with(activity).asBitmap().load(uri).into(holder.secondPatternView);

            final String firstPattern = patternsFirst.get(position);
            final String secondPattern = patternsSecond.get(position);

            // Click handlers are set on every bind, so a recycled holder reports the paths of the
            // row it now shows.
            holder.firstPatternView.setOnClickListener(view -> onFirstPatternClicked(firstPattern, view));
            holder.secondPatternView.setOnClickListener(view -> onSecondPatternClicked(secondPattern, view));
        }

        private void onFirstPatternClicked(String pattern, View view){
            if (listener != null) {
                listener.onPatternSelected(pattern);
            }
        }

        private void onSecondPatternClicked(String pattern, View view){
            if (listener != null) {
                listener.onPatternSelected(pattern);
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the first list only, giving 14 rows, and relies on the second
            // list having the same size.
            return patternsFirst.size();
        }

        class PatternViewHolder extends RecyclerView.ViewHolder {
            ImageView firstPatternView, secondPatternView;

            public PatternViewHolder(@NonNull View itemView) {
                super(itemView);

                firstPatternView = itemView.findViewById(R.id.imgPatternText1);
                secondPatternView = itemView.findViewById(R.id.imgPatternText2);

            }

        }
    }
}
