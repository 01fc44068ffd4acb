/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quameren.emaintain.ui.upload;

class UploadStub {
}
