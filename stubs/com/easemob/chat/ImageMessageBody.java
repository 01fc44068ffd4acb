package com.easemob.chat;

/**
 * Stand-in for the Easemob chat SDK (not served by any registry): an image message's content.
 */
public class ImageMessageBody extends MessageBody {

    private final String fileName;

    public ImageMessageBody(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
