/*
 * Four outcomes with one abstract method each and no defaults, so every implementer must handle
 * all four.
 */
package lib.core.base.callback;

/** The anchor's answer to an incoming 1-to-1 call request, or its timing out unanswered. */
public interface SoloRequestCallback {
    void onAccept();

    void onSayDelay();

    void onCancelPrepare();

    void onTimeout();
}
