/*
 * Checked exception with no fields, raised when the shared persistent cache cannot be created.
 */
package com.f.core.storage2;

public class PersistentCacheException extends Exception {
}
