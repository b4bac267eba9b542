package app.listener;

import android.graphics.Bitmap;

/**
 * Sticker events of the frame editors' canvas; positions are indexes in its sticker list. The
 * last ones have empty defaults for hosts that do not use them.
 */
public interface StickerEventListener {
    void onStickerClicked(int position);

    void onTextStickerSelected(int position);

    void onEditTextSticker(int position);

    default void onStickerUnselected() {
    }

    default void onStickerRemoved(int position) {
    }

    default void onStickerBringToFront() {
    }

    default void onStickerSendToBack() {
    }

    default void onStickerFlipHorizontal() {
    }

    default void onStickerFlipVertical() {
    }

    default void onStickerBitmapChanged(Bitmap bitmap, boolean isNewSticker) {
    }

    default void onOutline(int stickerOutline) {
    }

    default void onShadow(int stickerAlpha) {
    }

    default void onTextChanged2(String text) {
    }

    default void onTextEdited(String text) {
    }
}
