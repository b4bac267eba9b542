/*
 * Feeds a RecyclerView pager the fixed intro pages. Each holder wraps an inflated page_intro
 * binding, and binding a position puts in the picture and text at that index of two parallel
 * resource tables.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import app.binding.PageIntroBinding;

/**
 * The intro's three pages (layout page_intro): a picture and a line of text each.
 */
public class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.PageHolder> {
    private static final int[] IMAGES = {R.drawable.img_intro_1, R.drawable.img_intro_2, R.drawable.img_intro_3};
    private static final int[] TEXTS = {R.string.intro_1, R.string.intro_2, R.string.intro_3};

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the holder's view itself.
        return new PageHolder(PageIntroBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        holder.binding.imageView.setImageResource(IMAGES[position]);
        holder.binding.introText.setText(TEXTS[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from IMAGES alone, so TEXTS needs at least as many entries, or binding a
        // later position throws ArrayIndexOutOfBoundsException.
        return IMAGES.length;
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public final PageIntroBinding binding;

        public PageHolder(PageIntroBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
