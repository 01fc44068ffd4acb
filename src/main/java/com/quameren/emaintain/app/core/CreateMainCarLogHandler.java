/*
 * Response handler for the main-car creation log request. Its showToast is overridden with an
 * empty body, so no result message is shown.
 */
package com.quameren.emaintain.app.core;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

final class CreateMainCarLogHandler extends BaseHttpHandler
{
    /**
     * 不需要输出任何信息
     */
    @Override
    protected void showToast(String msg, int result)
    {
        // do nothing
    }
}
