/*
 * Builds one state flow over a list of book products and offers actions that change their finished
 * status. For each id, the constructor combines a BookProductUseCase observation with a
 * BookOrderUseCase observation from the same repository. It then merges all per-book flows through
 * CombineTransform and passes the result to collectWith, storing what comes back in tracksFlow.
 * Each of the four mark methods launches one action object through launchAction and passes this
 * along.
 */
package app.bookinfo;

import app.billing.BookOrderUseCase;
import app.billing.BookProductUseCase;
import app.billing.BookStoreRepository;

import app.book.BookProductId;

import app.locking.MutexLock;

import app.transform3.CombineTransform;
import app.transform3.TransformSuspendLambda;

import app.usecase.UseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sm.s_2;
import sm.v_2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

public final class CombinedBookFlow extends MutexLock implements BookWithUserBookSource {
   public final BookStoreRepository database;
   public final SyncStateHolder dao;
   public final StateFlow tracksFlow;

   public CombinedBookFlow(List<BookProductId> bookProductIds, BookStoreRepository database, SyncStateHolder dao) {
      // database must be set before the loop, which reads this.database for every id; dao is only
      // stored here.
      this.database = database;
      this.dao = dao;
      ArrayList flows = new ArrayList(s_2.i1(bookProductIds, 10));
      Iterator iterator = bookProductIds.iterator();

      while (iterator.hasNext()) {
         BookProductId bookProductId = (BookProductId)iterator.next();
         BookStoreRepository productRepository = this.database;
         // getClass() makes a null database throw NullPointerException before any use case is
         // built; with an empty id list the loop never runs, so no such check happens.
         productRepository.getClass();
         mm.h_2.w(bookProductId, "bookProductId");
         Flow bookProductFlow = UseCase.observe(productRepository, new BookProductUseCase(productRepository, bookProductId, null));
         BookStoreRepository orderRepository = this.database;
         orderRepository.getClass();
         flows.add(
            kotlinx.coroutines.flow.FlowKt.combine(
               bookProductFlow,
               UseCase.observe(orderRepository, new BookOrderUseCase(orderRepository, bookProductId, null)),
               new TransformSuspendLambda(4)
            )
         );
      }

      kotlinx.coroutines.flow.Flow[] combinedFlows = (kotlinx.coroutines.flow.Flow[])v_2.k2(flows).toArray(new kotlinx.coroutines.flow.Flow[0]);
      // Example: three ids give three combined flows, so CombineTransform receives an array of
      // length 3, and zero ids give an empty array.
      this.tracksFlow = collectWith(new CombineTransform(combinedFlows, 2), kotlin.collections.EmptyList.INSTANCE);
   }

   /** Marks the book finished (a library card's menu). */
   public final void markFinished(BookProductId bookProductId) {
      mm.h_2.w(bookProductId, "bookProductId");
      launchAction(continuation -> new SyncItem(this, bookProductId).execute(continuation));
   }

   /** Marks the book unfinished (a library card's menu). */
   public final void markUnfinished(BookProductId bookProductId) {
      mm.h_2.w(bookProductId, "bookProductId");
      // Differs from markFinished only in the action class, SyncItemRetry instead of SyncItem.
      launchAction(continuation -> new SyncItemRetry(this, bookProductId).execute(continuation));
   }

   /** Marks the selected books finished, then closes the selection (the selection bar's menu). */
   public final void markSelectedFinished() {
      launchAction(continuation -> new SyncAllItems(this).execute(continuation));
   }

   /** Marks the selected books unfinished, then closes the selection (the selection bar's menu). */
   public final void markSelectedUnfinished() {
      launchAction(continuation -> new SyncAllItemsRetry(this).execute(continuation));
   }
}
