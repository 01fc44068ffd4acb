/*
 * Empty abstract base type; ForegroundNotification keeps a reference to one.
 */
package com.f.core.push;

public abstract class PushBase {
}
