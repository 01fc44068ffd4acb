package com.easemob.chat;

/**
 * Stand-in for the Easemob chat SDK (not served by any registry): the content of a message.
 */
public abstract class MessageBody {
}
