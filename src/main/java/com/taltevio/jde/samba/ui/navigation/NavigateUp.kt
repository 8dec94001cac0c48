package com.taltevio.jde.samba.ui.navigation

import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController

/** The toolbar's navigation button goes up in the graph that hosts it. */
fun Toolbar.setupNavigateUp() = setNavigationOnClickListener { findNavController().navigateUp() }
