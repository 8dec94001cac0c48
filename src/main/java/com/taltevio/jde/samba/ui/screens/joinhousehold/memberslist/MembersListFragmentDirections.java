package com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jdecoffee.lorbarista.R;

/**
 * The members list's actions in the join-household graph (Safe-Args).
 */
public final class MembersListFragmentDirections {
    private MembersListFragmentDirections() {
    }

    /** Opens the form for a new member profile. */
    @NonNull
    public static NavDirections navigateToCreateProfile() {
        return new ActionOnlyNavDirections(R.id.navigateToCreateProfile);
    }
}
