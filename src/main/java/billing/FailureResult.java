/*
 * A StateSource whose state is a single ErrorInfo, compared by value, so two failures wrapping
 * equal errors are equal and hash alike.
 */
package billing;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements StateSource {
	public final ErrorInfo message;

	public FailureResult(ErrorInfo message) {
		this.message = message;
	}

	@Override
	public final ErrorInfo getState() {
		return message;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FailureResult)) {
			return false;
		}
		if (!Intrinsics.areEqual(message, ((FailureResult) other).message)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Matches equals: failures with equal messages give equal hashes.
		return message.hashCode();
	}

	@Override
	public final String toString() {
		return "Failure(message=" + message + ")";
	}

}
