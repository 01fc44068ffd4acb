/*
 * A checked exception LogFile.write throws when the volume lacks room for an entry.
 */
package com.f.core.io;

public class NoFreeSpaceException extends Exception
{
  public NoFreeSpaceException()
  {
    super("No free space");
  }
}
