/*
 * Holds integer resource identifiers grouped into nested classes by resource kind: one drawable
 * entry and a set of raw entries. Private constructors keep the outer class and both nested
 * classes from being instantiated.
 */
package com.amazonaws.ivs.broadcast;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class drawable {
        private drawable() {
        }

        /**
         * These fields are static but not final, so any code can reassign them at runtime, and
         * readers get whatever value was stored last.
         */
        public static int ivs_broadcast_capture_notification_small = 2131165302;
    }

    public static final class raw {
        private raw() {
        }

        /**
         * Raw values climb by one from es2_base through es3_y420p_nv12 (2131623936 to 2131623953),
         * while keep skips a number to 2131623955.
         */
        public static int es2_base = 2131623936;
        public static int es2_bgra_bgra = 2131623937;
        public static int es2_bgra_nv12 = 2131623938;
        public static int es2_imc4_bgra = 2131623939;
        public static int es2_nv12_bgra = 2131623940;
        public static int es2_nv12_nv12 = 2131623941;
        public static int es2_rgba_bgra = 2131623942;
        public static int es2_y420p_bgra = 2131623943;
        public static int es2_y420p_nv12 = 2131623944;
        public static int es3_base = 2131623945;
        public static int es3_bgra_bgra = 2131623946;
        public static int es3_bgra_nv12 = 2131623947;
        public static int es3_imc4_bgra = 2131623948;
        public static int es3_nv12_bgra = 2131623949;
        public static int es3_nv12_nv12 = 2131623950;
        public static int es3_rgba_bgra = 2131623951;
        public static int es3_y420p_bgra = 2131623952;
        public static int es3_y420p_nv12 = 2131623953;
        public static int keep = 2131623955;
    }
}
