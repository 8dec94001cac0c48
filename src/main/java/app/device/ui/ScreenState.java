/*
 * Abstract ScreenStateBase subclass that adds nothing; Loading extends it.
 */
package app.device.ui;

import base.ScreenStateBase;

public abstract class ScreenState extends ScreenStateBase {}
