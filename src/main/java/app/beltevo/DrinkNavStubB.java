package app.beltevo;

/** Another drink customization event that carries no data. */
final class BareBelteVoEvent implements BelteVoEvent {}
