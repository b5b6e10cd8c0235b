/*
 * Reads and writes CategoryResponse objects with three elements: an int id, a string label and a
 * nullable book decoded through CategoryDataBookInfoSerializer. None of the three is marked
 * optional. Decoding takes a fixed-order read when the decoder allows it. Otherwise it runs an
 * index-driven loop that fills locals and a presence mask, then closes the structure and
 * constructs the object. Encoding hands field output to CategoryResponse's static writer inside a
 * begin/end structure pair.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CategoryResponseSerializer implements GeneratedSerializer<CategoryResponse> {
    public static final CategoryResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE comes first because the descriptor constructor below takes it; reversing the
        // order would pass null.
        INSTANCE = new CategoryResponseSerializer();

        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.CategoryResponse", INSTANCE, 3);
        // false marks the element as not optional in the descriptor, and the same holds for label
        // and book.
        serialDesc.addElement("id", false);
        serialDesc.addElement("label", false);
        serialDesc.addElement("book", false);
        descriptor = serialDesc;
    }

    private CategoryResponseSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Order matches the descriptor indices; only book at index 2 is wrapped to accept null, so
        // id and label must carry real values.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CategoryDataBookInfoSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public CategoryResponse deserialize(Decoder decoder) {
        // bit n is set once element n has been read
        int mask;
        int id;
        String label;
        CategoryDataBookInfo book;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // On the sequential path every element is read once in index order, so the mask is set to
        // 7 (binary 111) directly.
        if (beginStructure.decodeSequentially()) {
            int decodeIntElement = beginStructure.decodeIntElement(descriptor2, 0);
            String decodeStringElement = beginStructure.decodeStringElement(descriptor2, 1);
            CategoryDataBookInfo categoryDataBookInfo = (CategoryDataBookInfo) beginStructure.decodeNullableSerializableElement(descriptor2, 2, CategoryDataBookInfoSerializer.INSTANCE, null);
            mask = 7;
            label = decodeStringElement;
            id = decodeIntElement;
            book = categoryDataBookInfo;
        } else {
            boolean reading = true;
            mask = 0;
            // id starts at 0, and label and book start at null; input giving only id 5 and a label
            // leaves mask 3 (binary 011) and book null.
            id = 0;
            String decodedLabel = null;
            CategoryDataBookInfo decodedBook = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    id = beginStructure.decodeIntElement(descriptor2, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    // label is read with decodeStringElement, which yields a non-null string,
                    // unlike the nullable read used for book.
                    decodedLabel = beginStructure.decodeStringElement(descriptor2, 1);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                     // Passing decodedBook as the previous value lets a repeated book key be
                     // decoded with the earlier result available.
                     decodedBook = (CategoryDataBookInfo) beginStructure.decodeNullableSerializableElement(descriptor2, 2, CategoryDataBookInfoSerializer.INSTANCE, decodedBook);
                    mask |= 4;
                } else {
                    // Any index other than -1 and 0..2 aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            label = decodedLabel;
            book = decodedBook;
        }
        beginStructure.endStructure(descriptor2);
        // The mask goes to the constructor with the three values, and the last argument is null.
        return new CategoryResponse(mask, id, label, book, null);
    }

    @Override
    public void serialize(Encoder encoder, CategoryResponse value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The model's static writer emits the fields; only the structure brackets live here.
        CategoryResponse.write$Self$legacy_shared_release(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
