/*
 * Builds the dialog's view from the subclass's createBinding and keeps the binding in a field. It
 * then calls initViews after the fragment's view is created, so initViews can use binding.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog whose content is the binding that createBinding returns; initViews runs once the view
 * exists.
 */
public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends DialogFragment {
    protected VB binding;

    protected abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is assigned here and never cleared by this class, so subclasses can use it from
        // this point on.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once each time the view is created.
        initViews();
    }
}
