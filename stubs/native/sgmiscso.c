/* Stand-in for the plug-in's native library (libsgmiscso-<version>.so), which can't be had.
 * It holds nothing: the plug-in only loads it, and calls none of its code. */
