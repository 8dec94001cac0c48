package app.beltevo;

/** Drink customisation event: ask for the new drink's name; it carries no data. */
final class NavigateToDrinkNameInput implements BelteVoEvent {}
