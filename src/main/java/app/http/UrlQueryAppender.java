/*
 * Two-argument function whose kind, fixed by the constructor used, picks its work. Kind 0 comes
 * from the QueryParams constructor, kind 1 from SyncActionHandler, kind 2 from Logger2 and kind 3
 * from ActionHandler. Kind 0 copies the captured name/value pairs into a URL builder's query.
 * Kinds 1 to 3 pass both arguments to wrapContinuation, which returns a different function wrapper
 * for each kind.
 */
package app.http;

import java.util.Iterator;

import app.di.DispatchLambda;
import app.di.ModuleInitializer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.logging.Logger2;
import app.analytics.sync.ActionHandler;
import app.analytics.sync.SyncActionHandler;
import app.storage.LambdaDispatch;
import app.work.db.QueryParams;
import kotlin.Unit;
import kotlin.Pair;
import io.ktor.http.URLBuilder;
import io.ktor.http.ParametersBuilder;

/**
 * Two-argument function whose behaviour is chosen by kind: kind 0 appends the
 * captured query parameters to a URL builder, the other kinds take a dispatch
 * function and a state function and build a wrapped dispatcher.
 */
public final class UrlQueryAppender implements Function2 {

    /**
     * For kind 0, payload is the QueryParams whose pairs invoke appends.
     */
    public UrlQueryAppender(QueryParams payload) {
		this.kind = 0;
		this.payload = payload;
	}

	public final int kind;
	public final Object payload;

	@Override
	public Object invoke(Object first, Object second) {
		switch (this.kind) {
			case 0:
				{
					URLBuilder urlBuilder = (URLBuilder) first;
					URLBuilder itBuilder = (URLBuilder) second;
					Iterator iterator = ((QueryParams) payload).parameters.iterator();
					while (iterator.hasNext()) {
						Pair pair = (Pair) iterator.next();
						ParametersBuilder query = urlBuilder.getParameters();
						String name = (String) pair.getFirst();
						Object value = pair.getSecond();
						String text;
						// A null value, or a toString that returns null, becomes an empty string,
						// so a pair (q, null) yields q= rather than being skipped.
						if (value == null || (text = value.toString()) == null) {
							text = "";
						}
						// append adds to any values already under the name, so pairs (tag, a) and
						// (tag, b) keep both values.
						query.append(name, text);
					}
					return Unit.INSTANCE;
				}
			case 1:
				return wrapContinuation((Function1) first, (Function2) second);
			case 2:
				return wrapContinuation((Function1) first, (Function2) second);
			default:
				return wrapContinuation((Function1) first, (Function2) second);
		}
	}

	public Function1 wrapContinuation(Function1 dispatch, Function2 block) {
		switch (this.kind) {
			case 1:
				{
					return new DispatchLambda(this, 11, block);
				}
			case 2:
				{
					return new LambdaDispatch(23, this);
				}
			// Kind 3 lands here, and so does kind 0 if wrapContinuation is called directly.
			default:
				{
					return new ModuleInitializer(this, block, dispatch, 2);
				}
		}
	}

	public UrlQueryAppender(Logger2 lambda) {
		this.kind = 2;
		this.payload = lambda;
	}

	public UrlQueryAppender(SyncActionHandler lambda) {
		this.kind = 1;
		this.payload = lambda;
	}

	public UrlQueryAppender(ActionHandler objectHandler) {
		this.kind = 3;
		this.payload = objectHandler;
	}
}
