/*
 * An interface whose one method, getKey, supplies a String key.
 */
package com.f.core.version;

public interface NameProvider
{
  String getKey();
}
