/*
 * Holds a MessageSyncer and adds no methods, as SyncCallback declares none.
 */
package com.core.journeysync;

final class SyncCallbackImpl  implements  MessageSyncer.SyncCallback{
    final MessageSyncer syncer;

    SyncCallbackImpl(MessageSyncer syncer) {
        super();
        this.syncer = syncer;
    }

}
