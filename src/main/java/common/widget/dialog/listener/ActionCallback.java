/*
 * BottomDialogBuilder calls it after dismissing its dialog.
 */
package common.widget.dialog.listener;

/** The action a dialog's confirm button runs. */
public interface ActionCallback {
    void onAction();
}
