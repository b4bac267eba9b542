/*
 * Lists languages in a RecyclerView and marks one as chosen by comparing each row's language code
 * with selectedCode. A row tap stores that row's code through selectLanguage, which redraws all
 * rows. It then invokes the caller's onClick, so the callback can already read the new
 * selectedCode.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import java.util.ArrayList;

import app.binding.ItemLanguageBinding;
import app.model.LanguageModel;
import app.util2.LocaleHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rows of item_language with a check mark on the chosen language. A tap chooses the row and then
 * runs onClick.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    private final Context context;
    private final ArrayList<LanguageModel> languages;
    private final Function0<Unit> onClick;
    /**
     * Code of the chosen language ("" = the device language); at first the language the screen is
     * shown in.
     */
    public String selectedCode;

    public LanguageAdapter(Context context, ArrayList<LanguageModel> languages, Function0<Unit> onClick) {
        this.context = context;
        this.languages = languages;
        this.onClick = onClick;
        // Starts from the current locale's language code, so the row whose code equals it shows
        // checked when the list first appears.
        selectedCode = LocaleHelper.Companion.getCurrentLocale(context).getLanguage();
    }

    public void selectLanguage(LanguageModel language) {
        selectedCode = language.getLanguageCode();
        // Rebinding every row is what clears the check mark on the previously chosen row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        LanguageModel language = languages.get(position);
        holder.binding.tvLanguage.setText(language.getLanguageName());
        // This is an exact string match, so a row is checked only when its code equals
        // selectedCode character for character.
        holder.binding.ivSelect.setImageResource(language.getLanguageCode().equals(selectedCode)
                ? R.drawable.ic_checked_studio : R.drawable.ic_uncheck_studio);
        // The listener is replaced on each bind and captures this position's model, so a recycled
        // view selects the language it currently shows.
        holder.itemView.setOnClickListener(v -> {
            selectLanguage(language);
            onClick.invoke();
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        public final ItemLanguageBinding binding;

        public LanguageHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
