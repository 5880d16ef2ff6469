/*
 * Receives either an error tag and message, or one typed result.
 */
package app.api;

public interface ResultCallback<T> {
    void onError(String tag, String message);
    void onSuccess(T response);
}
