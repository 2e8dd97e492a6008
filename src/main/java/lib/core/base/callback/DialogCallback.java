/*
 * SingleClickCallback turns the two-method contract into one: implementers write only onClick,
 * onConfirm forwards to it, and onCancel does nothing.
 */
package lib.core.base.callback;

/**
 * The answer to a two-button dialog. A one-button dialog takes a {@link SingleClickCallback},
 * whose one button is the confirm button.
 */
public interface DialogCallback {
    void onConfirm();

    void onCancel();

    interface SingleClickCallback extends DialogCallback {
        void onClick();

        @Override
        default void onConfirm() {
            onClick();
        }

        @Override
        default void onCancel() {
        }
    }
}
