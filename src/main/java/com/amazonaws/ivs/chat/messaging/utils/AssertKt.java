/*
 * Provides a check that the current thread owns a given lock. The check runs only when the
 * enableAssertions flag is true, and the flag is declared false.
 */
package com.amazonaws.ivs.chat.messaging.utils;

import internal.NullChecks;

public final class AssertKt {
   private static final boolean enableAssertions = false;

   public static final boolean getEnableAssertions() {
      return enableAssertions;
   }

   public static final void assertThreadHoldsLock(Object lock) {
      NullChecks.checkParameterNotNull("<this>", lock);

      if (getEnableAssertions()) {
         // Thread.holdsLock tests only whether the calling thread holds the monitor of lock.
         if (!Thread.holdsLock(lock)) {
            throw new AssertionError("Thread " + Thread.currentThread().getName() + " needs to hold lock on " + lock);
         }
      }

   }
}
