/*
 * A PushBase whose only addition is the SdkEnvironmentConfig passed to its constructor;
 * getConfigDefaults builds one around itself.
 */
package com.drarorio.core;

import com.f.core.push.PushBase;

final class ForegroundNotificationSettings extends PushBase {

    final SdkEnvironmentConfig owner;

    ForegroundNotificationSettings(SdkEnvironmentConfig variablesTemplate) {
        super();

        this.owner = variablesTemplate;
    }
}
