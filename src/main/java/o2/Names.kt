// Obfuscated names of androidx.compose.ui.unit 1.7.6 that the decompiled code uses.
package o2

