/*
 * A one-argument function object with two modes chosen by its constructor. In R = 0 it attaches
 * selection-handle info for the position in U to a semantics receiver. In R = 1 it appends one
 * byte to the StringBuilder in U, percent-encoding the byte when needed. S and T hold the two
 * flags of whichever mode is active.
 */
package app.worker

class a_2 : kotlin.jvm.internal.Lambda<Any?>, (Any?) -> Any? {
    /**
     * Fixed by the constructor that ran; any value other than 0 takes the encoding branch.
     */
    @JvmField val R: Int
    @JvmField val U: Any?
    @JvmField val S: Boolean
    @JvmField val T: Boolean

    /**
     * In mode 0, isStartHandle picks SelectionStart or SelectionEnd, and useFirstAnchor picks 1
     * over 3 as the third argument of c0_2.
     */
    constructor(position: l_2, isStartHandle: Boolean, useFirstAnchor: Boolean) : super(1) {
        R = 0
        U = position
        S = isStartHandle
        T = useFirstAnchor
    }

    /**
     * In mode 1, spaceToPlus goes in S, the output builder in U, and encodeAll in T.
     */
    constructor(spaceToPlus: Boolean, builder: StringBuilder, encodeAll: Boolean) : super(1) {
        R = 1
        S = spaceToPlus
        U = builder
        T = encodeAll
    }

    override fun invoke(arg: Any?): Any? {
        when (R) {
            0 -> {
                val semantics = arg as z1.v_2
                val offset = (U as l_2).a()
                val key = d0_2.c
                val info = c0_2(
                    if (S) e0.o0_2.SelectionStart else e0.o0_2.SelectionEnd,
                    offset,
                    if (T) 1 else 3,
                    com.bumptech.glide.e_2.N0(offset),
                )
                (semantics as z1.j_2).o(key, info)
                return Unit
            }
            else -> {
                // Percent-encodes a byte unless it belongs to an allowed set.
                val byteValue = (arg as Number).toByte()
                // A space (32) is handled first, as '+' when S is set or "%20" otherwise. A byte
                // in xl.a_2.a is appended as a raw char, and so is a byte in xl.a_2.c unless T is
                // set. Every other byte goes through xl.a_2.a(byteValue).
                if (byteValue.toInt() == 32) {
                    val builder = U as StringBuilder
                    if (S) {
                        builder.append('+')
                    } else {
                        builder.append("%20")
                    }
                } else if (!xl.a_2.a.contains(byteValue) && (T || !xl.a_2.c.contains(byteValue))) {
                    (U as StringBuilder).append(xl.a_2.a(byteValue))
                } else {
                    (U as StringBuilder).append(byteValue.toInt().toChar())
                }
                return Unit
            }
        }
    }
}
