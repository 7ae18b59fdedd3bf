package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.interfaces.IGoogleAction
import by.zenvelia.uaround.utils.Enums

/**
 * The city field of the profile screen. The field holds the country chosen at registration and is
 * not editable there, so no lookup is made: what it reports is only logged.
 */
class CityActionListener : IGoogleAction {

    override fun onTextChanged(text: String) {
        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "CITY", "typed: $text")
    }

    override fun onPlaceSelected(placeId: String) {
        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "CITY", "selected: $placeId")
    }
}
