/*
 * Receives the built file descriptor during Cellinfo's static initializer, stores it in
 * Cellinfo.descriptor, and registers no extensions.
 */
package com.quameren.daq.sdk.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class DescriptorAssigner
        implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @Override
  public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
    Cellinfo.descriptor = root;
    return null;
  }
}
