/*
 * Abstract MessageBase subclass that adds nothing; PlaceholderMessage extends it.
 */
package app.device.ui;

import base.MessageBase;

public abstract class Message2 extends MessageBase {}
