/*
 * Shows a vertical list of categories, each labelled with its name and the sum of its count and
 * extra count, and colours the entry at the chosen position. newInstance stores the list and
 * selected position in plain fields, withListener attaches the callback, and setupRecycler builds
 * the list once the view exists. A tap reports only the adapter position to the listener and
 * leaves any change of selection to the caller.
 */
package frame;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.bean.CategoryItem;
import com.framestudio.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.base.BaseFragment;

public class CategoryFragment extends BaseFragment {
    /**
     * Set by newInstance as a plain field rather than a fragment argument, so a fragment rebuilt
     * through its no-argument constructor starts with an empty list and position 0.
     */
    public List<CategoryItem> categories = new ArrayList<>();
    public int selectedPosition = 0;
    /**
     * May stay null, in which case row taps do nothing.
     */
    public CategoryListener listener = null;

    public final void setupRecycler(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        CategoryAdapter adapter = new CategoryAdapter();

        // The adapter reads categories and selectedPosition from the fragment on every bind rather
        // than copying them.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.framestudio.familyframecollage.R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler(view);
    }

    public static CategoryFragment newInstance(List<CategoryItem> categories, int selectedPosition) {
        CategoryFragment fragment = new CategoryFragment();

        fragment.categories = categories;
        fragment.selectedPosition = selectedPosition;

        return fragment;
    }

    public CategoryFragment withListener(CategoryListener listener) {
        this.listener = listener;
        return this;
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
            // A null name clears the label text for this bind. The colour below is still
            // applied.
            String text = categories.get(position).getName();

            if (text != null) {
                // The label is the name, two spaces and the summed count in brackets: name
                // "Family" with count 3 and extra count 2 shows "Family  (5)".
                holder.nameView.setText(text +"  (" + (categories.get(position).getCount() + categories.get(position).getExtraCount()) + ")");
            } else {
                holder.nameView.setText("");
            }

            // Only the row whose position equals selectedPosition gets the accent colour, so with
            // the default of 0 the first row is highlighted.
            int color = selectedPosition == position ? R.color.colorAccent : R.color.black;
            holder.nameView.setTextColor(ContextCompat.getColor(activity, color));
        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            return new CategoryViewHolder(inflater.inflate(com.framestudio.familyframecollage.R.layout.category_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView nameView;

            public CategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(com.framestudio.familyframecollage.R.id.tv_name);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // This is NO_POSITION (-1) while the holder is not bound to a current adapter
                // position, and such taps are dropped by the check below.
                int pos = getBindingAdapterPosition();

                if (pos < 0) return;
                if (listener != null) listener.onCategoryClick(pos);
            }
        }
    }

    public interface CategoryListener {
        void onCategoryClick(int position);
    }
}
