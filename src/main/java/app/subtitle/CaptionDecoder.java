/*
 * Decodes a buffer into an ef.b_2 metadata list in one of two ways chosen by kind. With kind 0 it
 * walks a section of entries, each with a control code and tagged descriptors; tag 2 with protocol
 * id 3 gives a URL base, tag 21 gives a URL extension, and each entry holding both becomes an
 * AitDescriptor. Any other kind reads two strings and two longs through w_2 and returns them, with
 * a copied byte range, as one gf.a_2 entry.
 */
package app.subtitle;

import app.service.f_2;

import ef.d_2;

import fg.w_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import re.b0_2;

public final class CaptionDecoder extends f_2 {
    public final int kind;

    public CaptionDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final ef.b_2 D(d_2 format, ByteBuffer buffer) {
        switch (this.kind) {
            case 0:
                {
                    byte tableId = buffer.get();
                    ef.b_2 metadata = null;
                    // Only table id 116 is parsed; anything else yields no metadata.
                    if (tableId == 116) {
                        byte[] data = buffer.array();
                        int limit = buffer.limit();
                        // buffer.array() needs an accessible backing array, so a direct or
                        // read-only buffer throws here; only bytes up to limit are handed to the
                        // parser.
                        b0_2 bits = new b0_2(limit, data);
                        bits.s(12);
                        int sectionLength = bits.i(12);
                        // sectionEnd bounds the entry loop; for example, with bits.f() at 3 and
                        // sectionLength 20 it is 3 + 20 - 4 = 19, so the last 4 counted by the
                        // length fall outside the loop.
                        int sectionEnd = bits.f() + sectionLength - 4;
                        bits.s(44);
                        bits.t(bits.i(12));
                        bits.s(16);
                        ArrayList entries = new ArrayList<>();
                        while (bits.f() < sectionEnd) {
                            bits.s(48);
                            int controlCode = bits.i(8);
                            bits.s(4);
                            int descriptorsLength = bits.i(12);
                            int descriptorsEnd = bits.f() + descriptorsLength;
                            // These are reset for every entry so URL parts never carry over; when
                            // a descriptor repeats, the later value overwrites the earlier one.
                            String urlBase = null;
                            String urlExtension = null;
                            while (bits.f() < descriptorsEnd) {
                                int descriptorTag = bits.i(8);
                                int descriptorLength = bits.i(8);
                                int descriptorEnd = bits.f() + descriptorLength;
                                if (descriptorTag == 2) {
                                    int protocolId = bits.i(16);
                                    bits.s(8);
                                    if (protocolId == 3) {
                                        // Several base URLs may follow under protocol 3; each one
                                        // overwrites urlBase, and the items counted by
                                        // extensionCount go to bits.t but are not kept.
                                        while (bits.f() < descriptorEnd) {
                                            int urlBaseLength = bits.i(8);
                                            Charset charset = mi.f_2.a;
                                            // A zero length yields an empty base string, which
                                            // still counts as present.
                                            byte[] urlBaseBytes = new byte[urlBaseLength];
                                            bits.k(urlBaseBytes, urlBaseLength);
                                            urlBase = new String(urlBaseBytes, charset);
                                            int extensionCount = bits.i(8);
                                            for (int j = 0; j < extensionCount; j++) {
                                                bits.t(bits.i(8));
                                            }
                                        }
                                    }
                                } else if (descriptorTag == 21) {
                                    Charset charset = mi.f_2.a;
                                    byte[] urlExtensionBytes = new byte[descriptorLength];
                                    bits.k(urlExtensionBytes, descriptorLength);
                                    urlExtension = new String(urlExtensionBytes, charset);
                                }
                                // Both ends are fixed from the lengths before any body is read,
                                // and bits.p gets them after every descriptor and entry whatever
                                // the branch consumed, including tags other than 2 and 21, which
                                // have no branch.
                                bits.p(descriptorEnd * 8);
                            }
                            bits.p(descriptorsEnd * 8);
                            // Both parts are needed: base abc with extension xyz gives url abcxyz,
                            // while an entry missing either part is dropped and parsing goes on.
                            if (urlBase != null && urlExtension != null) {
                                String url = urlBase.concat(urlExtension);
                                entries.add(new AitDescriptor(controlCode, url));
                            }
                        }
                        // With no complete entry the method returns null, just as it does for any
                        // other table id.
                        if (!entries.isEmpty()) {
                            metadata = new ef.b_2(entries);
                        }
                    }
                    return metadata;
                }
            default:
                {
                    ef.a_2[] entries = new ef.a_2[1];
                    // The value is not used; the read only touches the parser class.
                    Object unused = w_2.d;
                    byte[] data = buffer.array();
                    int limit = buffer.limit();
                    w_2 parser = new w_2(limit, data);
                    String scheme = parser.p();
                    // requireNonNull fails with NullPointerException rather than storing a null
                    // string in the entry.
                    Objects.requireNonNull(scheme);
                    String value = parser.p();
                    Objects.requireNonNull(value);
                    long duration = parser.o();
                    long id = parser.o();
                    // copyOfRange makes a fresh array, so the entry does not share parser.a.
                    byte[] messageData = Arrays.copyOfRange(parser.a, parser.b, parser.c);
                    entries[0] = new gf.a_2(scheme, value, duration, id, messageData);
                    return new ef.b_2(entries);
                }
        }
    }
}
