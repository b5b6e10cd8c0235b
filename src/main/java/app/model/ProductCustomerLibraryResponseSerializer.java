/*
 * Converts ProductCustomerLibraryResponse to and from kotlinx.serialization formats using one
 * shared INSTANCE and a static six-element descriptor. Only sku is decoded as a plain string. The
 * two Integer elements and the three Date2 elements, which use DateTimeSerializer, go through the
 * nullable element calls, so a null in the input yields a null field. deserialize collects values
 * into locals by element index and hands them to the constructor with a bitmask of seen indices.
 * serialize delegates field writing to the response class inside a begin/end structure pair, and
 * childSerializers lists matching serializers in the same index order.
 */
package app.model;

import builtins.SerializerBuiltins;
import datetime.Date2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import serializer.DateTimeSerializer;

public final class ProductCustomerLibraryResponseSerializer implements GeneratedSerializer<ProductCustomerLibraryResponse> {
    /**
     * Declared ahead of the static block, so it is non-null when passed to the descriptor.
     */
    public static final ProductCustomerLibraryResponseSerializer INSTANCE = new ProductCustomerLibraryResponseSerializer();

    private static final SerialDescriptor descriptor;

    private ProductCustomerLibraryResponseSerializer() {
    }

    static {
        // Elements 0–5 follow the addElement order: sku, rental_length, rental_grace_period,
        // expiration, first_play, purchase_date. The false flag marks each element as not
        // optional, even though five of them accept null values.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.ProductCustomerLibraryResponse", INSTANCE, 6);
        serialDescriptor.addElement("sku", false);
        serialDescriptor.addElement("rental_length", false);
        serialDescriptor.addElement("rental_grace_period", false);
        serialDescriptor.addElement("expiration", false);
        serialDescriptor.addElement("first_play", false);
        serialDescriptor.addElement("purchase_date", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ProductCustomerLibraryResponse deserialize(Decoder decoder) {
        int seen;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String sku = null;
        Integer rentalLength;
        Integer rentalGracePeriod;
        Date2 expiration;
        Date2 firstPlay;
        Date2 purchaseDate;
        // Each bit of seen marks an element that was read.
        if (beginStructure.decodeSequentially()) {
            sku = beginStructure.decodeStringElement(serialDescriptor, 0);
            // The serializer instances are fetched once and reused for the two Integer elements
            // and the three date elements.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            rentalLength = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, intSerializer, null);
            rentalGracePeriod = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, intSerializer, null);
            DateTimeSerializer dateTimeSerializer = DateTimeSerializer.INSTANCE;
            expiration = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, dateTimeSerializer, null);
            firstPlay = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, dateTimeSerializer, null);
            purchaseDate = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, dateTimeSerializer, null);
            // Reading all six elements in order sets bits 1 through 32: 1+2+4+8+16+32 = 63.
            seen = 63;
        } else {
            // The locals start null, so any element missing from the input stays null. sku was
            // already set to null at its declaration.
            rentalLength = null;
            rentalGracePeriod = null;
            expiration = null;
            firstPlay = null;
            purchaseDate = null;
            boolean reading = true;
            seen = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // -1 ends the loop, and indices above 5 throw UnknownFieldException. Each case
                // passes the value already held as the previous value, so a repeated key reaches
                // the child serializer with the earlier result.
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        sku = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        rentalLength = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, rentalLength);
                        seen |= 2;
                        break;
                    case 2:
                        rentalGracePeriod = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, rentalGracePeriod);
                        seen |= 4;
                        break;
                    case 3:
                        // The three date elements share DateTimeSerializer and differ only in
                        // their index and their bit.
                        expiration = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, DateTimeSerializer.INSTANCE, expiration);
                        seen |= 8;
                        break;
                    case 4:
                        firstPlay = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, DateTimeSerializer.INSTANCE, firstPlay);
                        seen |= 16;
                        break;
                    case 5:
                        purchaseDate = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, DateTimeSerializer.INSTANCE, purchaseDate);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // Closes the structure and must follow the last element read.
        beginStructure.endStructure(serialDescriptor);
        // Example: input carrying only sku, rental_length and purchase_date gives seen = 1|2|32 =
        // 35, with the other three fields null. The two trailing nulls fill the constructor's last
        // two arguments.
        return new ProductCustomerLibraryResponse(seen, sku, rentalLength, rentalGracePeriod, expiration, firstPlay, purchaseDate, null, null);
    }

    @Override
    public final void serialize(Encoder encoder, ProductCustomerLibraryResponse productCustomerLibraryResponse) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The response class writes its own fields; the surrounding begin and end calls must stay
        // paired.
        ProductCustomerLibraryResponse.write$Self$legacy_shared_release(productCustomerLibraryResponse, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[6];
        serializers[0] = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Indices 1–5 go through SerializerBuiltins.getNullable, matching the nullable decode
        // calls that deserialize uses for the same indices. Index 0 keeps the plain String
        // serializer.
        serializers[1] = SerializerBuiltins.getNullable(intSerializer);
        serializers[2] = SerializerBuiltins.getNullable(intSerializer);
        DateTimeSerializer dateTimeSerializer = DateTimeSerializer.INSTANCE;
        serializers[3] = SerializerBuiltins.getNullable(dateTimeSerializer);
        serializers[4] = SerializerBuiltins.getNullable(dateTimeSerializer);
        serializers[5] = SerializerBuiltins.getNullable(dateTimeSerializer);
        return serializers;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Falls back to the GeneratedSerializer default implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
