/*
 * Shows a seek bar for a sticker's opacity and forwards each change to an OpacityListener, plus a
 * hide button that hands over to the activity's back handling. newInstance keeps the starting
 * value in a field rather than in the arguments Bundle, and onViewCreated reads it from there.
 */
package app.collage.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.framestudio.familyframecollage.R;

import app.base.BaseFragment;

public class OpacityFragment extends BaseFragment {

    private int progress = 0;

    public interface OpacityListener {
        void onOpacityChanged(int alpha);
    }

    private OpacityListener listener = null;

    public static OpacityFragment newInstance(int opacityProgress) {
        OpacityFragment fragment = new OpacityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        fragment.progress = opacityProgress;
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.framestudio.familyframecollage.R.layout.fragment_opacity_sticker, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SeekBar seekBar = view.findViewById(R.id.seek_bar);
        // The bar spans 0 to 235 and starts at the given value minus 20, so an opacity of 255 puts
        // the thumb at 235 and an opacity of 20 puts it at 0.
        seekBar.setMax(255 - 20);
        // The progress is set before the change listener is attached, so the starting value is not
        // reported.
        seekBar.setProgress(progress - 20);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (listener != null) {
                    // Passes the bar position as it is, in the range 0 to 235.
                    listener.onOpacityChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Set up the hide button
        ImageView imgHide = view.findViewById(com.framestudio.familyframecollage.R.id.img_hide);
        imgHide.setOnClickListener(this::onHideClicked);
    }
    private void onHideClicked(View view) {
        // Leaves closing to the activity's back handling.
        activity.onBackPressed();
    }

    public OpacityFragment setListener(OpacityListener listener) {
        this.listener = listener;
        return this;
    }
}
