/*
 * Turns each required field and its entered input into a request entry of field name and text,
 * keeping list order.
 */
package com.dorvevia.ui.utils

import input.InputValue
import app.model.LibraryExtraRequestData
import app.model.RequiredFields

fun List<Pair<RequiredFields, InputValue>>.toLibraryExtraRequiredData(): List<LibraryExtraRequestData> {
    return map { (field, value) -> LibraryExtraRequestData(field.fieldName, value.value.text) }
}
