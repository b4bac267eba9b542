/*
 * Shows a vertical list of fonts and reports the one tapped, as a Typeface, to a FontListener.
 * onViewCreated rebuilds the list in a fixed order: a default entry at position 0, then the
 * BUILT_IN_FONT_COUNT asset fonts, then the FontSource fonts whose files exist. The adapter relies
 * on that order to decide how each Typeface is made. Callers attach the listener through
 * setListener, which returns the fragment so the calls can be chained.
 */
package app.collage.fragments;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import app.model.FontItem;
import app.util2.FontSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

public class FontFragment extends BaseFragment {

    // Dữ liệu font tích hợp
    public static final int BUILT_IN_FONT_COUNT = 13;
    /**
     * Indexed by asset file number minus one, so it must hold at least BUILT_IN_FONT_COUNT names;
     * f01.ttf is shown as Bambi and f13.ttf as Mom's typewriter.
     */
    public static final String[] FONT_NAMES = {
            "Bambi", "Cafe rojo", "Champagne & limousines",
            "Digs my hart", "Doris day", "Duality", "Fairfax station",
            "Honey script", "Romance fatal serif", "Lobster",
            "Missed your exit", "Lauren script", "Mom's typewriter"
    };

    // Danh sách font
    private final List<FontItem> fonts = new ArrayList<>();
    /**
     * Stays null until setListener is called, and taps are ignored while it is null.
     */
    private FontListener listener = null;

    public interface FontListener {
        void onFontSelected(Typeface selectedTypeface);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_text_font, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Thêm font mặc định
        fonts.clear();
        // Clearing first keeps the list from doubling when the view is created again. The empty
        // path is never read, because position 0 is always rendered with Typeface.DEFAULT.
        fonts.add(new FontItem("", "Default"));

        // Tải font tích hợp
        loadBuiltInFonts();

        // Tải font từ file
        loadFileFonts();

        // Thiết lập RecyclerView
        RecyclerView rvTypeface = view.findViewById(R.id.rvTextFont);
        FontAdapter fontAdapter = new FontAdapter();
        rvTypeface.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTypeface.setAdapter(fontAdapter);
    }

    private void loadBuiltInFonts() {
        for (int fileIndex = 1; fileIndex <= BUILT_IN_FONT_COUNT; fileIndex++) {
            // Pads single-digit numbers with a zero, so fileIndex 3 gives text/font/f03.ttf and 12
            // gives text/font/f12.ttf; these are asset paths, not file-system paths.
            String filePath = "text/font/f" + (fileIndex < 10 ? "0" : "") + fileIndex + ".ttf";
            String fontName = FONT_NAMES[fileIndex - 1];
            FontItem fontItem = new FontItem(filePath, fontName);
            fonts.add(fontItem);
        }
    }

    private void loadFileFonts() {
        List<FontItem> fontEntries = FontSource.getFontEntries();
        for (int i = 0; i < fontEntries.size(); i++) {
            // Entries at indices 5 and 6 of the FontSource list are never offered, whether or not
            // their files exist.
            if (i == 5 || i == 6) continue; // Bỏ qua font 5 và 6
            String path = fontEntries.get(i).getPath();
            String name = fontEntries.get(i).getName();
            FontItem fontItem = new FontItem(path, name);
            File fontFile = new File(path);
            // Only fonts whose file is present on disk are listed, so there can be fewer file
            // fonts than FontSource entries.
            if (fontFile.exists()) {
                fonts.add(fontItem);
            }
        }
    }

    public FontFragment setListener(FontListener listener) {
        this.listener = listener;
        return this;
    }

    // Adapter cho RecyclerView
    private class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

        @NonNull
        @Override
        public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.list_font_adapter, parent, false);
            return new FontViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
            FontItem fontItem = fonts.get(position);
            holder.fontNameView.setText(fontItem.getName());

            Typeface fontTypeface;
            // Position decides the source: 0 is the default face, 1 to 13 are asset fonts, and
            // anything above 13 is a file font. With 13 built-ins, position 14 is the first file
            // font.
            if (position == 0) {
                fontTypeface = Typeface.DEFAULT; // Font mặc định
            } else if (position > BUILT_IN_FONT_COUNT) {
                fontTypeface = Typeface.createFromFile(fontItem.getPath()); // Font từ file
            } else {
                fontTypeface = Typeface.createFromAsset(activity.getAssets(), fontItem.getPath()); // Font tích hợp
            }

            // If no typeface was produced, the view keeps the typeface it already has.
            if(fontTypeface != null){
                holder.fontNameView.setTypeface(fontTypeface);
            }
        }



        @Override
        public int getItemCount() {
            return fonts.size();
        }

        class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView fontNameView;

            public FontViewHolder(@NonNull View itemView) {
                super(itemView);
                fontNameView = itemView.findViewById(R.id.tvListFont);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Builds the typeface with the same position rules as onBindViewHolder, so both
                // places must change together if the list order changes.
                final int position = getAbsoluteAdapterPosition();
                FontItem fontItem = fonts.get(position);
                Typeface selectedTypeface = null;
                if (fontItem == null) {
                    return;
                }
                if (position == 0) {
                    selectedTypeface = Typeface.DEFAULT;
                } else if (position > BUILT_IN_FONT_COUNT){
                    selectedTypeface = Typeface.createFromFile(fontItem.getPath());
                } else {
                    selectedTypeface = Typeface.createFromAsset(activity.getAssets(), fontItem.getPath());
                }
                if (listener != null) {
                    listener.onFontSelected(selectedTypeface);
                }
            }
        }
    }
}
