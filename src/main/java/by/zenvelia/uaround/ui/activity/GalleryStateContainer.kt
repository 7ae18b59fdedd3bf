package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.utils.Enums

/**
 * What the gallery pager shows: its mode and the item on the current page.
 */
data class GalleryStateContainer(val mode: Enums.USER_GALLERY_VIEW_MODE, val galleryItem: GalleryItemEntity)
