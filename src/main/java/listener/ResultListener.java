/*
 * TaskRunnable casts its listener to this type and passes it the result.
 */
package listener;

import java.io.Serializable;

// Receives a call's result.
public interface ResultListener {
    void onResult(Serializable result);
}
