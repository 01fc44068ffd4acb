/*
 * Abstract serializable base with no members, extended by DefaultGovernorState.
 */
package com.drarorio.core.powermanagement.governor;

import java.io.Serializable;

public abstract class GovernorBase implements Serializable
{
}
