/*
 * Holds a directory path, which the tests write files beneath through FileWriteAction.
 */
package app.collect

internal class FileStorage(val directory: String)
