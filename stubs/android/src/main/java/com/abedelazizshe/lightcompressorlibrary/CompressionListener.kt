/*
 * Stand-in for LightCompressor's listener (com.abedelazizshe.lightcompressorlibrary), served only
 * from JitPack: what the VideoCompressor stand-in reports to.
 */
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onProgress(percent: Float)
    fun onCancelled()
}
