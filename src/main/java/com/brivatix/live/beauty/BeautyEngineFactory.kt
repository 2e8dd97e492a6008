/*
 * Creates beauty engines tagged by vendor; each call returns a new BeautyEngine marked
 * "bytedance".
 */
package com.brivatix.live.beauty

/** A beauty-effect engine for the live SDK, by its maker. */
class BeautyEngine(val vendor: String)

object BeautyEngineFactory {
    /** The ByteDance effect engine; it reads the resources BeautyManager prepares. */
    @JvmStatic
    fun createByteDanceEngine(): BeautyEngine = BeautyEngine("bytedance")
}
