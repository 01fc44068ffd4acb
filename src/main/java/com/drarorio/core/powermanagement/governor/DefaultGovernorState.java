/*
 * Empty GovernorBase subclass; BackgroundGovernor starts with an instance of it as its state.
 */
package com.drarorio.core.powermanagement.governor;

public class DefaultGovernorState extends GovernorBase
{
}
