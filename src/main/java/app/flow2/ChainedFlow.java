/*
 * Wraps an upstream flow so that collecting it collects the upstream through a ChainedCollector
 * built from the downstream collector, the shared transform and a variant number. A kind of 0
 * gives variant 0, and any other kind gives variant 1. If the upstream collect returns
 * COROUTINE_SUSPENDED, that marker goes straight back to the caller. Otherwise collect ends with
 * Unit.
 */
package app.flow2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChainedFlow implements Flow {
   public final int kind;
   public final Flow upstream;
   public final FlowTransform transform;

   public ChainedFlow(Flow upstream, FlowTransform transform, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      int kind = this.kind;
      Object unit = Unit.INSTANCE;
      Object result;
      Flow upstream;
      // the kind selects which collector variant wraps the downstream collector
      switch(kind) {
      case 0:
         upstream = this.upstream;
         result = upstream.collect(new ChainedCollector(collector, this.transform, 0), continuation);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
         break;
      // Any kind other than 0, not only 1, lands here, for example 2 or -1.
      default:
         upstream = this.upstream;
         result = upstream.collect(new ChainedCollector(collector, this.transform, 1), continuation);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
      }

      return unit;
   }
}
