package app.cylelio;

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink;

import java.util.List;

/**
 * Read-only view of the drink screen: the drink, the lists of members and tasks, and a loading
 * flag.
 */
public interface DrinkScreenState {

    AbstractDrink getDrink();

    List getMembers();

    List getTasks();

    boolean isLoading();
}
