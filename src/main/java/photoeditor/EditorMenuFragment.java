package photoeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.framestudio.familyframecollage.R;

/**
 * The editor's bottom menu, the root of its panel stack. The 14 buttons of layout_menu_editor are
 * laid out in the editor's own view (layout_bottom_editor includes the menu), where
 * PhotoEditorFragment.bindViews routes them to its onClick; this fragment shows that menu in the
 * panel container, so the panels added above it cover it while they are open.
 */
public class EditorMenuFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup holder = getParentFragment().getView().findViewById(R.id.layout_bottom_editor);
        View menu = holder.getChildAt(0);
        holder.removeView(menu);
        return menu;
    }
}
