// Obfuscated names of androidx.compose.ui.geometry 1.7.6 that the decompiled code uses.
package e1

