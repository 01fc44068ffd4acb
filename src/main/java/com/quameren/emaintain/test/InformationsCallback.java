/*
 * Adds nothing of its own: it only binds BaseHttpHandler's single-activity constructor to
 * API_Test, so it accepts only an API_Test.
 */
package com.quameren.emaintain.test;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

/**
 * The informations request of API_Test: shows the progress dialog while it runs and logs what
 * comes back (BaseHttpHandler does both).
 */
class InformationsCallback extends BaseHttpHandler {

	InformationsCallback(API_Test activity) {
		super(activity);
	}
}
