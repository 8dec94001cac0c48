package app.beltevo;

/** Drink customization event that carries no data. */
final class EmptyBelteVoEvent implements BelteVoEvent {}
