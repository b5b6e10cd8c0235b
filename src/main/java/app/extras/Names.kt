// Obfuscated names of androidx.lifecycle.viewmodel 2.8.7 that the decompiled code imports from here.
package app.extras

/** MutableCreationExtras (app/extras/Extras.java is a decompiled copy of it, left out). */
typealias Extras = androidx.lifecycle.viewmodel.MutableCreationExtras
