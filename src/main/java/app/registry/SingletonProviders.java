package app.registry;

import android.os.Handler;
import android.os.Looper;

public abstract class SingletonProviders {
    public static L.a_2 getSingletonA() {
        L.a_2 instance = L.a_2.Y;
        // The unlocked read skips locking once the field is set; the re-check under the class lock
        // keeps two threads from both constructing.
        if (instance == null) {
            synchronized (L.a_2.class) {
                if (L.a_2.Y == null) {
                    L.a_2.Y = new L.a_2(0);
                }
                instance = L.a_2.Y;
            }
        }
        return instance;
    }

    public static L.f_2 getSingletonB() {
        L.f_2 instance = L.f_2.Z;
        if (instance == null) {
            synchronized (L.f_2.class) {
                if (L.f_2.Z == null) {
                    L.f_2.Z = new L.f_2();
                }
                instance = L.f_2.Z;
            }
        }
        return instance;
    }

    public static L.g_2 getSingletonC() {
        L.g_2 instance = L.g_2.Z;
        if (instance == null) {
            synchronized (L.g_2.class) {
                if (L.g_2.Z == null) {
                    L.g_2.Z = new L.g_2(0);
                }
                instance = L.g_2.Z;
            }
        }
        return instance;
    }

    public static L.d_2 getMainLooperExecutor() {
        L.d_2 instance = L.h_2.a;
        if (instance == null) {
            // Locks L.h_2, the class that holds the field, not L.d_2.
            synchronized (L.h_2.class) {
                if (L.h_2.a == null) {
                    // The Handler is tied to the main looper whatever thread calls this.
                    L.h_2.a = new L.d_2(new Handler(Looper.getMainLooper()));
                }
                instance = L.h_2.a;
            }
        }
        return instance;
    }
}
