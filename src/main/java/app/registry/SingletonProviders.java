/*
 * Lazily creates one shared instance each of four executor types and returns it on every later
 * call. Each getter uses double-checked locking: it reads the static field without a lock, and
 * only if that read saw null does it recheck and create the instance while holding the class that
 * declares the field. Once set, a field is never reset here.
 */
package app.registry;

import android.os.Handler;
import android.os.Looper;

public abstract class SingletonProviders {
    public static L.ThreadPerTaskExecutor getThreadPerTaskExecutor() {
        // Reading into a local keeps the null check and the return on the same value.
        L.ThreadPerTaskExecutor instance = L.ThreadPerTaskExecutor.instance;
        if (instance == null) {
            synchronized (L.ThreadPerTaskExecutor.class) {
                if (L.ThreadPerTaskExecutor.instance == null) {
                    // The recheck stops two threads that both saw null from each creating an
                    // instance.
                    L.ThreadPerTaskExecutor.instance = new L.ThreadPerTaskExecutor(0);
                }
                instance = L.ThreadPerTaskExecutor.instance;
            }
        }
        return instance;
    }

    public static L.DirectExecutor getDirectExecutor() {
        L.DirectExecutor instance = L.DirectExecutor.instance;
        if (instance == null) {
            synchronized (L.DirectExecutor.class) {
                if (L.DirectExecutor.instance == null) {
                    L.DirectExecutor.instance = new L.DirectExecutor();
                }
                instance = L.DirectExecutor.instance;
            }
        }
        return instance;
    }

    public static L.SerialExecutor getSerialExecutor() {
        L.SerialExecutor instance = L.SerialExecutor.instance;
        if (instance == null) {
            synchronized (L.SerialExecutor.class) {
                if (L.SerialExecutor.instance == null) {
                    L.SerialExecutor.instance = new L.SerialExecutor(0);
                }
                instance = L.SerialExecutor.instance;
            }
        }
        return instance;
    }

    public static L.HandlerExecutor getMainLooperExecutor() {
        L.HandlerExecutor instance = L.MainExecutorHolder.instance;
        if (instance == null) {
            // Locks L.MainExecutorHolder, the class that holds the field, not L.HandlerExecutor.
            synchronized (L.MainExecutorHolder.class) {
                if (L.MainExecutorHolder.instance == null) {
                    // The Handler is built on Looper.getMainLooper() only once, when this instance
                    // is first created.
                    L.MainExecutorHolder.instance = new L.HandlerExecutor(new Handler(Looper.getMainLooper()));
                }
                instance = L.MainExecutorHolder.instance;
            }
        }
        return instance;
    }
}
