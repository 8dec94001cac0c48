package com.philips.cl.daconnect.uikit.data.mappers

/**
 * Sealed, so mapper contracts can only be declared in this module.
 */
sealed interface Mapper {

    // From network model to Ui model
    interface ToUiModel<NetworkModel, UiModel> {
        /**
         * Maps one network model to one UI model.
         */
        fun toUiModel(networkModel: NetworkModel): UiModel
    }

    // From Ui model to network model
    interface ToNetworkModel<UiModel, NetworkModel> {
        /**
         * Maps one UI model back to its network model.
         */
        fun toNetworkModel(uiModel: UiModel): NetworkModel
    }
}
