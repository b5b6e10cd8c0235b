/*
 * Converts Database values to and from a kotlinx.serialization format as a three-element
 * structure: an int count and two Durations handled by DurationSerializer. Decoding gathers the
 * element values and a presence mask, then passes both to the Database seen1 constructor, which
 * fills absent fields with defaults. Encoding writes an element only when the encoder asks for
 * defaults or the value differs from its default. The static initializer creates INSTANCE and the
 * descriptor once, and every call shares them.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import runtime.KotlinArrays;

public final class DatabaseSerializer implements GeneratedSerializer {
    public static final DatabaseSerializer INSTANCE;
    /**
     * The descriptor is shared by every call. It fixes element indices 0, 1 and 2 for the count,
     * the timeout and the cancellation duration.
     */
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new DatabaseSerializer();
        // The element count of 3 must match the three addElement calls below. Each element is
        // flagged optional (true), so input may omit any of them.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration.Database", INSTANCE, 3);
        generatedDescriptor.addElement("concurrentReadTransactionCount", true);
        generatedDescriptor.addElement("transactionTimeout", true);
        generatedDescriptor.addElement("maxTransactionCancellationDuration", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Database deserialize(Decoder decoder) {        
        KotlinArrays.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor descriptor = DatabaseSerializer.descriptor;
        // Each path that reaches the return calls endStructure on this same composite decoder,
        // pairing it with beginStructure.
        CompositeDecoder composite = decoder.beginStructure(descriptor);

        int concurrent; 
        Duration timeout_duration;
        Duration cancellation_duration;

        int seen;
        // In sequential mode all three elements arrive in index order, so each is read directly
        // and seen becomes 7 (bits 0, 1 and 2).
        if (composite.decodeSequentially()) {
            concurrent = composite.decodeIntElement(descriptor, 0);
            DurationSerializer durationSerializer = DurationSerializer.INSTANCE;
            timeout_duration = composite.decodeSerializableElement(descriptor, 1, durationSerializer, null);
            cancellation_duration = composite.decodeSerializableElement(descriptor, 2, durationSerializer, null);
            seen = 7;
        } 
        else {

            int mask = 0;

            concurrent = 0;
            cancellation_duration = null;
            timeout_duration = null;            

            // Otherwise, elements may come in any order or be missing. decodeElementIndex yields
            // each index that is present and returns -1 when the structure ends.
            int decoding = 1;
            while (decoding != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    decoding = 0;
                } 
                else {
                    if (index == 0) {
                        concurrent = composite.decodeIntElement(descriptor, 0);
                        mask |= 1;
                    }
                    else {
                        if (index == 1) {
                            // A repeated index is decoded again with the earlier value passed as
                            // previousValue. Setting the same bit again leaves the mask unchanged.
                            timeout_duration = composite.decodeSerializableElement(descriptor, 1, DurationSerializer.INSTANCE, timeout_duration);
                            mask |= 1 << index;
                        }
                        else {
                            // An index outside 0 to 2 raises UnknownFieldException instead of
                            // being skipped.
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            cancellation_duration = composite.decodeSerializableElement(descriptor, 2, DurationSerializer.INSTANCE, cancellation_duration);
                            mask |= 1 << index;
                        }
                    }
                }
            }
            // Example: input holding only the timeout gives mask 2. Database then keeps the
            // decoded timeout, defaults the count to 10 and the cancellation duration to five
            // seconds, and the null cancellation_duration is never unboxed.
            seen = mask;
        }

        composite.endStructure(descriptor);

        return new Database(seen, concurrent, timeout_duration, cancellation_duration);
    }

    @Override
    public final SerialDescriptor getDescriptor() {        
        return DatabaseSerializer.descriptor;
    }

    public final void serialize(Encoder encoder, Database value) {
        KotlinArrays.checkNotNullParameter(encoder, "encoder");
        KotlinArrays.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = DatabaseSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);

        // Starts true and is cleared only when the timeout equals its 15-second default. It is
        // read only in the branch where the encoder does not ask for defaults.
        boolean shouldEncodeElementDefault = true;

        long transactionTimeout = value.transactionTimeout;
        long cancellationDuration = value.maxTransactionCancellationDuration;

        int rawValue = value.concurrentReadTransactionCount;
        // A count of exactly 10 is left out unless defaults are requested. The constructor default
        // restores it on decode.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || rawValue != 10) {
            composite.encodeIntElement(descriptor, 0, rawValue);
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1)) {
            DurationSerializer durationSerializer = DurationSerializer.INSTANCE;

            Duration boxed = DurationCalls.box(transactionTimeout);

            composite.encodeSerializableElement(descriptor, 1, durationSerializer, boxed);
        } 
        else {
            // Same rule as element 0, done in two steps: a timeout of exactly 15 seconds is
            // skipped, and any other value is boxed and written.
            long defaultTimeout = DurationKt.toDuration(15, DurationUnit.SECONDS);
            
            if (DurationCalls.equal(transactionTimeout, defaultTimeout)) {
                shouldEncodeElementDefault = false;
            }

            if (shouldEncodeElementDefault) {
                DurationSerializer durationSerializer = DurationSerializer.INSTANCE;
                
                Duration boxed = DurationCalls.box(transactionTimeout);

                composite.encodeSerializableElement(descriptor, 1, durationSerializer, boxed);
            }
        }

        // The cancellation duration is omitted only when it equals five seconds and the encoder
        // does not request defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 2) 
            || !DurationCalls.equal(cancellationDuration, DurationKt.toDuration(5, DurationUnit.SECONDS))) {

            DurationSerializer durationSerializer = DurationSerializer.INSTANCE;
            Duration boxed = DurationCalls.box(cancellationDuration);

            composite.encodeSerializableElement(descriptor, 2, durationSerializer, boxed);
        }
        // endStructure runs even when all three elements were skipped.
        composite.endStructure(descriptor);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Entry point for callers holding the serializer untyped. The cast throws
        // ClassCastException for a value that is not a Database.
        this.serialize(encoder, (Database)value);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor's element indices: count, timeout, then cancellation
        // duration.
        return new KSerializer[]{IntSerializer.INSTANCE, DurationSerializer.INSTANCE, DurationSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private DatabaseSerializer() {}
}
