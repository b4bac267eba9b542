/*
 * Shows a horizontal list of sixteen background patterns read from app assets, together with a
 * child colour picker fragment. A pattern tap sends its bare file name to the PatternListener.
 * Colour changes from the picker arrive through onColorChanged, which stores the colour and
 * forwards it to the same listener. The starting colour is written both to the arguments and to a
 * field, and onCreate reads it back from the arguments.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colorpicker.ColorChangeListener;
import colorpicker.ColorPickerFragment;
import com.framestudio.familyframecollage.R;
import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PatternFragment extends BaseFragment implements ColorChangeListener {

    /**
     * Names are built as FILE_PREFIX + index + FILE_EXTENSION, so index 3 gives "bg_3.png";
     * ASSET_DIR is added only when the image is shown.
     */
    public static final int PATTERN_COUNT = 16;
    public static final String ASSET_DIR = "bg/";
    public static final String FILE_PREFIX = "bg_";
    public static final String FILE_EXTENSION = ".png";

    public final List<String> patternNames = new ArrayList<>();
    public int selectedColor;
    public PatternListener listener = null;
    private static final String ARG_COLOR = "color";

    public static PatternFragment newInstance(int color) {
        PatternFragment fragment = new PatternFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLOR, color);
        fragment.setArguments(args);
        // The colour is kept in the arguments and is passed on when the picker is created.
        fragment.selectedColor = color;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The value in the arguments wins, and the field keeps its value only when the key is
            // absent.
            selectedColor = getArguments().getInt(ARG_COLOR, selectedColor);
        }
    }

    @Override
    public void onColorChanged(int color) {
        // Only the field is updated here; the arguments still hold the starting colour.
        selectedColor = color;
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_outer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public final void initViews(View view) {
        // Names are reloaded on every call, so this must run before the adapter reads the list.
        loadPatternNames();

        RecyclerView rvPattern = view.findViewById(R.id.rv_pattern);
        // reverseLayout is true, so item 0 ("bg_0.png") is placed at the end edge and the list
        // fills toward the start.
        rvPattern.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        rvPattern.setAdapter(new PatternAdapter());

        // A picker restored with this fragment stays, and takes this fragment as its listener.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_color) == null) {
            ColorPickerFragment colorFragment = ColorPickerFragment.
                    newInstance(selectedColor, true).setColorListener(this);

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_color, colorFragment)
                    .commit();
        }

        view.findViewById(R.id.img_hide).setOnClickListener(v -> onHideClicked());
    }

    /**
     * Always yields exactly PATTERN_COUNT names, "bg_0.png" through "bg_15.png", and clearing
     * first keeps repeated calls from adding duplicates.
     */
    public final void loadPatternNames() {
        patternNames.clear();
        for (int ii = 0; ii < PATTERN_COUNT; ii++) {
            String name = FILE_PREFIX + ii + FILE_EXTENSION;
            patternNames.add(name);
        }
    }

    public PatternFragment setListener(PatternListener listener) {
        this.listener = listener;
        return this;
    }

    private void onHideClicked() {
        if (listener != null) {
            listener.onHideRequested();
        }
    }

    /**
     * The default methods have empty bodies, so implementers only have to provide the first three
     * methods.
     */
    public interface PatternListener {
        void onHideRequested();

        void onPatternSelected2(String path);

        void onColorSelected(int color);

        default void onHideRequestedStub() {
        }

        default void onPatternCategorySelected(int category) {
        }
    }

    public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternHolder> {
        @NonNull
        @Override
        public PatternHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            return new PatternHolder(inflater.inflate(R.layout.pattern_adapter,
                    parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PatternHolder holder, int position) {
            String path = ASSET_DIR + patternNames.get(position);
            path = "file:///android_asset/" + path;
            com.bumptech.glide.Glide.with(activity).asBitmap().load(path).into(holder.patternImage);
        }

        @Override
        public int getItemCount() {
            return patternNames.size();
        }

        public class PatternHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView patternImage;

            public PatternHolder(@NonNull View itemView) {
                super(itemView);
                patternImage = itemView.findViewById(R.id.imgPattern);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int pos = getAbsoluteAdapterPosition();
                if (listener != null) {
                    // The listener receives the bare name such as "bg_5.png", not the asset path
                    // that was used for display.
                    String name = patternNames.get(pos);
                    listener.onPatternSelected2(name);
                }
            }
        }
    }
}
