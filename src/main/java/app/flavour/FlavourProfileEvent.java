package app.flavour;

/**
 * The flavour profile details screen's one-off events (LoadEvent, RetryEvent, NavigateToCapsuleDetails
 * ...), emitted by FlavourProfileDetailsViewModel and handled by FlavourProfileDetailsObserver.
 */
public interface FlavourProfileEvent {
}
