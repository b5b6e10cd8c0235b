package app.http;

import java.security.MessageDigest;

import javax.crypto.Mac;


import kotlin.jvm.functions.Function0;

/**
 * Supplies, depending on kind, a serialization error message for the given
 * raw JSON (kinds 0 to 2), a Mac (kind 3) or a MessageDigest (any other kind)
 * for the given algorithm name.
 */
public final class AlgorithmLookup implements Function0 {

    /**
     * For kinds 0 to 2 the string is raw JSON placed in the message, not an algorithm name.
     */
    public AlgorithmLookup(String algorithm, int kind) {
		this.kind = kind;
		this.argument = algorithm;
	}

	public final int kind;
	public final String argument;

    public String serializationErrorMessage() {
		int kind = this.kind;
		String argument = this.argument;
		switch (kind) {
			case 0:
				return "Serialization error, raw JSON: " + argument;
			case 1:
				return "Serialization error, raw JSON: " + argument;
			case 2:
				return "Serialization error, raw JSON: " + argument;
			default:
				return "Serialization error, raw JSON: " + argument;
		}
	}

    @Override
    public Object invoke() {
		try {
			int kind = this.kind;
			String argument = this.argument;
			switch (kind) {
				case 0:
					return serializationErrorMessage();
				case 1:
					return serializationErrorMessage();
				case 2:
					return serializationErrorMessage();
				case 3:
					// Each call returns a new Mac, which must be initialised with a key before
					// use.
					return Mac.getInstance(argument);
				default:
					return MessageDigest.getInstance(argument);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original exception propagates unchanged; the RuntimeException
		// return type only lets callers write throw.
		throw (T) thrown;
	}
}
