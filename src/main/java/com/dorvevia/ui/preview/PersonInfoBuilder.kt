/*
 * Builds a PersonInfo from a generated name and description that callers may override; the id is
 * always 0.
 */
package com.dorvevia.ui.preview

import k3.l_2
import app.model.PersonInfo
import app.config.b_2
import app.config.c_2
import app.indexed.a_2

class PersonInfoBuilder {

    var name: String = run { c_2.a(); l_2.h("author", a_2.S) }
    var description: String = tk.a_2.v(c_2.b("lorem", b_2.T) as t9.c_2, 0, 7)


    fun build() = PersonInfo(
        id = 0L,
        name = name,
        description = description,
    )
}
