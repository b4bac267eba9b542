/*
 * Shows one saved image as a pager page. The path travels from newInstance into the arguments
 * bundle, and onViewCreated reads it back and hands it to Glide. The photo layout's root becomes
 * the page view.
 */
package app.collage.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.binding.FragmentPhotoBinding;

/**
 * One page of PreviewFragment's pager: the image file at the given path, zoomable. The bars of
 * fragment_photo stay hidden, since PreviewFragment shows its own.
 */
public class PreviewPageFragment extends Fragment {
    public static final String KEY_PATH = "KEY_PATH";
    public FragmentPhotoBinding binding;

    /**
     * Keeping the path in the arguments bundle rather than a field lets it survive when the system
     * recreates the fragment, because requireArguments reads it back in onViewCreated.
     */
    public static PreviewPageFragment newInstance(String path) {
        PreviewPageFragment fragment = new PreviewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhotoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layoutTop.setVisibility(View.GONE);
        binding.layoutSharePreview.setVisibility(View.GONE);
        binding.layoutBottomPreview.setVisibility(View.GONE);
        // Glide.with(this) ties the load to this fragment's lifecycle, so a page destroyed while
        // its image is still loading has its request cancelled.
        Glide.with(this).load(requireArguments().getString(KEY_PATH)).into(binding.photoView);
    }
}
