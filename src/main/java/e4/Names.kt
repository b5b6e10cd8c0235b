// Obfuscated names of androidx.lifecycle.viewmodel 2.8.7 that the decompiled code uses.
package e4

