package dashboard;

// DismissFocusListener's drink details roles (kinds 1 and above: CyleLioFragment, outside the build), set aside
// unchanged outside the build: they rejoin the switch in DismissFocusListener.java when that fragment joins.

import com.google.android.material.button.MaterialButton;
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment;
import app.cylelio.CyleLioViewModel;

       CyleLioViewModel detailsViewModel;

      case 1:
                KProperty[] detailsProperties = CyleLioFragment.bindingDelegates;
                MaterialButton button = (MaterialButton)anchor;
                button.getParent().clearChildFocus(button);
                // The fragment must be a CyleLioFragment for kinds 1 and above, or this cast
                // fails.
                detailsViewModel = ((CyleLioFragment)fragment).getViewModel();
                if (detailsViewModel.tooltipVisible) {
                   detailsViewModel.showTooltips();
                }
                return;
      default:
                KProperty[] properties = CyleLioFragment.bindingDelegates;
                anchor.getParent().clearChildFocus(anchor);
                detailsViewModel = ((CyleLioFragment)fragment).getViewModel();
                if (detailsViewModel.tooltipVisible) {
                   detailsViewModel.showTooltips();
                }
