/*
 * Implementers write only onConfirm and onClose; onGetCoin needs no body of its own because by
 * default it forwards to onConfirm.
 */
package lib.core.base.callback;

/**
 * The answer to a dialog that closes itself when its countdown ends (onClose); its action button
 * (onConfirm, named onGetCoin where the action gets coins) ends it early.
 */
public interface CountdownCallback {
    void onConfirm();

    void onClose();

    default void onGetCoin() {
        onConfirm();
    }
}
