/*
 * Holds one CoffeeMachineRepository in a public final field set only by the constructor.
 */
package app.brew4;

import app.connection.CoffeeMachineRepository;

public final class RepositoryHolder {
    public final CoffeeMachineRepository repository;

    public RepositoryHolder(CoffeeMachineRepository repository) {
        this.repository = repository;
    }
}
