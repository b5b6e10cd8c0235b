/*
 * Static entry point that returns the shared ReceiptSerializer for Receipt.
 */
package billing;

import kotlinx.serialization.KSerializer;

public final class ReceiptCompanion {
    public final KSerializer serializer() {
		return ReceiptSerializer.INSTANCE;
	}
}
