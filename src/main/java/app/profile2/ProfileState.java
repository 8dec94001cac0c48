/*
 * Mutable holder for profile data: settings, drink selections by category, barista data,
 * recommendations, tips, notes, flavour profile, consent status and recipe options. Every field is
 * public and starts as null, since there is no constructor or initializer. clearSelected resets
 * whole categories to null based on the DrinkType2 values it is given, and the barista category
 * covers three fields.
 */
package app.profile2;

import app.parcel.Profile;

import app.consent.ConsentsStatus;

import app.drink.BaristaDrinksContainer;
import app.drink.DrinkType2;
import app.drink.StandardDrinksContainer;

import app.water.RecipesGenericData;

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode;
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations;
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile;

import java.util.List;
import java.util.Set;

public final class ProfileState {
    public Profile settings;
    public StandardDrinksContainer standardSelection;
    public BaristaDrinksContainer baristaSelection;
    public List customSelection;
    public List specialSelection;
    public List baristaList;
    public CapsuleRecommendations capsuleRecommendations;
    public List tipsList;
    public List notesList;
    public BaristaMode baristaMode;
    public FlavourProfile flavourProfile;
    public ConsentsStatus extras;
    public String label;
    public RecipesGenericData brewOptions;
    public List itemList;
    public Set selectedSet;

    /**
     * Only STANDARD, CUSTOM, BARISTA and SPECIAL have an effect. An empty list changes nothing, a
     * repeated entry adds nothing, and a null list throws NullPointerException. Example:
     * [STANDARD, BARISTA] nulls standardSelection, baristaSelection, baristaList and baristaMode,
     * and leaves customSelection and specialSelection as they were.
     */
    public final void clearSelected(List list) {
        if (list.contains(DrinkType2.STANDARD)) {
            this.standardSelection = null;
        }
        if (list.contains(DrinkType2.CUSTOM)) {
            this.customSelection = null;
        }
        if (list.contains(DrinkType2.BARISTA)) {
            this.baristaSelection = null;
            this.baristaList = null;
            this.baristaMode = null;
        }
        if (list.contains(DrinkType2.SPECIAL)) {
            this.specialSelection = null;
        }
    }
}
