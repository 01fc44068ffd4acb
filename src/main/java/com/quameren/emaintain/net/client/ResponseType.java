/*
 * Kinds of response a client can be created for, passed to ResponseParserFactory.
 */
package com.quameren.emaintain.net.client;

public enum ResponseType {
    JSON,
    Binary,
    File
}
