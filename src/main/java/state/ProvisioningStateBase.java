package state;

/**
 * What the connected appliance still needs before it is online (Wi-Fi only, cloud only, the Wi-Fi
 * password, everything).
 */
public abstract class ProvisioningStateBase {
}
