/*
 * Stand-in for LightCompressor's quality levels (com.abedelazizshe.lightcompressorlibrary), served
 * only from JitPack. The VideoCompressor stand-in copies the file, so no level changes its output.
 */
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW
}
