/*
 * Keeps a paused PurchaseSync.process call. Its fields leave room for saved values, a source
 * iterator, a current book and destination collections, which suggests a loop that fills a
 * collection item by item. When resumed it stores the outcome, sets bit 31 of state and calls
 * process again with six nulls.
 */
package app.library;

import app.audiobook.BookDao;

import kotlin.jvm.functions.Function2;

import java.util.Collection;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
   public PurchaseSync currentSync;
   public Function2 callback;
   public Object savedValue;
   public Object savedItem;
   public Object savedEntry;
   public Collection destination;
   /**
    * This class never advances the iterator; it only carries it.
    */
   public Iterator iterator;
   public BookDao book;
   public Collection currentDestination;
   public Object result;
   public int state;
   public final PurchaseSync purchaseSync;

   public SyncContinuation(PurchaseSync purchaseSync, Continuation completion) {
      super(completion);
      this.purchaseSync = purchaseSync;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.purchaseSync.process(null, null, null, null, null, null, this);
   }
}
