/*
 * Shows a horizontal menu of 20 photo-edit actions and turns a tap on a menu entry into one call
 * on an EditPhotoListener. The ITEM_ constants are positions in the list built by loadMenuItems,
 * so entry order and constant values must stay in step. onViewCreated rebuilds the list and
 * attaches the adapter, and the hide button leaves through the activity's back press.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.model.EditMenuItem;

import com.framestudio.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

public class EditPhotoFragment extends BaseFragment {

	/**
	 * Each constant is an index into items; for example ITEM_ROTATE_RIGHT 16 is the rotate-right
	 * entry and ITEM_MIRROR 19 is the mirror entry.
	 */
	public static final int ITEM_REPLACE = 0;
	public static final int ITEM_CROP = 1;
	public static final int ITEM_SPLASH = 2;
	public static final int ITEM_BLUR = 3;
	public static final int ITEM_FILTER = 4;
	public static final int ITEM_ADJUST = 5;
	public static final int ITEM_DELETE = 6;
	public static final int ITEM_UP = 7;
	public static final int ITEM_DOWN = 8;
	public static final int ITEM_LEFT = 9;
	public static final int ITEM_RIGHT = 10;
	public static final int ITEM_ZOOM_IN = 11;
	public static final int ITEM_ZOOM_OUT = 12;
	public static final int ITEM_OPTION_13 = 13;
	public static final int ITEM_OPTION_14 = 14;
	public static final int ITEM_OPTION_15 = 15;
	public static final int ITEM_ROTATE_RIGHT = 16;
	public static final int ITEM_FLIP_HORIZONTAL = 17;
	public static final int ITEM_FLIP_VERTICAL = 18;
	public static final int ITEM_MIRROR = 19;

	/**
	 * Filled by loadMenuItems and read by the adapter for both binding and click dispatch.
	 */
	public final List<EditMenuItem> items = new ArrayList<>();
	/**
	 * While this is null, taps on menu entries do nothing.
	 */
	public EditPhotoListener listener = null;

	public EditPhotoFragment setListener(EditPhotoListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_edit_photo, container, false);
	}

	/**
	 * Adds 20 entries at positions 0 to 19. Moving an entry changes which listener callback its
	 * click fires.
	 */
	public final void loadMenuItems() {

		items.add(new EditMenuItem(R.drawable.ic_replace, activity.getString(R.string.replace)));
		items.add(new EditMenuItem(R.drawable.ic_crop, activity.getString(R.string.crop)));
		items.add(new EditMenuItem(R.drawable.ic_splash, activity.getString(R.string.splash)));
		items.add(new EditMenuItem(R.drawable.ic_blur, activity.getString(R.string.blur)));
		items.add(new EditMenuItem(R.drawable.ic_filter, activity.getString(R.string.filter)));
		items.add(new EditMenuItem(R.drawable.ic_adjust, activity.getString(R.string.adjust)));
		items.add(new EditMenuItem(R.drawable.ic_delete, activity.getString(R.string.delete)));
		items.add(new EditMenuItem(R.drawable.ic_upward, activity.getString(R.string.upward)));
		items.add(new EditMenuItem(R.drawable.ic_down, activity.getString(R.string.down)));
		items.add(new EditMenuItem(R.drawable.ic_left, activity.getString(R.string.left)));
		items.add(new EditMenuItem(R.drawable.ic_right, activity.getString(R.string.right)));
		items.add(new EditMenuItem(R.drawable.ic_zoom_in, activity.getString(R.string.zoom_in)));
		items.add(new EditMenuItem(R.drawable.ic_zoom_out, activity.getString(R.string.zoom_out)));
		// Options 13 to 15 are flare, overlay and rotate left; rotations and flips follow.
		items.add(new EditMenuItem(R.drawable.h4_ic_flare, activity.getString(R.string.edit_flare)));
		items.add(new EditMenuItem(R.drawable.h4_ic_overlay, activity.getString(R.string.edit_overlay)));
		items.add(new EditMenuItem(R.drawable.ic_sticker_rotate_left, activity.getString(R.string.edit_rotate_left)));
		items.add(new EditMenuItem(R.drawable.ic_sticker_rotate_right, activity.getString(R.string.edit_rotate_right)));
		items.add(new EditMenuItem(R.drawable.icon_flip_2, activity.getString(R.string.edit_flip_horizontal)));
		items.add(new EditMenuItem(R.drawable.icon_flip_2, activity.getString(R.string.edit_flip_vertical)));
		items.add(new EditMenuItem(R.drawable.h6b_ic_mirror, activity.getString(R.string.h6b_mirror)));
	}

	/**
	 * Twenty callbacks map one-to-one onto positions 0 to 19; for example the mirror entry calls
	 * onMaskClicked.
	 */
	public interface EditPhotoListener {
		void onReplace();
		void onCrop();
		void onSplash();
		void onBlur();
		void onFilter();
		void onAdjust();
		void onDelete();
		void onMoveUp();
		void onMoveDown();
		void onMoveLeft();
		void onMoveRight();
		void onZoomIn();
		void onZoomOut();
		void onOption13();
		void onOption14();
		void onOption15();
		void onPhotoRotateRight();
		void onPhotoFlipHorizontal();
		void onPhotoFlipVertical();
		void onMaskClicked();
		/**
		 * Has an empty default, and the adapter here never calls it, so implementers need not
		 * override it.
		 */
		default void onFlipHorizontalDone() {
		}
	}

	public class EditPhotoAdapter extends RecyclerView.Adapter<EditPhotoAdapter.EditPhotoViewHolder> {
		@SuppressLint("SetTextI18n")
		@Override
		public void onBindViewHolder(@NonNull EditPhotoAdapter.EditPhotoViewHolder holder, int position) {
			// Each row shows the icon and label stored at the same position in items.
			EditMenuItem item = items.get(position);
			holder.imageView.setImageResource(item.getIconRes());
			holder.labelView.setText(item.getLabel());
		}

		@NonNull
		@Override
		public EditPhotoAdapter.EditPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			return new EditPhotoViewHolder(layoutInflater.inflate(R.layout.edit_photo_adapter, parent, false));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		public class EditPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			public ImageView imageView;
			public TextView labelView;
			public EditPhotoViewHolder(@NonNull View itemView) {
				super(itemView);
				imageView = itemView.findViewById(R.id.imgEditPhoto);
				labelView = itemView.findViewById(R.id.tvNameEditPhoto);
				itemView.setOnClickListener(this);
			}

			@Override
			public void onClick(View view) {
				// A negative position means the row is not currently bound to an item, so the tap
				// is ignored. Since every index matches exactly one constant, the order of the
				// checks below does not change which callback runs.
				int position = getAbsoluteAdapterPosition();
				if (listener != null && position >= 0) {
					if (position == ITEM_REPLACE) {
						listener.onReplace();
					} else if (position == ITEM_DELETE) {
						listener.onDelete();
					} else if (position == ITEM_SPLASH) {
						listener.onSplash();
					} else if (position == ITEM_BLUR) {
						listener.onBlur();
					} else if (position == ITEM_OPTION_15) {
						listener.onOption15();
					} else if (position == ITEM_FILTER) {
						listener.onFilter();
					} else if (position == ITEM_OPTION_13) {
						listener.onOption13();
					} else if (position == ITEM_ADJUST) {
						listener.onAdjust();
					} else if (position == ITEM_CROP) {
						listener.onCrop();
					} else if (position == ITEM_OPTION_14) {
						listener.onOption14();
					} else if (position == ITEM_UP) {
						listener.onMoveUp();
					} else if (position == ITEM_DOWN) {
						listener.onMoveDown();
					} else if (position == ITEM_LEFT) {
						listener.onMoveLeft();
					} else if (position == ITEM_RIGHT) {
						listener.onMoveRight();
					} else if (position == ITEM_ZOOM_IN) {
						listener.onZoomIn();
					} else if (position == ITEM_ZOOM_OUT) {
						listener.onZoomOut();
					} else if (position == ITEM_ROTATE_RIGHT) {
						listener.onPhotoRotateRight();
					} else if (position == ITEM_FLIP_HORIZONTAL) {
						listener.onPhotoFlipHorizontal();
					} else if (position == ITEM_FLIP_VERTICAL) {
						listener.onPhotoFlipVertical();
					} else if (position == ITEM_MIRROR) {
						listener.onMaskClicked();
					}
				}
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// loadMenuItems only appends, so clearing first keeps the list at exactly 20 entries when
		// the view is created again.
		items.clear();
		loadMenuItems();
		RecyclerView rvEditPhotos = view.findViewById(R.id.rvEditPhoto);
		EditPhotoAdapter editPhotoAdapter = new EditPhotoAdapter();
		rvEditPhotos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		rvEditPhotos.setAdapter(editPhotoAdapter);

		view.findViewById(R.id.img_hide).setOnClickListener(this::onHideClicked);
	}

	private void onHideClicked(View ignored) {
		// Hiding leaves through the back press instead of telling the listener.
		activity.onBackPressed();
	}
}
