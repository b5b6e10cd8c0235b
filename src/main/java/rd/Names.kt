// Obfuscated names of accompanist-pager that the decompiled code imports from here.
package rd

typealias t_2 = com.google.accompanist.pager.PagerState
