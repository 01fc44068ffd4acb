package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): anything that can be shared.
 */
public interface UMediaObject {
}
