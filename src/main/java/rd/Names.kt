// Obfuscated names of accompanist-pager that the decompiled code imports from here.
package rd

