/*
 * A generic callback with one abstract method, so a Java or Kotlin lambda can implement it.
 */
package data.web.base.callback;

/** Hands one result back to whoever asked. */
public interface ResultCallback<T> {
    void onResult(T data);
}
