package app.beltevo;

/** Drink customisation event: open the double-capsule explanation; it carries no data. */
public final class NavigateToDoubleCapsuleInfo implements BelteVoEvent {}
