/*
 * Generic over the item type, with a single abstract method so that a lambda can serve as the
 * callback.
 */
package lib.core.base.callback;

/** The item picked in a dialog's list. */
public interface SelectCallback<T> {
    void onSelect(T item);
}
