/*
 * Carries one checkSpace call across suspension points. result takes the value it resumes with,
 * while savedValue and savedList keep data across the pause. invokeSuspend sets label's top bit
 * before re-entering checkSpace with this object.
 */
package app.book;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

// Suspended state of Downloader.checkSpace.
public final class CheckSpaceContinuation extends ContinuationImpl {
public Object savedValue;
public List savedList;
public Object result;
public int label;
public final Downloader repository;

public CheckSpaceContinuation(Downloader repository, Continuation completion) {
  super(completion);
  this.repository = repository;
}

@Override
public final Object invokeSuspend(Object $result) {
  this.result = $result;
  this.label |= Integer.MIN_VALUE;
  return this.repository.checkSpace(null, this);
}
}
