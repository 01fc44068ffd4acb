/*
 * Hands a Runnable to whatever thread the implementation calls its UI thread.
 */
package com.drarorio.api.client.v3.interfaces;

public interface IUiRunnableV3 {
    void runOnUiThread(Runnable runnable);
}
