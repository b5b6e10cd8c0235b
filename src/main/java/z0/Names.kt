// Obfuscated names of androidx.compose.ui 1.7.6 that the decompiled code uses.
package z0

